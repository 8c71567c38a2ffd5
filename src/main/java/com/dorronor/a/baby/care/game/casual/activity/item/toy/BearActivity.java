/*
 * Bear toy for the timed action in TimedActivity: it stays hidden until accumulated deltaTime
 * exceeds 4.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.activity.item.TimedActivity;

public final class BearActivity extends TimedActivity {

    public BearActivity(ItemListener listener) {
        super(ItemType.BEAR, listener);
    }

    @Override
    protected final int getDuration() {
        return 4;
    }
}
