/*
 * Draws the tap item and, once it has started animating, overlays a water-filling animation that
 * keeps playing until reset.
 */
package com.dorronor.baby.care.game.casual.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class TapItem extends Item {

    private boolean tapped;

    public TapItem(ItemListener listener) {
        super(ItemBase.ItemType.TAP, listener);
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        // Latches: tapped stays true after animating ends, so the water keeps drawing until reset.
        if (animating) {
            tapped = true;
        }
        if (tapped) {
            // Advanced once per draw call, so its speed follows the frame rate.
            Sprite sprite = SpriteCache.waterFillingAnimation.tick(1);
            sprite.setPosition(86, 110);
            sprite.draw(batch);
        }
    }

    @Override
    public void reset() {
        super.reset();
        tapped = false;
        SpriteCache.waterFillingAnimation.reset();
    }
}
