/*
 * A baby actor on a trolley that the player drags between rooms and task zones while it works
 * through a list of task sequences. Each sequence supplies a room type and a cloud message and
 * calls back onReady and onTimeout. update advances the active sequence, slides the trolley during
 * an exit, ticks the animation, chains states when animations end, and lifts the baby off screen
 * when it leaves. The touch handlers do the drag and drop: a drop picks the next state, and
 * handleEvent applies the side effects of that state. setRooms must be called before any drag
 * ends, and setListener before a leaving baby reaches the top.
 */
package com.dorronor.a.baby.care.game.casual.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Environment.RoomType;
import com.dorronor.a.baby.care.game.casual.sprite.listener.TouchHandler;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;

import java.util.List;

public final class Baby extends BabyActor implements TouchHandler, TaskSequence.TaskCallback {

	/**
	 * Drop zones in screen coordinates. Chair and toy overlap between x 640 and 760, but each drop
	 * is tested only against the zone of the current task, so the overlap never has to be
	 * resolved.
	 */
	static final Rectangle powderZone = new Rectangle(400, 0, 130, 150);
	static final Rectangle chairZone = new Rectangle(530, 0, 230, 150);
	static final Rectangle toyZone = new Rectangle(640, 0, 130, 150);

	/**
	 * Active sequence taken from stations at stationIndex. It is cleared by onTimeout and by a
	 * completed drop, and it stays null only after a timeout or after the last sequence.
	 */
	TaskSequence station;
	List<TaskSequence> stations;
	int stationIndex;

	private List<Environment> rooms = null;

	/**
	 * Gap between the touch point and the baby position, captured on touch down so the baby keeps
	 * its place under the finger.
	 */
	float dragOffsetX;
	float dragOffsetY;

	/**
	 * Chair or toy item from the current room, stored by handleEvent. While the baby is not
	 * dragged, that item is drawn in place of the baby.
	 */
	Item heldItem;

	private CloudMessage cloud;

	/**
	 * Starts off. It is turned on by enableTouch, onReady and the completed states, and turned off
	 * by timeouts and by active task states.
	 */
	private boolean touchEnabled = false;
	private boolean finished;
	private boolean exiting;
	private boolean leaving;

	private float waitTimer;

	private Environment currentRoom = null;

	private RoomType roomType;

	private BabyListener listener;

	private boolean dragging;

	/**
	 * Tutorial hint opacity and its per-frame step, used only while settings progress is 1.
	 */
	private float hintAlpha = 1;
	private float hintAlphaStep = .01f;

	/**
	 * stations must hold at least one sequence, because index 0 is read at once. Every sequence
	 * reports back to this baby, not only the active one.
	 */
	public Baby(float initialX, BabyType type, List<TaskSequence> stations) {
		super(initialX, type);
		this.stations = stations;
		setStation(this.stations.get(stationIndex));

		for (TaskSequence s : stations) {
			s.setListener(this);
		}
		handleEvent(BabyState.Sleeping);
	}

	private void setStation(TaskSequence station) {
		this.station = station;
		this.roomType = station.room;
		this.cloud = station.cloud;
	}

	/**
	 * Records the current x as the exit target and starts the first sequence's timer.
	 */
	public final void finish() {
		finished = true;
		setOffsetX(x);
		station.start();
	}

	/**
	 * Triggers exit animation for this baby
	 */
	public final void startExit() {
		// Moves the exit target 200 left. update then slides the trolley left at 150 per second
		// until trolley x plus 90 reaches that target.
		setOffsetX(getOffsetX() - 200);
		exiting = true;
	}

