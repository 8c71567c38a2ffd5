/*
 * Drives the game-over screen: Continue after a level with its point moves on to level 2, Continue
 * after every baby is missed replays level 2, and Menu then level 1 starts with zeroed points and
 * mistakes.
 */
package com.dorronor.app.baby.care.game.casual;

import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.OVER;
import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.READY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void continueGoesOnWithEnoughPointsElseRestartsAndMenuLeavesForAFreshLevel() {
        Phone phone = Phone.startLevel(1);
        BathTest.bathLevelOne(phone);
        assertTrue(phone.waitFor(() -> PlayScreen.state == OVER, 20));
        assertEquals(1, PlayScreen.points);
        // (700, 440) is the game-over Continue button in both cases below.
        phone.tap(700, 440);
        assertEquals(READY, PlayScreen.state);
        assertEquals(2, level(phone));
        assertEquals(0, PlayScreen.points);

        missEveryBaby(phone);
        assertEquals(0, PlayScreen.points);
        assertEquals(2, PlayScreen.mistakes);
        phone.tap(700, 440);
        assertEquals(READY, PlayScreen.state);
        assertEquals(2, level(phone));
        assertEquals(0, PlayScreen.mistakes);

        missEveryBaby(phone);
        // (110, 435) leads to the menu; (400, 430) there opens the level selector, whose (95, 93)
        // tile is level 1.
        phone.tap(110, 435);
        assertTrue(phone.screen() instanceof MenuScreen);
        phone.tap(400, 430);
        phone.tap(95, 93);
        assertEquals(READY, PlayScreen.state);
        assertEquals(0, PlayScreen.points);
        assertEquals(0, PlayScreen.mistakes);
    }

    /** Closes level 2's new-item popup, starts play and answers nobody until the game is over. */
    static void missEveryBaby(Phone phone) {
        phone.waitForBabies();
        phone.tap(600, 330);
        phone.tap(400, 300);
        assertTrue(phone.waitFor(() -> PlayScreen.state == OVER, 90));
    }

    /**
     * Reads the screen's private level field through reflection; Phone.get throws
     * IllegalArgumentException if no class in the screen's hierarchy has that field.
     */
    static int level(Phone phone) {
        return Phone.<Integer>get(phone.screen(), "level");
    }
}
