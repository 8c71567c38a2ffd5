/*
 * Mug item that plays its animation once while animating is set, keeping the sprite centred on x
 * and y, and notifies the listener when the animation finishes.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;

public final class MugActivity extends Item {

    public MugActivity(ItemListener listener) {
        super(ItemType.MUG, listener);
    }

    @Override
    public final void update(float deltaTime) {
        if (animating) {
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, 1);
            sprite.setPosition(x - sprite.getWidth() / 2f, y - sprite.getHeight() / 2f);
            if (animation.isFinished()) {
                stateTime = 0.0f;
                animating = false;
                // Returns to the frame at time 0 so the mug rests on its first frame rather than
                // the last one.
                sprite = animation.frameAtTime(stateTime, 1);
                sprite.setPosition(x - sprite.getWidth() / 2f, y - sprite.getHeight() / 2f);
                listener.onFinished(getType(), controller);
            }
        }
    }
}