	public final void update(float delta) {
		if (Settings.getInstance().getProgress() == 1) {
			// pulse the opacity of the tutorial hints
			hintAlpha += hintAlphaStep;
			// The step flips to -0.01 above 0.9 and to +0.01 below 0.1. Starting from 1, hintAlpha
			// first goes to 1.01, then falls to about 0.09, then swings between roughly 0.09 and
			// 0.91.
			hintAlphaStep = hintAlpha > .9f ? -0.01f : hintAlpha < 0.1f ? 0.01f : hintAlphaStep;
		}
		// Null after a timeout or a finished last sequence, so no sequence is advanced then.
		if (station != null)
			station.advance(delta);
		cloud.update(delta);
		if (exiting) {
			// A baby already in a room leaves its position alone, and only the empty trolley rolls
			// away.
			if (isNeedsAttention()) {
				// continue movement to exit point
				if (trolleySprite.getX() + 90 > getOffsetX()) {
					// The trolley keeps a fixed height of 345 and moves left at 150 units per
					// second of frame time.
					trolleySprite.setPosition(trolleySprite.getX() - (150 * delta), 345);
					wheelSprite.rotate(10);
				} else
					exiting = false;
			} else {
				// continue movement to exit point
				if (trolleySprite.getX() + 90 > getOffsetX()) {
					// x follows the trolley only while sleeping or crying, only while not dragged,
					// and only leftward. This stops a baby that was dropped somewhere from being
					// pulled back.
					if ((getState() == BabyState.Sleeping || getState() == BabyState.CRYING_BATHROOM
							|| getState() == BabyState.CRYING_Other) && x > getOffsetX() && !dragging) {
						x = trolleySprite.getX() + 90;
					}
					trolleySprite.setPosition(trolleySprite.getX() - (150 * delta), 345);
					cloud.placeNear(x - sprite.getWidth() / 2, y + sprite.getHeight() / 1.5f, currentRoom);
					wheelSprite.rotate(10);
				} else
					exiting = false;
			}
		}
		try {
			sprite = animation.tick(animKind);
			sprite.setPosition(x - sprite.getWidth() / 2, y);
		} catch (NullPointerException ex) {
			System.out.println("Baby.class->update() null pointer exception " + getType().name() + "   " + getState().name());
		}
		// switch to next animation if done playing
		switch (getState()) {
		// Finished wake-up animations hand over to the matching tub state, and the reset lets the
		// next animation start from its first frame.
		case Wake_up:
			if (animation.isFinished()) {
				animation.reset();
				handleEvent(BabyState.TUB_OTHER);
			}
			break;
		case Wake_up_BATHROOM:
			if (animation.isFinished()) {
				animation.reset();
				handleEvent(BabyState.TUB_BATHROOM);
			}
			break;
		case MILK:
			if (animation.isFinished()) {
				handleEvent(BabyState.TUB_BATHROOM);
			}
			break;
		// Toy-type states draw the baby 10 left and 50 lower than the base position, and any
		// animation that has looped is reset.
		case BALL:
		case DOLL:
		case BEAR:
		case HORSE:
		case LION:
			if (sprite != null)
				sprite.setPosition(x - sprite.getWidth() / 2 - 10, y - 50);
			if (animation.isRestarted()) {
				animation.reset();
			}
			break;
		default:
			break;
		}
		// A baby holding an item rises at once. Otherwise it waits 3 seconds and the crying music
		// stops first. Both rise at 750 per second until y passes 512, which takes about 0.68 s
		// from y 0. onLeave fires once because leaving is cleared, so a listener must be set by
		// then. The room is reset only if no other baby has started in it since.
		if (leaving) {
			waitTimer += delta;
			if (heldItem != null) {
				if (y > 512) {
					if (currentRoom != null && !currentRoom.started)
						currentRoom.reset();
					listener.onLeave(this);
					leaving = false;
				} else {
					y += 750 * delta;
				}
			} else {
				if (waitTimer > 3) {
					Audio.stopMusic(Audio.cryingMusic);
					if (y > 512) {
						if (currentRoom != null && !currentRoom.started)
							currentRoom.reset();
						listener.onLeave(this);
						leaving = false;
					} else {
						y += 750 * delta;
					}
				}
			}

		}
	}

	/**
	 * Picks one tutorial hint. The switch hint shows while water is off, the drag hint shows while
	 * the baby is in no room, and otherwise the hint for the current task shows. At the towel
	 * step, the sleep hint replaces the towel hint once the sequence is complete.
	 */
	public final void renderEffects(SpriteBatch batch) {
		if (Settings.getInstance().getProgress() == 1) {
			if (Environment.waterRunning) {
				if (currentRoom == null) {
					SpriteCache.tutorialDragBabySprite.setPosition(150, 150);
					SpriteCache.tutorialDragBabySprite.draw(batch, hintAlpha);
				} else if (station != null) {
					switch (station.getCurrentTask()) {
					case MUG:
						SpriteCache.tutorialMugSprite.draw(batch, hintAlpha);
						break;
					case TAP:
						SpriteCache.tutorialTapSprite.draw(batch, hintAlpha);
						break;
					case TOWEL:
						if(!station.isComplete())SpriteCache.tutorialTowelSprite.draw(batch, hintAlpha);
						else SpriteCache.tutorialBathroomSleepSprite.draw(batch,hintAlpha);
						break;
					default:
						break;

					}
				}
			} else {
				SpriteCache.tutorialSwitchSprite.draw(batch, hintAlpha);
			}
		}
	}

