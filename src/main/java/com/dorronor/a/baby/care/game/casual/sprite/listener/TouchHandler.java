/*
 * Receives touch down, up and drag events with their coordinates and pointer index.
 */
package com.dorronor.a.baby.care.game.casual.sprite.listener;

public interface TouchHandler {

    void onTouchDown(float x, float y, int pointer, int button);

    void onTouchUp(float x, float y, int pointer, int button);

    void onDragged(float x, float y, int pointer);

}
