/*
 * On level 18 the first baby is fed milk from a bottle and the third is fed corn with a spoon;
 * each finished baby is dragged away for a point, so points go 1, then 2.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void milkThenBottleForOneBabyCornThenSpoonForAnother() {
        Phone phone = Phone.startLevel(18);
        List<Baby> babies = phone.waitForBabies();
        phone.tap(400, 300);
        Baby milkBaby = babies.get(0), cornBaby = babies.get(2);
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(milkBaby, "touchEnabled"), 10));
        phone.drag(140, 80, 200, 200, 200, 300);
        assertEquals(BabyState.Wake_up, milkBaby.getState());

        // The MILK_BOTTLE item keeps the bottle as a separate Item in its bottle field; that is
        // the one dragged to the baby once it is enabled and has stopped animating.
        Item bottle = Phone.get(phone.item(ItemType.MILK_BOTTLE), "bottle");
        phone.drag(10, 350, 150, 340, 250, 330);
        assertTrue(phone.waitFor(() -> bottle.isEnabled() && !Phone.<Boolean>get(bottle, "animating"), 10));
        phone.drag(260, 365, 255, 362, 250, 360);
        assertEquals(BabyState.MILK, milkBaby.getState());
        assertTrue(phone.waitFor(() -> milkBaby.getState() == BabyState.COMPLETED_OTHER, 10));
        phone.drag(200, 360, 200, 250, 200, 200);
        assertEquals(1, PlayScreen.points);

        // waitFor counts wall-clock seconds while running 16 ms frames, so these limits bound test
        // time, not game time.
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(cornBaby, "touchEnabled"), 15));
        phone.drag(540, 80, 300, 200, 200, 300);
        Item corn = phone.item(ItemType.CORN), spoon = phone.item(ItemType.SPOON);
        phone.drag(290, 340, 295, 335, 300, 330);
        // Float == is exact here: the corn must be back on ItemType.CORN.homeX, not just near it.
        assertTrue(phone.waitFor(() -> spoon.isEnabled() && Phone.<Float>get(corn, "x") == ItemType.CORN.homeX, 15));
        phone.drag(90, 395, 150, 380, 200, 360);
        assertTrue(phone.waitFor(() -> cornBaby.getState() == BabyState.COMPLETED_OTHER, 10));
        phone.drag(200, 360, 200, 250, 200, 200);
        assertEquals(2, PlayScreen.points);
    }
}