	public final void renderBaby(SpriteBatch batch) {
		// Trolley and wheel stop drawing once y reaches 480. The wheel is drawn twice, 153 apart.
		if (y < 480) {
			trolleySprite.draw(batch);
			wheelSprite.setPosition(trolleySprite.getX(), trolleySprite.getY() - 10);
			wheelSprite.draw(batch);
			wheelSprite.setPosition(trolleySprite.getX() + 153, trolleySprite.getY() - 10);
			wheelSprite.draw(batch);
		}
		if (sprite != null) {
			// In chair or toy states the baby sprite is hidden behind its held item unless it is
			// being dragged.
			if (getState() == BabyState.CHAIR || getState() == BabyState.TOY) {
				if (dragging) {
					sprite.draw(batch);
					heldItem.setVisible(false);
				} else {
					heldItem.setVisible(true);
				}
			} else {
				sprite.draw(batch);
			}
		}
		cloud.draw(batch);
	}

	@Override
	public final void onTouchDown(float x, float y, int pointer, int button) {
		if (sprite != null && touchEnabled) {
			if (sprite.getBoundingRectangle().contains(x, y)) {
				Audio.playSound(Audio.touchDownSound);
				dragging = true;
				// Example: with the baby at x 300 and a touch at 320, dragOffsetX is -20, so
				// dragging to 400 puts the baby at 380.
				dragOffsetX = this.x - x;
				dragOffsetY = this.y - y;
				if (getState() == BabyState.COMPLETED_BATHROOM || getState() == BabyState.COMPLETED_OTHER) {
					cloud.dismiss();
				}
			}
		}
	}

