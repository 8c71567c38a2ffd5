/*
 * Each item is bound to one ItemType, which supplies its start position, frame animation,
 * draggable flag and drop-target bounds. The constructor hands the type's home coordinates to
 * PlacedSprite as the initial x and y. Item reads the other settings from getType(). The enum
 * fields other than bounds are public and non-final, so a change made through one item is seen by
 * every item of the same type.
 */
package com.dorronor.a.baby.care.game.casual.activity;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;
import com.dorronor.a.baby.care.game.casual.sprite.PlacedSprite;
import com.dorronor.a.baby.care.game.casual.actors.Environment;
import com.dorronor.a.baby.care.game.casual.anim.FrameAnimation;

public abstract class ItemBase extends PlacedSprite {

	/**
	 * One shared Rectangle instance, spanning x 550 to 750 and y 20 to 220, used by all five toy
	 * types, so mutating it moves the drop area of every toy at once.
	 */
	private static final Rectangle DEFAULT_BOUNDS = new Rectangle(550, 20, 200, 200);
	private final ItemType type;

	public ItemBase(ItemType type) {
		// Starts the item at its type's home point, the position it is tweened back to later.
		super(type.homeX, type.homeY);
		this.type = type;
	}

	public final ItemType getType() {
		return type;
	}

	public static enum ItemType {

		/**
		 * Arguments are draggable, homeX, homeY, animation, bounds. The SpriteCache animations are
		 * read once, when the enum is first initialised, so they must already be loaded by then.
		 * BED and DYPER pass a null animation, which Item's constructor rejects with a
		 * NullPointerException.
		 */
		CONDITIONER(true, 150, 200, SpriteCache.conditionerAnimation, new Rectangle(40, 140, 100, 120)), TAP (false, 350, 150, SpriteCache.nalpaniAnimation, null), SHAMPOO (
				true, 90, 200, SpriteCache.shampooAnimation, new Rectangle(180, 200, 160, 90)), MUG (true, 310, 10, SpriteCache.mugAnimation, new Rectangle(
				180, 200, 160, 90)), BRUSH (true, 70, 165, SpriteCache.brushAnimation, new Rectangle(170, 100, 150, 150)), TOWEL (true, 30, 110,
				SpriteCache.towelAnimation, new Rectangle(180, 100, 130, 150)), POWDER (false, 550, 30, SpriteCache.powderAnimation, null), CHAIR (false, 590,
				90, SpriteCache.chairBottleAnimations[0], null),

		TOY (false, 670, 100, SpriteCache.toyPlayAnimations[0], null), BOTTLE (true, 260, 115, SpriteCache.bottleCapAnimation, new Rectangle(150, 80, 200,
				100)), PROTEIN (true, 120, 145, SpriteCache.proteinAnimation, new Rectangle(70, 80, 160, 100)), MILK_BOTTLE (true, -50, 130,
				SpriteCache.milkBottleAnimation, new Rectangle(130, 100, 250, 100)), CORN (true, 290, 140, SpriteCache.cornAnimation,
				new Rectangle(170, 90, 200, 100)), BOTTLE_FILL (true, 0, 150, SpriteCache.bottleMilkFillAnimation, new Rectangle(120, 90, 250, 100)), SPOON (
				true, 90, 85, SpriteCache.cornMixingAnimation, new Rectangle(130, 70, 160, 100)),

		BALL (true, 745, 50, SpriteCache.ballAnimation, DEFAULT_BOUNDS), BEAR (true, 475, 50, SpriteCache.bearAnimation, DEFAULT_BOUNDS), HORSE (true, 655, 45,
				SpriteCache.horseAnimation, DEFAULT_BOUNDS), DOLL (true, 550, 70, SpriteCache.dollAnimation, DEFAULT_BOUNDS), LION (true, 760, 130,
				SpriteCache.lionAnimation, DEFAULT_BOUNDS), BED (false, 400, 10, null, Environment.RoomType.BED_ROOM.getBounds()),

		DYPER(false, 0, 0, null, null);

		/**
		 * Linear, case-insensitive scan, so "towel" returns TOWEL. A null or unknown name matches
		 * nothing and ends in the NullPointerException below.
		 */
		public static ItemType fromName(String name) {
			for (ItemType type : values()) {
				if (type.name().equalsIgnoreCase(name)) {
					return type;
				}
			}
			throw new NullPointerException("Item name not supported !!" + name);
		}

		/**
		 * Shared by every item of this type.
		 */
		public FrameAnimation<Sprite> animation;
		public final Rectangle bounds;
		public boolean draggable;
		public float homeX;
		public float homeY;

		private ItemType(boolean draggable, float x, float y, FrameAnimation<Sprite> animation, Rectangle bounds) {
			this.draggable = draggable;
			this.homeX = x;
			this.homeY = y;
			this.animation = animation;
			this.bounds = bounds;
		}
	}
}
