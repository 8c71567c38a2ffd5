/*
 * Speech-bubble message that steps through a fixed list of MessageType entries, each with its own
 * sprite and preset position. showNext shows the next entry, resets its timers and plays a sound.
 * update swaps the bubble icon as the elapsed time nears the deadline, and draw fades the bubble
 * in as elapsed rises to 1. dismiss starts a fade-out that lasts until fadeTimer passes 1, after
 * which nothing is drawn until the next showNext.
 */
package com.dorronor.a.baby.care.game.casual.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;
import com.dorronor.a.baby.care.game.casual.sprite.PlacedSprite;

import java.util.List;

public final class CloudMessage extends PlacedSprite {
	private float				elapsed, fadeTimer = 0;
	private boolean				showing, fading;
	private int					index;
	private float				deadline, duration;

	private List<MessageType>	messages;
	private MessageType			current;

	private Sprite				icon;

	public CloudMessage(List<MessageType> messages) {
		super(0, 0);
		this.messages = messages;
		// Takes the first entry, so an empty list throws here; the list is stored as passed, not
		// copied.
		current = this.messages.get(index);
		sprite = current.sprite;
		icon = SpriteCache.bubbles1Sprite;
	}

	public final void placeNear(float x, float y, Environment environment) {
		// play-item messages keep their preset position
		switch (current) {
			case LION:
			case DOLL:
			case BEAR:
			case BALL:
			case HORSE:
				break;
			default:
				this.x = x;
				this.y = y;
		}
		if (environment != null)
			switch (environment.roomType) {
				case PLAYING_ROOM:
					// In the playing room the sleep bubble goes to (550, 220), whatever x and y
					// were passed.
					if (current == MessageType.SLEEP) {
						this.x = 550;
						this.y = 220;
					}
					break;
				default:
					break;
			}
	}

	public final boolean showNext(final float deadline, final float duration) {
		// Each call uses up one entry, so a list of three gives true three times and then false.
		// The preset x and y set here overwrite any earlier placeNear, so placeNear has to follow
		// this call.
		if (index < messages.size()) {
			this.deadline = deadline;
			this.duration = duration;

			current = messages.get(index);
			x = current.x;
			y = current.y;
			sprite = current.sprite;
			if (sprite == null)
				System.out.println("CloudMessage.class->drawNext() " + current.name());
			showing = true;
			fading = false;
			elapsed = 0;
			index++;
			Audio.playSound(Audio.messageSound);
			return true;
		} else
			return false;
	}

	public final void dismiss() {
		fading = true;
		showing = false;
		// Resetting fadeTimer makes draw's alpha, 1 - fadeTimer, start at full and drop to 0 as
		// update's deltas add up to 1.
		elapsed = 0;
		fadeTimer = 0;
	}

	public final void update(final float delta) {
		if (showing) {
			elapsed += delta;
			// With deadline 20 and duration 10, this shows bubbles1Sprite up to 6, bubbles2Sprite
			// up to 15, then bubblesAnimation.
			if ((elapsed + 5) > deadline)
				icon = SpriteCache.bubblesAnimation.tick(0);
			else if (elapsed > duration * 0.6f)
				icon = SpriteCache.bubbles2Sprite;
			else
				icon = SpriteCache.bubbles1Sprite;
		}
		if (fading) {
			fadeTimer += delta;
			// Once past 1 the fade-out is over, and draw skips this bubble.
			if (fadeTimer > 1)
				fading = false;
		}
	}

	@Override
	public final void draw(final SpriteBatch batch) {
		if (showing) {
			// Fades in until elapsed reaches 1: elapsed 0.25 gives alpha 0.25, and from 1 on the
			// bubble stays opaque.
			float alpha = Math.min(elapsed, 1);
			if (sprite == null)
				System.out.println("currentTYpe  " + current.name());
			sprite.setPosition(x, y);
			icon.setPosition(x, y);
			icon.draw(batch, alpha);
			sprite.draw(batch, alpha);
		}
		if (fading) {
			// The fading branch sets no positions, so the bubble fades where it was last drawn
			// while showing.
			float alpha = 1 - fadeTimer;
			icon.draw(batch, alpha);
			sprite.draw(batch, alpha);
		}
	}

	public enum MessageType {
		BATH(SpriteCache.bubbleBathroomSprite, 0, 380), 
		PLAY(SpriteCache.bubblePlayingRoomSprite, 200, 380), 
		KITCHEN(SpriteCache.bubbleKitchenSprite, 840, 250), 
		BED(SpriteCache.bubbleSleepingRoomSprite, 840, 25), 
		BOTTLE_FILL(SpriteCache.fillingBottleSprite, 140, 220), 
		BOWL_FILL(SpriteCache.milkFloatingSprite, 140, 220), 
		BOWL(SpriteCache.bowlSprite, 140, 220), 
		BRUSH(SpriteCache.brushSprite, 140, 220), 
		CONDITIONER(SpriteCache.conditionerSprite, 140, 220), 
		CORN(SpriteCache.cornSprite, 140, 220), 
		DOLL(SpriteCache.dollSprite,640, 220), 
		DYPER(SpriteCache.dyperItemSprite, 640, 220), 
		BALL(SpriteCache.ballSprite, 540, 220), 
		HORSE(SpriteCache.horseSprite, 540, 220), 
		BEAR(SpriteCache.teddyBearSprite, 540, 220), 
		LION(SpriteCache.lionSprite, 540, 220), 
		MUG(SpriteCache.mugSprite, 140, 220), 
		TAP(SpriteCache.nalWithPaniSprite, 140, 220), 
		OPEN_BOTTLE(SpriteCache.openBottleSprite, 140, 220), 
		SPOON(SpriteCache.mixingSprite, 140, 220), 
		POWDER(SpriteCache.powderSprite, 540, 220), 
		BABY_BED(SpriteCache.bedWithBabySprite, 140, 220), 
		CHAIR(SpriteCache.bubbleChairSprite, 540, 220), 
		PROTEIN(SpriteCache.proteinSprite, 140, 220), 
		DRINK_MILK(SpriteCache.babyDrinkingMilkSprite, 140, 220), 
		SHAMPOO(SpriteCache.shampooSprite, 140, 220), 
		TOWEL(SpriteCache.towelSprite, 140, 250), 
		TOY(SpriteCache.toySprite, 640, 220), 
		SLEEP(SpriteCache.sleepingZzzzzSprite, 540, 220);

		Sprite	sprite;
		float	x, y;

		private MessageType(Sprite sprite, float x, float y) {
			this.sprite = sprite;
			this.x = x;
			this.y = y;
		}

		/**
		 * Same case-insensitive lookup as BabyType.fromName; unknown names throw
		 * NullPointerException.
		 */
		public static MessageType fromName(String name) {
			for (MessageType type : values())
				if (type.name().equalsIgnoreCase(name))
					return type;
			throw new NullPointerException("Message Type not supported !!" + name);
		}
	}
}