	@Override
	public final void onTouchUp(float x, float y, int pointer, int button) {
		// A drop falls into one of three cases: a completed baby, a baby in a room mid-task, or a
		// baby still on the trolley.
		if (dragging) {
			dragging = false;
			if (rooms == null)
				throw new NullPointerException("Target Bounds Cannot be null");
			// A completed baby goes back to sleep, frees its room, earns a point, and either
			// starts the next sequence or begins leaving.
			if (getState() == BabyState.COMPLETED_BATHROOM || getState() == BabyState.COMPLETED_OTHER) {
				touchEnabled = false;
				handleEvent(BabyState.Sleeping);
				currentRoom.reset();
				currentRoom.started = false;
				station = null;
				// Example: with three sequences, drops at index 0 and 1 advance the index, and a
				// drop at index 2 sets leaving.
				if (stationIndex < stations.size() - 1) {
					stationIndex++;
					setStation(stations.get(stationIndex));
					station.start();
				} else {
					leaving = true;
				}
				PlayScreen.points++;
			} else if (isNeedsAttention()) {
				if (station != null) {
					if (station.getCurrentTask() != null) {
						switch (station.getCurrentTask()) {
						// A drop on the bed moves the sequence forward only if the bed is its
						// current task. The next state then depends on whether the sequence is
						// complete, and the cloud shows the remaining time. A miss snaps the baby
						// back to the zone of the previous task, or leaves it where dropped if
						// that task has no zone. Every task case returns, so copyOffset is
						// skipped.
						case BED: {
							Rectangle bedBounds = ItemBase.ItemType.BED.bounds;
							if (bedBounds.contains(x, y)) {
								this.x = bedBounds.x + bedBounds.width / 2;
								this.y = bedBounds.y;

								station.advanceIfCurrent(ItemBase.ItemType.BED);
								if (station.isComplete()) {
									handleEvent(BabyState.COMPLETED_OTHER);
								} else {
									handleEvent(BabyState.TUB_OTHER);
								}
								cloud.dismiss();
								cloud.placeNear(this.x - sprite.getWidth(), sprite.getHeight() / 4 + this.y, currentRoom);
								cloud.showNext(station.remaining(), station.runDuration);

							} else if (station.getPreviousTask() == ItemType.POWDER) {
								// The powder resting spot lies below the zone: 0 - 150 / 3 gives y
								// -50.
								this.x = powderZone.x + powderZone.width / 2;
								this.y = powderZone.y - powderZone.height / 3;

							} else if (station.getPreviousTask() == ItemType.CHAIR) {
								// The chair spot is a quarter across the zone: 530 + 230 / 4 gives
								// 587.5, with y 75.
								this.x = chairZone.x + chairZone.width / 4;
								this.y = chairZone.y + chairZone.height / 2;
							} else if (station.getPreviousTask() == ItemType.TOY) {
								this.x = toyZone.x + toyZone.width / 2;
								this.y = toyZone.y + toyZone.height / 2;
							}
							return;
						}
						case CHAIR: {
							if (chairZone.contains(x, y)) {
								this.x = chairZone.x + chairZone.width / 4;
								this.y = chairZone.y + chairZone.height / 2;
								cloud.dismiss();
								handleEvent(BabyState.CHAIR);
							} else {
								Rectangle bedBounds = ItemBase.ItemType.BED.bounds;
								// A missed chair or toy drop returns the baby to the bed if that
								// was the last task, and to the room's base otherwise.
								if (station.getPreviousTask() == ItemType.BED) {
									this.x = bedBounds.x + bedBounds.width / 2;
									this.y = bedBounds.y;
								} else {
									Rectangle r = currentRoom.roomType.getBounds();
									this.x = r.x + r.width / 2;
									this.y = r.y;
								}
							}
							return;
						}
						case POWDER: {
							if (powderZone.contains(x, y)) {
								this.x = powderZone.x + powderZone.width / 2;
								this.y = powderZone.y - powderZone.height / 3;
								cloud.dismiss();
								handleEvent(BabyState.POWDER);
							} else {
								Rectangle r = currentRoom.roomType.getBounds();
								this.x = r.x + r.width / 2;
								this.y = r.y;
							}
							return;
						}
						case TOY: {
							if (toyZone.contains(x, y)) {
								this.x = toyZone.x + toyZone.width / 2;
								this.y = toyZone.y + toyZone.height / 2;
								cloud.dismiss();
								handleEvent(BabyState.TOY);
							} else {
								Rectangle bedBounds = ItemBase.ItemType.BED.bounds;
								if (station.getPreviousTask() == ItemType.BED) {
									this.x = bedBounds.x + bedBounds.width / 2;
									this.y = bedBounds.y;
								} else {
									Rectangle r = currentRoom.roomType.getBounds();
									this.x = r.x + r.width / 2;
									this.y = r.y;
								}
							}
							return;
						}
						default:
							return;

						}
					}
				}
			} else if (!isNeedsAttention() && !leaving) {
				for (Environment room : rooms) {
					if (room.roomType == roomType) {
						final Rectangle r = room.roomType.getBounds();
						if (r.contains(x, y)) {
							this.x = r.x + r.width / 2;
							this.y = r.y;
							if (!room.started) {
								Audio.playSound(Audio.touchUpSound);
								sprite.setPosition(this.x - sprite.getWidth() / 2, this.y);
								currentRoom = room;

								placeBubble();
								
								if (station != null) {
									station.cancel();
								}

								currentRoom.setBaby(this);
								// Only the bedroom keeps touch enabled after arrival. Other rooms
								// wait for a callback or a state that turns it back on.
								if (currentRoom.roomType != RoomType.BED_ROOM) {
									// disable further interaction while we are
									// in a non-sleep state
									touchEnabled = false;
								}
								if (currentRoom.roomType != RoomType.BATH_ROOM) {
									handleEvent(BabyState.Wake_up);
								} else {
									handleEvent(BabyState.Wake_up_BATHROOM);
								}
								// Marking the baby as needing attention routes its later drops to
								// the per-task cases.
								setNeedsAttention(true);
							}
							return;
						}
					}
				}
			}
			// Reached by completed-baby drops and by drops that miss the matching room. Every
			// other path returns earlier.
			copyOffset();
		}
	}

