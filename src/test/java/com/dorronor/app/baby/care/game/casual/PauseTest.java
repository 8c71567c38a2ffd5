/*
 * Pauses level 1 with the on-screen button and with BACK, and checks the pause panel: resume,
 * music and sound toggles, restart and menu.
 */
package com.dorronor.app.baby.care.game.casual;

import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.PAUSED;
import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.READY;
import static com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen.GameState.RUNNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseByButtonOrBackThenResumeTogglesRestartAndMenu() {
        Phone phone = Phone.startLevel(1);
        phone.tap(400, 300);
        assertEquals(RUNNING, PlayScreen.state);
        phone.tap(750, 20);
        assertEquals(PAUSED, PlayScreen.state);
        // (405, 210) resumes, but only to READY; a further tap at (400, 300) is needed to run
        // again.
        phone.tap(405, 210);
        assertEquals(READY, PlayScreen.state);
        phone.tap(400, 300);
        assertEquals(RUNNING, PlayScreen.state);
        phone.back();
        assertEquals(PAUSED, PlayScreen.state);

        // The pause panel's music and sound toggles sit where the menu's do, at (725, 50) and (75,
        // 50).
        phone.tap(725, 50);
        assertFalse(Settings.getInstance().isMusicOn());
        phone.tap(405, 210);
        phone.tap(400, 300);
        // play(0.5) runs 32 frames (0.5 * 1000 / 16 = 31.25, and the loop runs while i is below
        // that), so the music has had frames to follow the setting before it is read.
        phone.play(0.5);
        assertEquals(RUNNING, PlayScreen.state);
        assertFalse(Audio.gameplayMusic.isPlaying());
        phone.tap(750, 20);
        phone.tap(725, 50);
        assertTrue(Settings.getInstance().isMusicOn());
        phone.tap(405, 210);
        phone.tap(400, 300);
        phone.play(0.5);
        assertTrue(Audio.gameplayMusic.isPlaying());
        phone.tap(750, 20);
        phone.tap(75, 50);
        assertFalse(Settings.getInstance().isSoundOn());

        phone.tap(405, 210);
        phone.tap(400, 300);
        // With sound off a mistake still counts; 60 s of wall time allows for the baby to wake and
        // be missed.
        assertTrue(phone.waitFor(() -> PlayScreen.mistakes == 1, 60));
        phone.tap(750, 20);
        // Kept to show that restart at (405, 330) builds a new world object rather than resetting
        // the old one.
        Object world = Phone.get(phone.screen(), "world");
        phone.tap(405, 330);
        assertEquals(READY, PlayScreen.state);
        assertEquals(0, PlayScreen.mistakes);
        assertEquals(0, PlayScreen.points);
        assertEquals(1, (int) Phone.<Integer>get(phone.screen(), "level"));
        assertNotSame(world, Phone.get(phone.screen(), "world"));

        phone.back();
        phone.tap(405, 270);
        assertTrue(phone.screen() instanceof MenuScreen);
    }
}
