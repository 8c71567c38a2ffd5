/*
 * Drinking bottle that the player drags onto a target. A drop inside the type's bounds hides it,
 * plays the drinking sound and reports success. Later updates then finish the drink. update has
 * two exclusive phases: the touched wait after a drop, and the ordinary animation run when
 * animating is set.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.listener.Audio;

public final class BottleActivity extends Item {

    private boolean touched;

    public BottleActivity(ItemListener listener) {
        super(ItemType.BOTTLE, listener);
    }

    @Override
    public final void update(float deltaTime) {
        // After a good drop, wait until stateTime passes 2.0, then disable the bottle, show it on
        // its first frame and report it finished.
        if (touched) {
            stateTime += deltaTime;
            if (stateTime > 2.0f) {
                touched = false;
                setEnabled(false);
                setVisible(true);
                animating = false;
                sprite = animation.frameAtTime(0, 0);
                listener.onFinished(getType(), controller);
            }
        } else if (animating) {
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, 1);
            sprite.setPosition(x - sprite.getWidth() / 2f,
                    y - sprite.getHeight() / 2f);
            if (animation.isFinished()) {
                stateTime = 0.0f;
                animating = false;
                listener.onFinished(getType(), controller);
            }
        }
    }

    @Override
    public final void onTouchDown(float touchX, float touchY, int pointer,
                                  int button) {
        super.onTouchDown(touchX, touchY, pointer, button);
    }

    @Override
    public final void onDragged(float touchX, float touchY, int pointer) {
        super.onDragged(touchX, touchY, pointer);
    }

    @Override
    public final void onTouchUp(float touchX, float touchY, int pointer,
                                int button) {
        // A drop outside the bounds reports nothing to the listener and calls the controller's
        // runAction instead.
        if (enabled && dragging) {
            dragging = false;
            if (getType().bounds.contains(touchX, touchY)) {
                setVisible(false);
                touched = true;
                Audio.playSound(Audio.drinkingSound);
                listener.onReleased(getType(), true,
                        getController());
            }
            else {
                controller.runAction();
            }
        }
    }

}
