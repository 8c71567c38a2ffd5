/*
 * Finishing level 1 and pressing Continue moves play to level 2, and that level is then open on
 * the level selector, reached through BACK, the menu and its play strip.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    @Test
    public void finishingLevelOneAndContinuingUnlocksLevelTwo() {
        Phone phone = Phone.startLevel(1);
        BathTest.bathLevelOne(phone);
        assertTrue(phone.waitFor(() -> PlayScreen.state == PlayScreen.GameState.OVER, 20));
        phone.tap(700, 440);
        assertEquals(2, (int) Phone.<Integer>get(phone.screen(), "level"));

        phone.back();
        assertEquals(PlayScreen.GameState.PAUSED, PlayScreen.state);
        phone.tap(405, 270);
        assertTrue(phone.screen() instanceof MenuScreen);
        phone.tap(400, 430);
        assertTrue(phone.screen() instanceof LevelSelectScreen);
        // (300, 93) is level 2's tile in Phone.startLevel's grid, the one ChooseLevelTest finds
        // locked; here it opens the play screen on level 2.
        phone.tap(300, 93);
        assertTrue(phone.screen() instanceof PlayScreen);
        assertEquals(2, (int) Phone.<Integer>get(phone.screen(), "level"));
    }
}
