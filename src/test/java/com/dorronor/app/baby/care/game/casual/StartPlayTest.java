/*
 * Level 2 opens with a new-item popup held in the world's itemBubble field; only a tap on its
 * panel closes it, and play stays READY until a separate tap.
 */
package com.dorronor.app.baby.care.game.casual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPlayTest {
    @Test
    public void newItemPopupClosesOnlyOnItsPanelThenATapStartsPlay() {
        Phone phone = Phone.startLevel(2);
        Object level = Phone.get(phone.screen(), "world");
        assertNotNull(Phone.get(level, "itemBubble"));

        // play(1) runs 63 frames, since the loop goes on while i is below 62.5.
        phone.play(1);
        phone.tap(200, 240);
        assertEquals(PlayScreen.GameState.READY, PlayScreen.state);
        assertNotNull(Phone.get(level, "itemBubble"));
        phone.tap(600, 330);
        assertNull(Phone.get(level, "itemBubble"));
        assertEquals(PlayScreen.GameState.READY, PlayScreen.state);

        // Another second shows that closing the popup does not start play by itself.
        phone.play(1);
        assertEquals(PlayScreen.GameState.READY, PlayScreen.state);
        phone.tap(400, 240);
        assertEquals(PlayScreen.GameState.RUNNING, PlayScreen.state);
    }
}
