/*
 * Runs a toy action that has no animation. Once animating is set, each update hides the item and
 * adds deltaTime to stateTime until it passes the subclass duration. The item is then shown again
 * and the listener is notified.
 */
package com.dorronor.a.baby.care.game.casual.activity.item;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;

public abstract class TimedActivity extends Item {

    private final int duration;

    public TimedActivity(ItemType type, ItemListener listener) {
        super(type, listener);
        // getDuration is called while the superclass constructor runs, before subclass fields are
        // set, so overrides return a constant.
        duration = getDuration();
    }

    @Override
    public final void update(float deltaTime) {
        if (animating) {
            // The item stays hidden until the timed action has run its course.
            setVisible(false);
            stateTime += deltaTime;
            // The comparison is strict: with duration 4, the end fires on the first update whose
            // total exceeds 4.
            if (stateTime > duration) {
                animating = false;
                stateTime = 0.0f;
                setVisible(true);
                listener.onAction(BabyState.TUB_OTHER);
                listener.onFinished(getType(), controller);
            }

        }
    }

    protected abstract int getDuration();

}
