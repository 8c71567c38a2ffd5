/*
 * Protein item that plays its animation while animating is set. After 2.0 of stateTime it sets
 * ready, which makes draw put a protein cup at (160, 90) beneath the item. The run ends when the
 * animation restarts: stateTime is cleared and the listener notified.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class ProteinActivity extends Item {

    private final int spriteX, spriteY;
    public boolean ready;

    public ProteinActivity(ItemListener listener) {
        super(ItemType.PROTEIN, listener);
        spriteX = 160;
        spriteY = 90;
    }

    @Override
    public final void update(float deltaTime) {
        if (animating) {
            stateTime += deltaTime;
            if (stateTime > 2.0f) {
                // ready is never cleared in this class, so the cup stays drawn after the run.
                ready = true;
            }
            sprite = animation.frameAtTime(stateTime, 2);
            sprite.setPosition(x - sprite.getWidth() / 2f,
                    y - sprite.getHeight() / 2f);
            if (animation.isRestarted()) {
                stateTime = 0.0f;
                animating = false;
                listener.onFinished(getType(), controller);
            }
        }
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        if (sprite != null && isVisible()) {
            if (ready) {
                Sprite cupSprite = SpriteCache.cupWithProteinAnimation
                        .tick(1);
                cupSprite.setPosition(spriteX, spriteY);
                cupSprite.draw(spriteBatch);
            }
            sprite.draw(spriteBatch);
        }
    }
}
