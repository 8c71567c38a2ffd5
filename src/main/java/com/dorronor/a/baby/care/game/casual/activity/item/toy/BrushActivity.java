/*
 * Brush that scrubs by dragging. A press on the sprite starts a drag only while the brush sits at
 * its home spot. Each drag step with the touch inside targetBounds counts up, and release reports
 * success once the count passes 20. While dragging, draw adds a soap bubble if the listener
 * allowed the action.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class BrushActivity extends Item {

    /**
     * Number of drag events whose touch point lay inside targetBounds during the current drag; it
     * is cleared on every touch up.
     */
    int dragCount;
    private boolean showSprite;
    private float offsetX, offsetY;

    public BrushActivity(ItemListener listener) {
        super(ItemType.BRUSH, listener);
    }

    @Override
    public final void onTouchDown(float touchX, float touchY, int pointer,
                                  int button) {
        // homeX and homeY are compared as exact floats, so a brush that has not been put back home
        // cannot be picked up.
        if (
                sprite != null && enabled &&
                x == getType().homeX && y == getType().homeY &&
                sprite.getBoundingRectangle().contains(touchX, touchY)
                ) {
            dragging = true;
            // Offset from the touch to the item centre, so the brush keeps its grab point instead
            // of jumping under the finger.
            offsetX = x - touchX;
            offsetY = y - touchY;
            showSprite = listener.canPerform(getType());
        }
    }

    @Override
    public final void onTouchUp(float touchX, float touchY, int pointer,
                                int button) {
        if (dragging) {
            dragging = false;
            if (targetBounds == null) {
                throw new NullPointerException("Target Bounds Cannot be null");
            }
            // Needs at least 21 counted drag events; with exactly 20 steps inside the target the
            // release reports false.
            if (dragCount > 20) {
                listener.onReleased(getType(), true,
                        controller);
            }
            else {
                listener.onReleased(getType(), false,
                        controller);
            }
        }
        showSprite = false;
        dragCount = 0;
    }

    @Override
    public final void onDragged(float touchX, float touchY, int pointer) {
        if (enabled && dragging) {
            if (targetBounds == null) {
                throw new NullPointerException("Target Bounds Cannot be null");
            }
            x = offsetX + touchX;
            y = offsetY + touchY;
            if (targetBounds.contains(touchX, touchY)) {
                dragCount++;
            }
            if (sprite != null) {
                sprite.setPosition(x - sprite.getWidth() / 2f,
                        y - sprite.getHeight() / 2f);
            }
        }
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        super.draw(spriteBatch);
        // The bubble appears only after the first counted step, and only when canPerform returned
        // true at touch down.
        if (dragCount > 0 && showSprite) {
            Sprite sprite = SpriteCache.soapBubbleAnimation.tick(0);
            sprite.setPosition(200, 150);
            sprite.draw(spriteBatch);
        }
    }
}
