package com.dorronor.a.baby.care.game.casual.anim;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween type ids 1 to 6 must mean the same in getValues and setValues, and getValues must return how
 * many slots it filled.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

    /** Reads the tweened values of a sprite; returns how many values were written. */
    @Override
    public final int getValues(Sprite sprite, int tweenType, float[] returnValues) {
        switch (tweenType) {
            // position
            case 1:
                returnValues[0] = sprite.getX();
                returnValues[1] = sprite.getY();
                return 2;

            // center
            case 2:
                // Center is reported as the midpoint, e.g. x 10 with width 40 gives 30;
                // setValues subtracts the half size back. Scale is not included.
                returnValues[0] = sprite.getX() + sprite.getWidth()  / 2f;
                returnValues[1] = sprite.getY() + sprite.getHeight() / 2f;
                return 2;

            // scale
            case 3:
                returnValues[0] = sprite.getScaleX();
                returnValues[1] = sprite.getScaleY();
                return 2;

            // rotation
            case 4:
                returnValues[0] = sprite.getRotation();
                return 1;

            // alpha
            case 5:
                returnValues[0] = sprite.getColor().a;
                return 1;

            // rgb
            case 6:
                returnValues[0] = sprite.getColor().r;
                returnValues[1] = sprite.getColor().g;
                returnValues[2] = sprite.getColor().b;
                return 3;

            default:
                // The assert only fires with assertions enabled; otherwise the caller gets −1.
                assert false;
                return -1;
        }
    }

    /** Applies tweened values to a sprite. */
    @Override
    public final void setValues(Sprite sprite, int tweenType, float[] newValues) {
        switch (tweenType) {
            // position
            case 1:
                sprite.setPosition(newValues[0], newValues[1]);
                break;

            // center
            case 2:
                sprite.setPosition(
                        newValues[0] - sprite.getWidth()  / 2f,
                        newValues[1] - sprite.getHeight() / 2f
                );
                break;

            // scale
            case 3:
                sprite.setScale(newValues[0], newValues[1]);
                break;

            // rotation
            case 4:
                sprite.setRotation(newValues[0]);
                break;

            // alpha
            case 5: {
                // Changing the returned color does not update the sprite's vertices, so setColor
                // is what applies it; only alpha changes.
                Color c = sprite.getColor();
                c.set(c.r, c.g, c.b, newValues[0]);
                sprite.setColor(c);
            }
            break;

            // rgb
            case 6: {
                // Only the color channels change; alpha is kept.
                Color c = sprite.getColor();
                c.set(newValues[0], newValues[1], newValues[2], c.a);
                sprite.setColor(c);
            }
            break;

            default:
                // An unknown type is silently ignored when assertions are off.
                assert false;
                break;
        }
    }
}
