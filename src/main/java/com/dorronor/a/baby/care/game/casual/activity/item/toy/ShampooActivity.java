/*
 * Shampoo item that plays its animation once while animating is set. When the animation finishes,
 * it rests on the frame at time 0 and notifies the listener. Touch handling is the base Item
 * behaviour.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;

public final class ShampooActivity extends Item {

    public ShampooActivity(ItemListener listener) {
        super(ItemType.SHAMPOO, listener);
    }

    @Override
    public final void onTouchDown(float touchX, float touchY, int pointer,
                                  int button) {
        super.onTouchDown(touchX, touchY, pointer, button);
    }

    @Override
    public final void update(float deltaTime) {
        if (animating) {
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, 1);
            sprite.setPosition(x - sprite.getWidth() / 2f,
                    y - sprite.getHeight() / 2f);
            if (animation.isFinished()) {
                stateTime = 0.0f;
                // Resetting to time 0 before clearing animating leaves the bottle showing its
                // first frame for later draws.
                sprite = animation.frameAtTime(stateTime, 1);
                sprite.setPosition(x - sprite.getWidth() / 2f,
                        y - sprite.getHeight() / 2f);
                animating = false;
                listener.onFinished(getType(), controller);
            }
        }
    }

}
