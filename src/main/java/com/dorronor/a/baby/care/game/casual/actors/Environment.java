/*
 * Represents one game room: it builds the room's items from a list of item types, draws the room's
 * props, items and a navigation icon, and checks item events against the baby's task sequence.
 * After construction, setBaby attaches the baby's TaskSequence and enables the items. From then
 * on, items call canPerform, onReleased and onFinished, which advance the sequence and send states
 * to the baby. canPerform, onFinished and getType read the sequence without a null check, so
 * setBaby must come before any item callback. The static waterRunning flag and the bottleUsed
 * counter are state shared across these calls.
 */
package com.dorronor.a.baby.care.game.casual.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.sprite.listener.TapListener;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.Item.ItemActions;
import com.dorronor.a.baby.care.game.casual.activity.Item.ItemListener;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.BallActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.BearActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.BrushActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.CornActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.DollActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.HorseActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.LionActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.MilkBottleActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.MugActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.ProteinActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.ShampooActivity;
import com.dorronor.a.baby.care.game.casual.activity.item.toy.TowelActivity;
import com.dorronor.baby.care.game.casual.items.PowderItem;
import com.dorronor.baby.care.game.casual.items.TapItem;
import com.dorronor.baby.care.game.casual.items.ToyItem;
import com.dorronor.a.baby.care.game.casual.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public final class Environment implements TapListener, ItemListener {

	/**
	 * The left area at (0,0) and the right area at (400,0) match the x positions where draw places
	 * the navigation icon, so tapping the icon hits the room's touch area.
	 */
	private static final Rectangle leftBounds = new Rectangle(0, 0, 100, 100);
	private static final Rectangle rightBounds = new Rectangle(400, 0, 100, 100);

	/**
	 * draw sets this only when progress is 1: false while the kitchen is active, true while the
	 * bathroom is active.
	 */
	public static boolean waterRunning = false;	// toggled while drawing the bathroom and kitchen switch icons

	/**
	 * Enum class to represent a room type
	 */
	public static enum RoomType {
		/**
		 * Each constant's first four numbers become its bounds (x, y, width, height); the last
		 * argument is the tap area, shared as one Rectangle instance by two rooms.
		 */
		BATH_ROOM(130, 90, 240, 100, SpriteCache.bathroomSprite, leftBounds),
		KITCHEN(100, 80, 200, 200, SpriteCache.kitchenSprite, leftBounds),
		PLAYING_ROOM(500, 70, 300, 200, SpriteCache.playingSprite, rightBounds),
		BED_ROOM(620, 150, 180, 200, SpriteCache.sleepingRoomSprite, rightBounds);

		private final Rectangle bounds;
		public Sprite sprite;
		public Rectangle touchArea;

		RoomType(float x,
				 float y,
				 float width,
				 float height,
				 Sprite bg,
				 Rectangle touchArea) {
			// bounds is a new Rectangle for each constant, but touchArea is the shared static
			// instance, so changing it changes both rooms that use it.
			this.bounds = new Rectangle(x, y, width, height);
			this.sprite = bg;
			this.touchArea = touchArea;
		}


		public final Rectangle getBounds() {
			return bounds;
		}

		/**
		 * Matching ignores case, so "kitchen" gives KITCHEN; an unknown name throws
		 * NullPointerException instead of returning null.
		 */
		public static RoomType fromName(String name) {
			for(RoomType type: RoomType.values()) {
				if(type.name().equalsIgnoreCase(name)) return type;
			}
			throw new NullPointerException("Environment name not supported !!");
		}

	};

	public final RoomType roomType;
	public Sprite sprite;
	protected Baby baby = null;

	public boolean started;
	public boolean active;
	EnvironmentListener listener;
	protected TaskSequence need = null;
	protected List<Item> items;

	public Environment(RoomType roomType, List<ItemType> list) {
		this.roomType = roomType;
		this.items = new ArrayList<Item>();

		// An empty list is rejected before any item is created or registered.
		if (list == null || list.size() == 0) {
			throw new IllegalStateException("List of Items in an Environment cannot be null!!!!");
		}
		// add items to this environment
		for (ItemType t : list) {
			Item item;
			// Types with their own class get it; any type not listed, such as BOTTLE, SPOON or
			// CHAIR, becomes a plain Item.
			switch (t) {
			case TAP:
				item = new TapItem(this);
				break;
			case SHAMPOO:
				item = new ShampooActivity(this);
				break;
			case MUG:
				item = new MugActivity(this);
				break;
			case BRUSH:
				item = new BrushActivity(this);
				break;
			case TOWEL:
				item = new TowelActivity(this);
				break;
			case POWDER:
				item = new PowderItem(this);
				break;
			case TOY:
				item = new ToyItem(this);
				break;
			case PROTEIN:
				item = new ProteinActivity(this);
				break;
			case MILK_BOTTLE:
				item = new MilkBottleActivity(this);
				break;
			case CORN:
				item = new CornActivity(this);
				break;
			case BALL:
				item = new BallActivity(this);
				break;
			case BEAR:
				item = new BearActivity(this);
				break;
			case HORSE:
				item = new HorseActivity(this);
				break;
			case DOLL:
				item = new DollActivity(this);
				break;
			case LION:
				item = new LionActivity(this);
				break;
			default:
				item = new Item(t, this);
			}
			this.items.add(item);
			// Every item is registered for touch input as soon as it is built, before a baby is
			// attached.
			Settings.getInstance().gameContext.addTouchListener(item);
		}
		this.sprite = roomType.sprite;
	}

	/**
	 * Set a listener for the environment
	 */
	public final void setListener(EnvironmentListener listener) {
		this.listener = listener;
	}

	/**
	 * Update the item position and animation
	 */
	public final void update(float dt) {
		// Items update in the order of the constructor's type list.
		for (Item item : this.items) {
			item.update(dt);
		}

	}

	/**
	 * Draw the background and items
	 */
	public final void draw(SpriteBatch batch) {
		// custom drawing for kitchen and bathroom environments
		if (roomType == RoomType.KITCHEN) {
			// Room props are drawn before the items so the items appear on top; the tray and bowl
			// are repositioned each frame because their sprites are shared through SpriteCache.
			SpriteCache.tableSprite.draw(batch);
			// draw tray
			SpriteCache.traySprite.setPosition(100, 70);
			SpriteCache.traySprite.draw(batch);
			// draw bowl
			SpriteCache.bowlSprite.setPosition(160, 90);
			SpriteCache.bowlSprite.draw(batch);

		} else if (roomType == RoomType.BATH_ROOM) {
			SpriteCache.bathroom2Sprite.draw(batch);
		}

		for (Item item : this.items) {
			item.draw(batch);
		}
		// Only the active room draws a navigation icon, and it shows another room: kitchen shows
		// the bathroom icon and bathroom shows the kitchen icon; bedroom and playing room show
		// each other's icons at x=400. All four constants are handled, so icon is never null here.
		if (active) {

			Sprite icon = null;
			float x = 0;
			switch (roomType) {
			case KITCHEN:
				icon = SpriteCache.bathroomIconSprite;
				if (Settings.getInstance().getProgress() == 1)
					waterRunning = false;
				break;
			case BATH_ROOM:
				icon = SpriteCache.kitchenIconSprite;
				if (Settings.getInstance().getProgress() == 1)
					waterRunning = true;
				break;
			case BED_ROOM:
				icon = SpriteCache.playingIconSprite;
				x = 400;
				break;
			case PLAYING_ROOM:
				icon = SpriteCache.sleepingIconSprite;
				x = 400;
				break;
			}
			icon.setPosition(x, 0);
			icon.draw(batch);

			// The switch overlay is drawn at the same x after the icon, so it sits on top of it.
			SpriteCache.switchIconSprite.setPosition(x, 0);
			SpriteCache.switchIconSprite.draw(batch);
		}
	}

	/**
	 * Attach a baby instance to this environment so as to setup the items and callbacks
	 */
	public final void setBaby(Baby baby) {
		// Items are enabled before need is set; started=true then makes onTap ignore further taps.
		this.baby = baby;
		setItemsEnabled(true);
		need = this.baby.station;
		started = true;
	}

	/**
	 * disable or enable all items except the bottle according to a boolean flag,
	 * and clear the bottle usage flag
	 */
	protected final void setItemsEnabled(boolean flag) {
		// BOTTLE items keep their enabled state, and every call clears bottleUsed, including the
		// calls from setBaby and onReleased.
		for (Item item : this.items) {
			if (item.getType() == ItemType.BOTTLE)
				continue;
			item.setEnabled(flag);
		}
		bottleUsed = false;
	}

	@Override
	public final boolean canPerform(ItemType type) {
		// An item may act only while its type is the sequence's current task.
		return need.getCurrentTask() == type;
	}

	@Override
	public final void onReleased(ItemType type, boolean validLocation, ItemActions controller) {
		// these items are not handled on release
		if (type == ItemType.POWDER || type == ItemType.CHAIR || type == ItemType.TOY) {
			return;
		}
		// A drop outside a valid location, or with no sequence attached, only runs the
		// controller's action.
		if (!validLocation || (need == null)) {
			controller.runAction();
			return;
		}
		// On a successful advance the item is reset and activated, and the other items are
		// disabled until onFinished turns them on again.
		if (need.advanceIfCurrent(type)) {
			baby.clearBubble();
			controller.resetPosition();
			controller.activate();
			setItemsEnabled(false);
			if (type == ItemType.BALL) {
				baby.handleEvent(BabyState.BALL);
			} else if (type == ItemType.LION) {
				baby.handleEvent(BabyState.LION);
			} else if (type == ItemType.BEAR) {
				baby.handleEvent(BabyState.BEAR);
			} else if (type == ItemType.HORSE) {
				baby.handleEvent(BabyState.HORSE);
			} else if (type == ItemType.DOLL) {
				baby.handleEvent(BabyState.DOLL);
			} else if (type == ItemType.SPOON) {
				Audio.playSound(Audio.eatingSound);
				// eating food
				for (Item item : this.items) {
					// Feeding with the spoon clears the ready flag on every corn, milk bottle and
					// protein item.
					if (item instanceof CornActivity) {
						((CornActivity) item).ready = false;
					} else if (item instanceof MilkBottleActivity) {
						((MilkBottleActivity) item).ready = false;
					}
					if (item instanceof ProteinActivity) {
						((ProteinActivity) item).ready = false;
					}
				}

			} else if (type == ItemType.MILK_BOTTLE) {
				// The sequence has already advanced here, so this tests the next task: if BOTTLE
				// comes next, the fill animation is used.
				if (need.getCurrentTask() == ItemType.BOTTLE) {
					controller.setAnimation(SpriteCache.bottleMilkFillAnimation);
				} else {
					controller.setAnimation(SpriteCache.milkBottleAnimation);
				}
			} else if (type == ItemType.BOTTLE) {
				// drinking milk from bottle
				for (int i = 0; i < 6; i++) {
					// All six drinking animations restart from their first frame before the baby
					// switches to the MILK state.
					SpriteCache.drinkingMilkAnimations[i].reset();
				}
				baby.handleEvent(BabyState.MILK);
				return;
			}
		} else {
			// A release whose type is not the current task only runs the controller's action.
			controller.runAction();
		}
	}

	/**
	 * Set by the first BOTTLE finish in onFinished; any setItemsEnabled call clears it.
	 */
	boolean bottleUsed;	// check if bottle was used

	@Override
	public final void onFinished(ItemType type, ItemActions controller) {
		// A finished sequence sends COMPLETED_BATHROOM in the bathroom and COMPLETED_OTHER in
		// every other room.
		if (need.isComplete()) {
			// finished the current session
			if (roomType == RoomType.BATH_ROOM) {
				baby.handleEvent(BabyState.COMPLETED_BATHROOM);
			} else {
				baby.handleEvent(BabyState.COMPLETED_OTHER);
			}
		} else {
			// read before setItemsEnabled clears the flag
			boolean bottleUsedBefore = bottleUsed;
			setItemsEnabled(true);
			// This reads the task after the item's own advance in onReleased, so it is the step
			// that follows.
			ItemType requiredType = need.getCurrentTask();
			if (requiredType != null) {
				if (requiredType == ItemType.TOWEL) {
					baby.handleEvent(BabyState.NEED_TOWEL);
				} else if (requiredType == ItemType.POWDER) {
					// POWDER, CHAIR and TOY advance at once here and turn on baby touch, since
					// onReleased skips them.
					baby.enableTouch();
					need.advanceIfCurrent(requiredType);
				} else if (requiredType == ItemType.CHAIR) {
					baby.enableTouch();
					need.advanceIfCurrent(requiredType);
				} else if (requiredType == ItemType.TOY) {
					baby.enableTouch();
					need.advanceIfCurrent(requiredType);
				}

				// special case: the bottle has to be used twice to advance
				if (type == ItemType.BOTTLE) {
					// advance the bottle task if it was already used once
					if (bottleUsedBefore) {
						// With the flag read before the reset, a first BOTTLE finish only sets
						// bottleUsed and a second one advances the task, as long as no other
						// setItemsEnabled call ran in between.
						need.advanceIfCurrent(ItemType.BOTTLE);
					} else {
						bottleUsed = true;
					}
				}
			}

		}
		// The bubble and the controller action run whether or not the sequence is complete.
		baby.placeBubble();
		controller.runAction();

	}

	@Override
	public final void onTap(float x, float y) {
		// Room selection by tap works only before a baby is attached.
		if (started) {
			return;
		}
		// The listener is notified only for an active room and a tap inside its shared touch area.
		if (this.active && roomType.touchArea.contains(x, y)) {
			listener.onEnvironmentTouched(this);
		}
	}

	@Override
	public final ItemType getType() {
		// This returns the sequence's current task, not the room type.
		return need.getCurrentTask();
	}

	@Override
	public final void onAction(BabyState action) {
		// onAction throws until setBaby has been called.
		if (this.baby == null) {
			throw new NullPointerException("Cannot change state baby is null !!");
		}
		this.baby.handleEvent(action);
	}

	public final void reset() {
		for (Item item: this.items) {
			// Each item's controller is reset before the item itself.
			item.getController().reset();
			item.reset();
		}
	}

	/**
	 * Interface to notify when an environment was touched
	 */
	public interface EnvironmentListener {
		void onEnvironmentTouched(Environment env);
	}

}