	@Override
	public final void onDragged(float x, float y, int pointer) {
		if (touchEnabled && dragging) {
			this.x = dragOffsetX + x;
			this.y = dragOffsetY + y;
			if (sprite != null)
				sprite.setPosition(x - sprite.getWidth() / 2, y);
		}
	}

	/**
	 * Stores the new state, then applies its side effects. Chair and toy take the first item of
	 * that type in the current room, give it the animation indexed by baby type, activate it and
	 * disable touch. Powder activates its item in the same way, without storing it.
	 */
	public final void handleEvent(BabyState e) {
		setState(e);
		switch (e) {
		case CHAIR:
			Audio.playSound(Audio.drinkingSound);
			if (currentRoom != null) {
				for (Item i : currentRoom.items) {
					if (i.getType() == ItemType.CHAIR) {
						heldItem = i;
						i.getController().setAnimation(SpriteCache.chairBottleAnimations[getType().ordinal()]);
						i.getController().activate();
						touchEnabled = false;
						break;
					}
				}
			}
			break;
		case MILK:
			Audio.playSound(Audio.drinkingSound);
			break;
		case POWDER:
			if (currentRoom != null) {
				for (Item i : currentRoom.items) {
					if (i.getType() == ItemType.POWDER) {
						i.getController().activate();
						touchEnabled = false;
						break;
					}
				}
			}
			break;
		case TOY:
			if (currentRoom != null) {
				for (Item i : currentRoom.items) {
					if (i.getType() == ItemType.TOY) {
						heldItem = i;
						i.getController().setAnimation(SpriteCache.toyPlayAnimations[getType().ordinal()]);
						i.getController().activate();
						touchEnabled = false;
						break;
					}
				}
			}
			break;
		case COMPLETED_BATHROOM:
		case COMPLETED_OTHER:
			// Completion gives control back to the player, and clearing the attention flag sends
			// the next drop to the completed case.
			touchEnabled = true;
			setNeedsAttention(false);
			break;
		case CRYING_BATHROOM:
		case CRYING_Other:
			// The crying music started here is stopped by update after the three-second wait of a
			// leaving baby.
			if (heldItem != null)
				heldItem.setVisible(false);
			Audio.playMusic(Audio.cryingMusic);
			break;
		default:
			break;

		}
	}

	public final boolean isFinished() {
		return finished;
	}

	public final void enableTouch() {
		touchEnabled = true;
	}

	public final void setRooms(List<Environment> rooms) {
		this.rooms = rooms;
	}

	/**
	 * Refreshes the cloud with the remaining time of the active sequence, then positions it beside
	 * the sprite.
	 */
	public final void placeBubble() {
		if (station != null) {
			cloud.showNext(station.remaining(), station.runDuration);
		}
		cloud.placeNear(x - sprite.getWidth() / 1.25f, y + sprite.getHeight() / 1.5f, currentRoom);
	}

	public final void clearBubble() {
		cloud.dismiss();
	}

	/**
	 * Called by the active sequence when its time runs out. It clears the sequence, releases and
	 * disables the room, picks a crying state, starts the leave, and counts a mistake.
	 */
	@Override
	public final void onTimeout() {
		// Clearing the station stops update from advancing it.
		station = null;
		touchEnabled = false;
		cloud.dismiss();
		if (currentRoom != null) {
			currentRoom.started = false;
			currentRoom.setItemsEnabled(false);
		}
		// Example: a baby in the bath room at y 0 cries with the bathroom state, but once lifted
		// above 360 it uses the other crying state.
		if (y > 360 || currentRoom == null || currentRoom.roomType != Environment.RoomType.BATH_ROOM) {
			handleEvent(BabyState.CRYING_Other);
		} else {
			handleEvent(BabyState.CRYING_BATHROOM);
		}
		leaving = true;
		PlayScreen.mistakes++;
	}

	@Override
	public final void onReady() {
		cloud.showNext(station.holdDuration, station.holdDuration);
		cloud.placeNear(x - sprite.getWidth(), y + sprite.getHeight() / 4, currentRoom);
		touchEnabled = true;
	}

	public final void setListener(BabyListener listener) {
		this.listener = listener;
	}

	/**
	 * Told once per baby, when a leaving baby passes y 512.
	 */
	interface BabyListener {
		void onLeave(Baby b);
	}
}
