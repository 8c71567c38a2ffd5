/*
 * Level 3's second baby goes through a station whose asserted steps are BED, then POWDER, then BED
 * again, with a chair visit between; each drag is checked against the baby's state and the
 * station's current task.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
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
public class BedtimeTest {
    @Test
    public void onTheBedThenPowderThenChairThenBackToBedThenDragAwayForAPoint() {
        Phone phone = Phone.startLevel(3);
        Baby baby = phone.waitForBabies().get(1);
        phone.tap(400, 300);
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 15));
        phone.drag(340, 80, 500, 200, 700, 230);
        TaskSequence station = Phone.get(baby, "station");
        assertEquals(ItemType.BED, station.getCurrentTask());

        phone.drag(710, 290, 705, 260, 700, 230);
        assertEquals(ItemType.POWDER, station.getCurrentTask());
        assertEquals(BabyState.TUB_OTHER, baby.getState());

        phone.drag(710, 290, 600, 350, 460, 400);
        assertEquals(BabyState.POWDER, baby.getState());
        // After the powder drop the baby takes no touches until touchEnabled returns, so the next
        // drag must wait for it.
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 15));

        phone.drag(465, 470, 550, 430, 650, 400);
        assertEquals(BabyState.CHAIR, baby.getState());
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 15));
        assertEquals(ItemType.BED, station.getCurrentTask());

        // Back on the bed, the baby is done; the chair is still showing an animation other than
        // its type's own.
        phone.drag(587, 365, 650, 300, 700, 230);
        assertEquals(BabyState.COMPLETED_OTHER, baby.getState());
        Item chair = phone.item(ItemType.CHAIR);
        assertNotSame(ItemType.CHAIR.animation, Phone.get(chair, "animation"));
        // Dragging the baby out gives the point and puts the chair back on the very animation
        // object its ItemType holds, hence assertSame.
        phone.drag(710, 290, 500, 250, 400, 200);
        assertEquals(1, PlayScreen.points);
        assertSame(ItemType.CHAIR.animation, Phone.get(chair, "animation"));
    }
}
