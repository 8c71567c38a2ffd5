/*
 * Drives FrameAnimation and TaskSequence directly with chosen times, without Robolectric,
 * comparing frames and callbacks with exact values.
 */
package com.dorronor.app.baby.care.game.casual;

import static com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType.MUG;
import static com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType.TAP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronor.a.baby.care.game.casual.actors.CloudMessage.MessageType;
import com.dorronor.a.baby.care.game.casual.actors.Environment.RoomType;
import com.dorronor.a.baby.care.game.casual.actors.TaskSequence;
import com.dorronor.a.baby.care.game.casual.anim.FrameAnimation;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The rules the game rests on: how frame animations end, and how long a baby may stay unfinished in its room. */
public class RulesTest {
    @Test
    public void playOnceStopsOnTheLastFrameLoopWrapsBounceComesBack() {
        // In mode 1, time 7 is past all three frames: the last one is held, and the animation is
        // finished but not restarted.
        FrameAnimation<Integer> animation = new FrameAnimation<>(1f, new Integer[] {0, 1, 2});
        assertEquals(2, (int) animation.frameAtTime(7, 1));
        assertTrue(animation.isFinished());
        assertFalse(animation.isRestarted());
        // Mode 0 wraps: time 7 gives frame 1, which is 7 mod 3 when each frame lasts 1f.
        assertEquals(1, (int) animation.frameAtTime(7, 0));
        // Mode 2 turns back: times 1.5 and 4 both give frame 1, and time 5 reaches frame 0, where
        // isRestarted first reads true.
        assertEquals(1, (int) animation.frameAtTime(1.5f, 2));
        assertFalse(animation.isFinished());
        assertEquals(1, (int) animation.frameAtTime(4, 2));
        assertFalse(animation.isRestarted());
        assertEquals(0, (int) animation.frameAtTime(5, 2));
        assertTrue(animation.isRestarted());
    }

    @Test
    public void aBabyLeftUnfinishedInItsRoomTimesOutAfterTheRoomTime() {
        List<String> events = new ArrayList<>();
        // TAP then MUG in the bathroom: asks after 2 s, waits 3 s, then 10 s in the room.
        TaskSequence inRoom = new TaskSequence(List.of(TAP, MUG), 2, 3, 10, RoomType.BATH_ROOM, List.of(MessageType.BATH));
        inRoom.setListener(new TaskSequence.TaskCallback() {
            public void onReady() { events.add("ready"); }
            public void onTimeout() { events.add("timeout"); }
        });
        inRoom.start();
        // 2.5 s is past the 2 s before asking, so onReady fires once.
        inRoom.advance(2.5f);
        assertEquals(List.of("ready"), events);
        // advanceIfCurrent(TAP) returning true means TAP was the current task; after cancel, the 3
        // s wait raises nothing during the next 9 s.
        inRoom.cancel();
        assertTrue(inRoom.advanceIfCurrent(TAP));
        inRoom.advance(9);
        assertEquals(List.of("ready"), events);
        // 9 + 1.5 = 10.5 s passes the 10 s room time and fires onTimeout; the current task then
        // reads TAP again.
        inRoom.advance(1.5f);
        assertEquals(List.of("ready", "timeout"), events);
        assertEquals(TAP, inRoom.getCurrentTask());
    }

    @Test
    public void aBabyDoneButLeftInItsRoomTimesOutOnceWithOrWithoutAListener() {
        List<String> events = new ArrayList<>();
        TaskSequence done = new TaskSequence(List.of(TAP), 2, 3, 10, RoomType.BATH_ROOM, List.of(MessageType.BATH));
        done.setListener(new TaskSequence.TaskCallback() {
            public void onReady() { events.add("ready"); }
            public void onTimeout() { events.add("timeout"); }
        });
        TaskSequence unheard = new TaskSequence(List.of(TAP), 2, 3, 10, RoomType.BATH_ROOM, List.of(MessageType.BATH));
        // Each sequence finishes its only task, then stays 22 s in two steps of 11: done reports a
        // single timeout, and unheard, with no listener, must get through without throwing.
        for (TaskSequence sequence : List.of(done, unheard)) {
            sequence.cancel();
            assertTrue(sequence.advanceIfCurrent(TAP));
            sequence.advance(11);
            sequence.advance(11);
        }
        assertEquals(List.of("timeout"), events);
    }
}
