/*
 * Base for a baby character placed at y 360, with a trolley sprite set 90 to the left of its x.
 * setState records the state, sorts it into an animKind group and takes the animation from that
 * state's per-type array at this actor's BabyType ordinal. setOffsetX stores a position that
 * copyOffset later moves into x and y.
 */
package com.dorronor.a.baby.care.game.casual.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;
import com.dorronor.a.baby.care.game.casual.sprite.PlacedSprite;
import com.dorronor.a.baby.care.game.casual.anim.FrameAnimation;

public abstract class BabyActor extends PlacedSprite {
	private BabyState		state;
	private boolean			needsAttention;
	private float			offsetX, offsetY;

	protected FrameAnimation<Sprite>	animation;
	/**
	 * Animation group chosen in setState: 1 for Wake_up, CHAIR and TOY, 2 for BALL, BEAR, DOLL,
	 * HORSE and LION, and 0 for every other state.
	 */
	int									animKind;

	private final BabyType	type;
	protected Sprite		trolleySprite, wheelSprite;

	/**
	 * The actor's y is fixed at 360, and the trolley sprite sits 90 left of x at y 345. So x = 500
	 * puts it at (410, 345).
	 */
	public BabyActor(float x, BabyType type) {
		super(x, 360);
		this.type = type;
		trolleySprite = new Sprite(SpriteCache.babyTrolleySprite);
		wheelSprite = new Sprite(SpriteCache.wheelSprite);
		trolleySprite.setPosition(x - 90, 345);
	}

	final void setState(BabyState state) {
		this.state = state;
		animKind = 0;
		if ((state == BabyState.Wake_up) || (state == BabyState.CHAIR) || (state == BabyState.TOY))
			animKind = 1;
		else if ((state == BabyState.BALL) || (state == BabyState.BEAR) || (state == BabyState.DOLL)
				|| (state == BabyState.HORSE) || (state == BabyState.LION))
			animKind = 2;

		try {
			// The array is indexed by type ordinal, so Type3 in state BALL takes
			// ballPlayAnimations[2]. A null state and a null animations array both end in the
			// NullPointerException below, but an array too short for the ordinal is not caught.
			animation = state.animations[type.ordinal()];
		} catch (NullPointerException ex) {
			throw new NullPointerException("Baby state Animation cannot be null !!!");
		}
	}

	/**
	 * y comes from offsetY, which setOffsetX sets to 360. Until setOffsetX runs, both values are 0.
	 */
	final void copyOffset() {
		x = offsetX;
		y = offsetY;
	}

	protected final void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
		offsetY = 360;
	}

	public final float getOffsetX() {
		return offsetX;
	}

	public final BabyType getType() {
		return type;
	}

	public final BabyState getState() {
		return state;
	}

	public final void setNeedsAttention(boolean needsAttention) {
		this.needsAttention = needsAttention;
	}

	public final boolean isNeedsAttention() {
		return needsAttention;
	}

	public enum BabyType {
		Type1, Type2, Type3, Type4, Type5, Type6;

		/**
		 * Matches ignoring case, so "type2" gives Type2; an unknown or null name throws
		 * NullPointerException rather than returning null.
		 */
		public static BabyType fromName(String name) {
			for (BabyType type : values())
				if (type.name().equalsIgnoreCase(name))
					return type;
			throw new NullPointerException("Baby Type not supported !! " + name);
		}
	}

	public enum BabyState {
		CRYING_BATHROOM(SpriteCache.cryingBathroomAnimations), 
		CRYING_Other(SpriteCache.cryingAnimations), 
		Sleeping(SpriteCache.sleepingAnimations), 
		Wake_up(SpriteCache.wakeupAnimations), 
		Wake_up_BATHROOM(SpriteCache.wakeupBathroomAnimations), 
		TUB_BATHROOM(SpriteCache.bathroomTubAnimations), 
		TUB_OTHER(SpriteCache.tubAnimations), 
		POWDER(SpriteCache.levelCompAnimations), 
		NEED_TOWEL(SpriteCache.levelCompAnimations), 
		COMPLETED_BATHROOM(SpriteCache.levelCompAnimations), 
		COMPLETED_OTHER(SpriteCache.levelCompOtherAnimations), 
		CHAIR(SpriteCache.tubAnimations), 
		MILK(SpriteCache.drinkingMilkAnimations), 
		TOY(SpriteCache.bathroomTubAnimations), 
		BALL(SpriteCache.ballPlayAnimations), 
		DOLL(SpriteCache.dollPlayAnimations), 
		BEAR(SpriteCache.bearPlayAnimations), 
		HORSE(SpriteCache.horsePlayAnimations), 
		LION(SpriteCache.lionPlayAnimations);

		/**
		 * Holds the array reference the SpriteCache field had when this enum was initialized, so
		 * those fields must be filled before BabyState is first used; several states share one
		 * array.
		 */
		FrameAnimation<Sprite>[]	animations;

		private BabyState(FrameAnimation<Sprite>[] animations) {
			this.animations = animations;
		}
	}
}
