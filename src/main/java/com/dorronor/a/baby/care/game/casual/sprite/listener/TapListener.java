/*
 * Callback that receives the coordinates of a single tap.
 */
package com.dorronor.a.baby.care.game.casual.sprite.listener;

public interface TapListener {
    void onTap(float pointerX, float pointerY);
}
