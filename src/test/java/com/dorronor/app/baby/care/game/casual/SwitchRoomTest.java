/*
 * Level 9 opens with the bathroom and play room on screen; the switch icon swaps the bathroom for
 * the kitchen, where a baby is fed with the spoon and dragged away for a point.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.actors.Environment;
import com.dorronor.a.baby.care.game.casual.actors.Environment.RoomType;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchRoomTest {
    @Test
    public void theSwitchIconSwapsTheBathroomForTheKitchenWhereABabyIsFed() {
        Phone phone = Phone.startLevel(9);
        Baby baby = phone.waitForBabies().get(0);
        // activeRooms is read once and kept: the later assert sees the swap, so the world changes
        // this same list rather than replacing it.
        List<Environment> onScreen = Phone.get(Phone.get(phone.screen(), "world"), "activeRooms");
        assertEquals(List.of(RoomType.BATH_ROOM, RoomType.PLAYING_ROOM), types(onScreen));
        phone.tap(400, 300);

        // (50, 430) is the switch icon.
        phone.tap(50, 430);
        phone.frame();
        // The play room moves to the front and the kitchen takes second place, the one checked as
        // active.
        assertEquals(List.of(RoomType.PLAYING_ROOM, RoomType.KITCHEN), types(onScreen));
        assertTrue(onScreen.get(1).active);

        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 10));
        phone.drag(140, 80, 200, 200, 200, 300);
        assertEquals(BabyState.Wake_up, baby.getState());
        Item spoon = phone.item(ItemType.SPOON);
        phone.drag(10, 350, 150, 340, 250, 330);
        assertTrue(phone.waitFor(() -> spoon.isEnabled(), 15));
        phone.drag(90, 395, 150, 380, 200, 360);
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.COMPLETED_OTHER, 10));
        phone.drag(200, 360, 200, 250, 200, 200);
        assertEquals(1, PlayScreen.points);
    }

    /**
     * Maps rooms to their roomType in list order, so the asserts check order as well as which
     * rooms are present.
     */
    private static List<RoomType> types(List<Environment> rooms) {
        return rooms.stream().map(room -> room.roomType).collect(Collectors.toList());
    }
}
