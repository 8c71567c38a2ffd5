/*
 * On level 2 a baby taken to the play room takes the ball, which hides while the baby plays and
 * then comes back to its home spot; the toy zone then finishes the baby for a point.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayRoomTest {
    @Test
    public void ballHidesWhileTheBabyPlaysThenReturnsThenTheToyZone() {
        Phone phone = Phone.startLevel(2);
        Baby baby = phone.waitForBabies().get(0);
        // (600, 330) closes level 2's new-item popup before the tap that starts play.
        phone.tap(600, 330);
        phone.tap(400, 300);
        assertEquals(PlayScreen.GameState.RUNNING, PlayScreen.state);
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 10));
        phone.drag(140, 80, 400, 200, 650, 310);
        assertEquals(BabyState.Wake_up, baby.getState());

        Item ball = phone.item(ItemType.BALL);
        phone.drag(745, 430, 700, 380, 620, 330);
        // One extra frame runs before the ball is checked, so the assert does not depend on the
        // drop's own frame hiding it.
        phone.frame();
        assertFalse(ball.isVisible());
        assertEquals(BabyState.BALL, baby.getState());
        assertTrue(phone.waitFor(() -> ball.isVisible(), 15));
        // Float == needs the ball exactly on homeX and homeY, so it has to finish its return, not
        // just be close.
        assertTrue(phone.waitFor(() -> Phone.<Float>get(ball, "x") == ItemType.BALL.homeX
                && Phone.<Float>get(ball, "y") == ItemType.BALL.homeY, 5));

        phone.drag(650, 370, 680, 390, 700, 400);
        assertEquals(BabyState.TOY, baby.getState());
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.COMPLETED_OTHER, 15));
        phone.drag(705, 365, 500, 250, 400, 200);
        assertEquals(1, PlayScreen.points);
    }
}
