/*
 * Runs the toy item's animation when it is triggered and tells the listener once it completes.
 */
package com.dorronor.baby.care.game.casual.items;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase;

public final class ToyItem extends Item {

    public ToyItem(ItemListener listener) {
        super(ItemBase.ItemType.TOY, listener);
    }

    @Override
    public void update(float deltaTime) {
        if (animating) {
            // Set animation to current sprite.
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, 1);

            // Set sprite position
            sprite.setPosition(x - sprite.getWidth() / 2, y - sprite.getHeight() / 2);
            // Clearing animating first stops further frame updates, and the listener is then told
            // which item type finished.
            if (animation.isFinished()) {
                animating = false;
                listener.onFinished(getType(), controller);
            }
        }
    }
}
