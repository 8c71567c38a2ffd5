package com.dorronor.app.baby.care.game.casual;

import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.OVER;
import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.READY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void continueGoesOnWithEnoughPointsElseRestartsAndMenuLeaves() {
        Phone phone = Phone.start();
        assertTrue(phone.waitFor(() -> phone.screen() instanceof LevelSelectScreen, 60));
        phone.tap(95, 93);
        phone.waitForBabies();
        phone.tap(400, 300);
        assertTrue(phone.waitFor(() -> PlayScreen.state == OVER, 60));
        assertEquals(1, PlayScreen.mistakes);
        assertEquals(0, PlayScreen.points);
        phone.tap(700, 440);
        assertEquals(READY, PlayScreen.state);
        assertEquals(1, level(phone));
        assertEquals(0, PlayScreen.mistakes);

        Baby baby = phone.waitForBabies().get(0);
        phone.tap(400, 300);
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 10));
        phone.drag(140, 80, 200, 200, 250, 340);
        phone.tap(350, 330);
        Item mug = Phone.<List<Item>>get(Phone.get(baby, "currentRoom"), "items").get(1);
        assertTrue(phone.waitFor(() -> mug.isEnabled(), 10));
        phone.drag(310, 460, 280, 300, 260, 235);
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.NEED_TOWEL, 10));
        float[] towel = new float[54];
        towel[0] = 30; towel[1] = 370;
        for (int i = 2; i < towel.length; i += 2) { towel[i] = 230 + i % 4 * 10; towel[i + 1] = 310; }
        phone.drag(towel);
        assertTrue(phone.waitFor(() -> baby.getState() == BabyState.COMPLETED_BATHROOM, 10));
        phone.drag(250, 350, 250, 250, 250, 200);
        assertTrue(phone.waitFor(() -> PlayScreen.state == OVER, 20));
        assertEquals(1, PlayScreen.points);
        phone.tap(700, 440);
        assertEquals(READY, PlayScreen.state);
        assertEquals(2, level(phone));
        assertEquals(0, PlayScreen.points);

        phone.waitForBabies();
        phone.tap(600, 400);
        phone.tap(400, 300);
        assertTrue(phone.waitFor(() -> PlayScreen.state == OVER, 90));
        phone.tap(110, 435);
        assertTrue(phone.screen() instanceof MenuScreen);
    }

    static int level(Phone phone) {
        return Phone.<Integer>get(phone.screen(), "level");
    }
}
