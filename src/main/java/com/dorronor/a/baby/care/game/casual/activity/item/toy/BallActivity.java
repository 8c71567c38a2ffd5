/*
 * Ball toy for the timed action in TimedActivity: it stays hidden until accumulated deltaTime
 * exceeds 6.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.activity.item.TimedActivity;

public final class BallActivity extends TimedActivity {

    public BallActivity(ItemListener listener) {
        super(ItemType.BALL, listener);
    }

    @Override
    protected final int getDuration() {
        return 6;
    }
}
