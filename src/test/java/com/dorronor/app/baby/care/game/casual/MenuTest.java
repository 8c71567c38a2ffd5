/*
 * Reaches the menu from a paused level 1 and checks its music and sound toggles against Settings
 * and the menu music, then its play strip.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void soundAndMusicTogglesThenPlayStripOpensTheLevelSelector() {
        Phone phone = Phone.startLevel(1);
        // BACK pauses the play screen; (405, 270) on the pause panel opens the menu.
        phone.back();
        phone.tap(405, 270);
        assertTrue(phone.screen() instanceof MenuScreen);
        assertTrue(Audio.menuMusic.isPlaying());

        // (725, 50) toggles music; turning it off has to stop the menu music at once, and turning
        // it on restarts it.
        phone.tap(725, 50);
        assertFalse(Settings.getInstance().isMusicOn());
        assertFalse(Audio.menuMusic.isPlaying());
        phone.tap(725, 50);
        assertTrue(Settings.getInstance().isMusicOn());
        assertTrue(Audio.menuMusic.isPlaying());
        phone.tap(75, 50);
        assertFalse(Settings.getInstance().isSoundOn());

        phone.tap(400, 430);
        assertTrue(phone.screen() instanceof LevelSelectScreen);
    }
}
