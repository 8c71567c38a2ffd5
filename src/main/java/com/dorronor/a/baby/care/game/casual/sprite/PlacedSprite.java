/*
 * Base for anything drawn as one sprite with its own x and y position, which subclasses keep in
 * step with the sprite.
 */
package com.dorronor.a.baby.care.game.casual.sprite;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class PlacedSprite {
    protected Sprite sprite = null;
    protected float x;
    protected float y;

    public PlacedSprite(float startX, float startY) {
        this.x = startX;
        this.y = startY;
    }

    /**
     * The sprite starts null, so it must be assigned before this runs; otherwise this throws.
     */
    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
    }
}
