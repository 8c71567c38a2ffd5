/*
 * Milk item that owns a nested BottleActivity and forwards updates, drawing and touches to it.
 * When the listener's type is BOTTLE, the milk is poured at a fixed spot, and after 3.0 of
 * stateTime the nested bottle is enabled so it can be dragged to drink. When that run ends, the
 * controller switches to the milk bottle animation and runs its action. Otherwise it behaves like
 * the cup items, showing a milk cup after 2.0 when the listener's type is SPOON.
 */
package com.dorronor.a.baby.care.game.casual.activity.item.toy;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.dorronor.a.baby.care.game.casual.activity.Item;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class MilkBottleActivity extends Item {

    private final int spriteY, spriteX;
    public boolean ready;
    private BottleActivity bottle;

    public MilkBottleActivity(ItemListener listener) {
        super(ItemType.MILK_BOTTLE, listener);
        bottle = new BottleActivity(listener);
        spriteX = 160;
        spriteY = 90;
    }

    @Override
    public final void update(float deltaTime) {
        // The nested bottle advances every frame, even while this item is idle, so its drink timer
        // keeps running.
        bottle.update(deltaTime);
        if (animating) {
            stateTime += deltaTime;
            if (stateTime > 2.0f) {
                ready = true;
            }
            if (listener.getType() == ItemType.BOTTLE) {
                // Pour the milk into the bottle at a fixed spot, then enable the bottle.
                x = 325.0f;
                y = 145.0f;
                sprite = animation.frameAtTime(stateTime, 1);
                sprite.setPosition(x - sprite.getWidth() / 2f, y
                        - sprite.getHeight() / 2f);
                if (stateTime > 3.0f) {
                    // The isEnabled check makes the activation happen once, not on every update
                    // past 3.0.
                    if (!bottle.isEnabled()) {
                        bottle.getController().activate();
                        bottle.setEnabled(true);
                    }
                    // Ends the pour without calling onFinished; the next step comes from runAction
                    // on the controller.
                    if (animation.isFinished()) {
                        controller.setAnimation(SpriteCache.milkBottleAnimation);
                        stateTime = 0.0f;
                        animating = false;
                        sprite = animation.frameAtTime(stateTime, 1);
                        sprite.setPosition(x - sprite.getWidth() / 2f, y
                                - sprite.getHeight() / 2f);
                        controller.runAction();
                    }
                }
            }
            else {
                sprite = animation.frameAtTime(stateTime, 2);
                sprite.setPosition(x - sprite.getWidth() / 2f, y - sprite
                        .getHeight() / 2f);
                if (animation.isRestarted()) {
                    stateTime = 0.0f;
                    animating = false;
                    listener.onFinished(getType(), controller);
                }
            }
        }
    }

    @Override
    public final void draw(SpriteBatch spriteBatch) {
        if (sprite != null && isVisible()) {
            if (ready && listener.getType() == ItemType.SPOON) {
                Sprite cupSprite = SpriteCache.cupWithMilkAnimation.tick(1);
                cupSprite.setPosition(spriteX, spriteY);
                cupSprite.draw(spriteBatch);
            }
            // Draw order puts the bottle under this item's sprite; both are skipped when this item
            // is hidden or has no sprite.
            bottle.draw(spriteBatch);
            sprite.draw(spriteBatch);
        }
    }

    @Override
    public final void onTouchDown(float touchX, float touchY, int pointer,
                                  int button) {
        // Each touch event goes to this item and then to the bottle, so both may react to the same
        // gesture.
        super.onTouchDown(touchX, touchY, pointer, button);
        bottle.onTouchDown(touchX, touchY, pointer, button);
    }

    @Override
    public final void onDragged(float touchX, float touchY, int pointer) {
        super.onDragged(touchX, touchY, pointer);
        bottle.onDragged(touchX, touchY, pointer);
    }

    @Override
    public final void onTouchUp(float touchX, float touchY, int pointer,
                                int button) {
        super.onTouchUp(touchX, touchY, pointer, button);
        bottle.onTouchUp(touchX, touchY, pointer, button);
    }

    @Override
    public final void reset() {
        super.reset();
    }
}
