/*
 * A woken baby left alone on level 1 costs one mistake and cries with the crying music playing
 * while the game keeps running; soon after, the game ends OVER with no points.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.actors.Baby;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor.BabyState;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissBabyTest {
    @Test
    public void unansweredBabyCriesLeavesAndEndsTheGame() {
        Phone phone = Phone.startLevel(1);
        Baby baby = phone.waitForBabies().get(0);
        phone.tap(400, 240);
        assertTrue(phone.waitFor(() -> Phone.<Boolean>get(baby, "touchEnabled"), 10));
        assertEquals(0, PlayScreen.mistakes);

        // Nothing is touched after the baby wakes, so the mistake comes only from waiting; 20 s is
        // wall time.
        assertTrue(phone.waitFor(() -> PlayScreen.mistakes == 1, 20));
        assertEquals(BabyState.CRYING_Other, baby.getState());
        assertTrue(Audio.cryingMusic.isPlaying());
        // One miss alone does not end the game here.
        assertEquals(PlayScreen.GameState.RUNNING, PlayScreen.state);
        assertTrue(phone.waitFor(() -> PlayScreen.state == PlayScreen.GameState.OVER, 20));
        assertEquals(0, PlayScreen.points);
    }
}
