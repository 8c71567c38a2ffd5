/*
 * Starting cold shows the splash screen first, then the loading screen within 30 s and the level
 * selector within 60 s of wall time, with the menu music playing by then.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.LoadingScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashThenLoadingThenLevelSelectorWithMenuMusic() {
        Phone phone = Phone.start();
        // Checked right after Phone.start, before any call to frame.
        assertTrue(phone.screen() instanceof SplashScreen);
        assertTrue(phone.waitFor(() -> phone.screen() instanceof LoadingScreen, 30));
        assertTrue(phone.waitFor(() -> phone.screen() instanceof LevelSelectScreen, 60));
        assertTrue(Audio.menuMusic.isPlaying());
    }
}
