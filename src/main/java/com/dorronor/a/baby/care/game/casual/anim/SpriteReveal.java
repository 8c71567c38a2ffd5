/*
 * Shows a growing left part of a sprite. The clip width and texture region are cut in proportion
 * from the original, stored at construction.
 */
package com.dorronor.a.baby.care.game.casual.anim;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class SpriteReveal {
    private Sprite sprite;
    private float startU, startV, endU, endV;
    private float fullWidth;


    public SpriteReveal(Sprite sprite) {
        this.sprite = sprite;
        this.fullWidth = sprite.getWidth();

        // The bounds are kept from the original region so that each reveal scales from the full
        // texture and not from an earlier cut.
        this.startU = sprite.getU();
        this.startV = sprite.getV();
        this.endU = sprite.getU2();
        this.endV = sprite.getV2();
    }

    public void reveal(float percent) {
        sprite.setSize(fullWidth * percent, sprite.getHeight());
        // At percent 0.5 with U from 0 to 1, U2 becomes 0.5 and the width is halved, while V stays
        // full.
        sprite.setRegion(
                startU,
                startV,
                startU + (endU - startU) * percent,
                endV
        );
    }

    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
    }
}
