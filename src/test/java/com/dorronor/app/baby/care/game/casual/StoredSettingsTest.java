/*
 * Settings stored as off before launch must be what the game starts with: music and sound read as
 * off, and the menu music stays silent on the level selector.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {
    @Test
    public void firstLaunchStartsWithTheStoredMusicAndSoundOff() {
        // Written before Phone.start so the values are in place when the game first loads its
        // settings; commit writes them at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("BABY CARE", 0).edit()
                .putBoolean("MUSIC", false).putBoolean("SOUND", false).commit();
        Phone phone = Phone.start();
        assertTrue(phone.waitFor(() -> phone.screen() instanceof LevelSelectScreen, 60));
        assertFalse(Settings.getInstance().isMusicOn());
        assertFalse(Settings.getInstance().isSoundOn());
        assertFalse(Audio.menuMusic.isPlaying());
    }
}
