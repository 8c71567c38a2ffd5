/*
 * Maps elapsed time to a frame of a fixed array by dividing it by the frame duration, then shaping
 * that raw index by a play mode. frameAtTime takes the time from the caller, while tick adds the
 * libGDX frame delta to the stored time. Both store the index and time that isFinished and
 * isRestarted later read.
 */
package com.dorronor.a.baby.care.game.casual.anim;

import com.badlogic.gdx.Gdx;

public final class FrameAnimation<T> {

    private final T[] frames;
    private final float frameDuration;

    private float elapsed = 0;
    private int index;

    public FrameAnimation(float frameDuration, T[] frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    /**
     * The stored time is replaced, not added to. For example, at 0.25 s with 0.1 s frames the raw
     * index is 2. A mode other than 0, 1 or 2 leaves the raw index as is, so it can pass the array
     * end.
     */
    public T frameAtTime(float elapsed, int mode) {

        this.elapsed = elapsed;
        index = (int) (this.elapsed / frameDuration);

        int size = frames.length;
        switch (mode) {

            // play once, stop on last frame
            case 1:
                index = Math.min(size - 1, index);
                break;

            // loop
            case 0:
                index = index % size;
                break;

            // play forward, then backward once finished
            case 2:
                // This traces four frames after the end. Index 4 gives 3 and index 5 gives 2.
                // Index 7 gives 0, and index 8 gives 3 again, so the backward sweep repeats.
                if (isFinished()) {
                    index = Math.max(0, size - 1 - (index % frames.length));
                } else index = Math.min(size - 1, index);
                break;
        }

        return frames[index];
    }

    /**
     * This is the same mapping as frameAtTime, but time accumulates across calls from the graphics
     * delta.
     */
    public T tick(int mode) {
        this.elapsed += Gdx.graphics.getDeltaTime();
        this.index = (int) (this.elapsed / frameDuration);

        int size = frames.length;
        switch (mode) {

            // play once, stop on last frame
            case 1:
                index = Math.min(size - 1, index);
                break;

            // loop
            case 0:
                index = index % size;
                break;

            // play forward, then backward once finished
            case 2:
                if (isFinished()) {
                    index = Math.max(0, size - 1 - (index % frames.length));
                } else index = Math.min(size - 1, index);
                break;
        }

        return frames[index];
    }

    /* Util Functions */
    public boolean isFinished() {
        // This is true once the raw index passes the last frame, e.g. index 4 of four frames.
        return (int) (elapsed / frameDuration) > frames.length - 1;
    }

    public boolean isRestarted() {
        return isFinished() && index == 0;
    }

    public void reset() {
        elapsed = 0;
    }
}
