/*
 * Plays the powder item's animation while sliding a shaker sprite down toward a bowl, then
 * notifies the listener when the animation ends. update advances the frame and lowers the shaker.
 * When the animation finishes, update clears the state and returns the shaker to its start. draw
 * paints the frame, bowl and shaker, in that order.
 */
package com.dorronor.baby.care.game.casual.items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class PowderItem extends Item {

    /**
     * The bowl is the shared cached sprite itself, so setting its position here moves that cached
     * instance.
     */
    Sprite bowl = SpriteCache.dyperSprite;
    Sprite shaker = new Sprite(bowl);

    public PowderItem(ItemListener listener) {
        super(ItemBase.ItemType.POWDER, listener);
        bowl.setPosition(390, 40);
        shaker.setPosition(435, 75);

    }

    @Override
    public void update(float deltaTime) {
        if (animating) {
            // Set animation to current sprite.
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, 2);

            // Move the shaker down while the animation runs
            shaker.setPosition(shaker.getX(), shaker.getY() - 100 * deltaTime);

            // Set sprite position
            sprite.setPosition(x - sprite.getWidth() / 2, y - sprite.getHeight() / 2);
            if (animation.isFinished()) {
                stateTime = 0f;
                animating = false;
                // Restores the start position after the 100-units-per-second descent (a 0.016 s
                // frame lowers it 1.6 units), so the next run starts from the top.
                shaker.setPosition(435, 75);
                listener.onFinished(getType(), controller);
            }
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        if (sprite != null) {
            if (isVisible()) {
                sprite.draw(batch);
                bowl.draw(batch);
                // Drawn last so the shaker appears above the bowl and the animation frame.
                shaker.draw(batch);
            }
        }
    }
}
