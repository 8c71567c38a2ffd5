/*
 * On the level selector a locked tile does nothing, while level 1 opens the play screen and shows
 * a "Making Level" progress dialog that closes once the babies are loaded, leaving play READY.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseLevelTest {
    @Test
    public void lockedLevelStaysAndLevelOneOpensWhileMakingLevelShows() {
        Phone phone = Phone.start();
        assertTrue(phone.waitFor(() -> phone.screen() instanceof LevelSelectScreen, 60));
        // Tiles follow Phone.startLevel's grid: level n sits at ((n-1) % 4 * 205 + 95, (n-1) / 4 *
        // 80 + 93), so this is level 2 and (95, 93) is level 1.
        phone.tap(300, 93);
        assertTrue(phone.screen() instanceof LevelSelectScreen);

        phone.tap(95, 93);
        assertTrue(phone.screen() instanceof PlayScreen);
        // navigator is the LoadingPresenter that MainActivity passed to Game.
        LoadingPresenter presenter = (LoadingPresenter) phone.game().navigator;
        assertTrue(phone.waitFor(() -> ShadowDialog.getLatestDialog() == presenter.progressDialog, 10));
        assertEquals("Making Level", shadowOf(presenter.progressDialog).getTitle().toString());
        phone.waitForBabies();
        assertTrue(phone.waitFor(() -> !presenter.progressDialog.isShowing(), 10));
        assertSame(PlayScreen.GameState.READY, PlayScreen.state);
    }
}
