/*
 * Plays level 1's bath station end to end through Phone: wakes a baby into the bathroom, checks
 * that a drop out of task order is refused, completes tap, mug and towel, then drags the baby out
 * for the point. bathLevelOne is shared with GameOverTest and UnlockTest.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.actors.TaskSequence;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BathTest {
    @Test
    public void bathTheBabyInTaskOrderThenDragItAwayForAPoint() {
        Phone phone = Phone.startLevel(1);
        bathLevelOne(phone);
        assertTrue(phone.waitFor(() -> PlayScreen.state == PlayScreen.GameState.OVER, 20));
        // The refused mug drop is not counted as a mistake.
        assertEquals(0, PlayScreen.mistakes);
    }

    /** Starts level 1 and bathes its baby: tap, a wrong drop, mug, towel, then drags it away. */
    static void bathLevelOne(Phone phone) {
        Baby baby = phone.waitForBabies().get(0);
        phone.tap(400, 300);
        assertEquals(PlayScreen.GameState.RUNNING, PlayScreen.state);
        // Drags are only sent once the baby's touchEnabled flag is true.
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 10));

        phone.drag(140, 80, 200, 200, 250, 340);
        assertEquals(BabyState.Wake_up_BATHROOM, baby.getState());
        TaskSequence station = Phone.get(baby, "station");
        assertEquals(ItemType.TAP, station.getCurrentTask());

        Item mug = phone.item(ItemType.MUG);
        // The mug goes in before the tap is done: the task stays TAP, the mug is left more than 1
        // px from its home y, then is back on exactly homeY within 5 s.
        phone.drag(310, 460, 280, 300, 260, 235);
        assertEquals(ItemType.TAP, station.getCurrentTask());
        assertNotEquals(ItemType.MUG.homeY, Phone.<Float>get(mug, "y"), 1);
        assertTrue(phone.waitFor(() -> Phone.<Float>get(mug, "y") == ItemType.MUG.homeY, 5));

        phone.tap(350, 330);
        assertEquals(ItemType.MUG, station.getCurrentTask());
        assertTrue(phone.waitFor(() -> mug.isEnabled(), 10));
        phone.drag(310, 460, 280, 300, 260, 235);
        assertEquals(ItemType.TOWEL, station.getCurrentTask());
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.NEED_TOWEL, 10));

        // 27 points: a press at (30, 370), then 26 moves along y = 310 alternating x 250 and 230
        // (i % 4 is 2, then 0), one frame per move.
        float[] towel = new float[54];
        towel[0] = 30; towel[1] = 370;
        for (int i = 2; i < towel.length; i += 2) { towel[i] = 230 + i % 4 * 10; towel[i + 1] = 310; }
        phone.drag(towel);
        assertTrue(station.isComplete());
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.COMPLETED_BATHROOM, 10));

        // Dragging the finished baby upward out of the room earns the point and sends it back to
        // Sleeping.
        phone.drag(250, 350, 250, 250, 250, 200);
        assertEquals(1, PlayScreen.points);
        assertEquals(BabyState.Sleeping, baby.getState());
    }
}
