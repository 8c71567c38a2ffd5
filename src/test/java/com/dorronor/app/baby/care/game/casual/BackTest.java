/*
 * BACK during play only pauses and saves nothing; on the menu or on the level selector it writes
 * sound, music and level to the "BABY CARE" preferences and finishes the activity.
 */
package com.dorronor.app.baby.care.game.casual;

import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.PAUSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backOnMenuOrLevelSelectorSavesSettingsAndFinishesElsewhereNeither() {
        // Mode 0 is Context.MODE_PRIVATE; the name has to match the file the game writes its
        // settings to.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BABY CARE", 0);
        Phone phone = Phone.startLevel(1);
        phone.back();
        assertEquals(PAUSED, PlayScreen.state);
        assertFalse(prefs.contains("SOUND"));
        assertFalse(phone.activity.isFinishing());

        phone.tap(405, 270);
        assertTrue(phone.screen() instanceof MenuScreen);
        // (75, 50) is the menu's sound toggle, so SOUND is expected to be saved as false; LEVEL is
        // 1 because startLevel(1) set it.
        phone.tap(75, 50);
        phone.back();
        assertFalse(prefs.getBoolean("SOUND", true));
        assertTrue(prefs.getBoolean("MUSIC", false));
        assertEquals(1, prefs.getInt("LEVEL", 0));
        assertTrue(phone.activity.isFinishing());

        // Even with the file cleared, the second launch is expected to write the sound-off and
        // level values set during the first.
        prefs.edit().clear().commit();
        Phone again = Phone.start();
        assertTrue(again.waitFor(() -> again.screen() instanceof LevelSelectScreen, 60));
        again.back();
        assertFalse(prefs.getBoolean("SOUND", true));
        assertTrue(prefs.getBoolean("MUSIC", false));
        assertEquals(1, prefs.getInt("LEVEL", 0));
        assertTrue(again.activity.isFinishing());
    }
}
