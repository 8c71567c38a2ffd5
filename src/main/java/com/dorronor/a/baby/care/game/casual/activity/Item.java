package com.dorronor.a.baby.care.game.casual.activity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dorronor.a.baby.care.game.casual.listener.BaseGame;
import com.dorronor.a.baby.care.game.casual.actors.BabyActor;
import com.dorronor.a.baby.care.game.casual.anim.FrameAnimation;
import com.dorronor.a.baby.care.game.casual.sprite.listener.TouchHandler;

/**
 * Draggable items are dragged from home and dropped onto their type's bounds; other items are
 * tapped. The listener decides what each release does.
 */
public class Item extends ItemBase implements TouchHandler {
    protected FrameAnimation<Sprite> animation = null;
    protected Rectangle targetBounds = null;
    protected boolean enabled;
    protected ItemListener listener;
    protected ItemActions controller;
    protected float stateTime;
    protected boolean animating;
    protected boolean dragging;
    final int frameMode;
    private boolean visible = true;
    private final Rectangle hitBounds = new Rectangle();
    private final boolean draggable;
    private boolean tapped;
    private float offsetX;
    private float offsetY;

    public Item(ItemType type, ItemListener listener) {
        super(type);

        // This is a per-item copy. Later changes to the type's animation do not reach it; use
        // setAnimation instead.
        this.animation = this.getType().animation;
        this.draggable = this.getType().draggable;

        this.listener = listener;
        this.controller = new ItemActions();
        this.targetBounds = type.bounds;

        if (this.animation == null) {
            throw new NullPointerException(" Animation object cannot be null of type " + type.name());
        }
        // shampoo, chair, spoon and bottle play their animation in frame mode 1, all other items in mode 2
        if (type == ItemType.SHAMPOO || type == ItemType.CHAIR || type == ItemType.SPOON || type == ItemType.BOTTLE) {
            frameMode = 1;
        } else {
            frameMode = 2;
        }

        sprite = this.animation.frameAtTime(stateTime, frameMode);

        if (sprite == null) {
            throw new NullPointerException("Animation Sprite cannot be null !!! " + type.name());
        }

        // x, y is the sprite centre, and setPosition takes the lower-left corner. Example: a
        // 100x80 sprite with its centre at (150, 200) is placed at (100, 160).
        sprite.setPosition(this.x - sprite.getWidth() / 2, this.y - sprite.getHeight() / 2);

        if (getType() != ItemType.TAP && getType() != ItemType.SHAMPOO && getType() != ItemType.CONDITIONER) {
            hitBounds.set(sprite.getBoundingRectangle());
        } else {
            // tap, shampoo and conditioner get a hit area three times the sprite size, centred on the sprite
            Rectangle spriteBounds = sprite.getBoundingRectangle();
            // Example: a 40x30 sprite at (10, 20) gets a hit area at (-30, -10) sized 120x90.
            hitBounds.set(spriteBounds.x - spriteBounds.width, spriteBounds.y - spriteBounds.height,
                    spriteBounds.width * 3f, spriteBounds.height * 3f);
        }
    }

    /**
     * enabled starts false, so touches are ignored until this is called with true.
     */
    public final void setEnabled(boolean b) {
        this.enabled = b;

    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Time advances only while animating. In either frame mode the animation stops on isFinished,
     * which resets the state and then notifies the listener.
     */
    public void update(float deltaTime) {
        if (animating) {
            stateTime += deltaTime;
            sprite = animation.frameAtTime(stateTime, frameMode);
            sprite.setPosition(x - sprite.getWidth() / 2f, y - sprite.getHeight() / 2f);
            if (animation.isFinished()) {
                stateTime = 0;
                animating = false;
                tapped = false;
                listener.onFinished(getType(), controller);
            }
        }
    }

    public void draw(SpriteBatch batch) {
        // Visibility affects drawing only; hidden items still update and receive touches.
        if (sprite != null && visible) {
            sprite.draw(batch);
        }
    }

    public final void setVisible(boolean b) {
        this.visible = b;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public void onTouchDown(float touchX, float touchY, int pointer, int button) {
        if (sprite != null && enabled) {
            // hitBounds is computed once, at the home position. Dragging and resetPosition never
            // move it.
            if (hitBounds.contains(touchX, touchY)) {

                if (draggable) {
                    // a drag can only start while the item is at its home position
                    if (x == getType().homeX && y == getType().homeY) {
                        dragging = true;
                        // The offset keeps the grab point fixed, so the item does not jump its
                        // centre to the pointer.
                        this.offsetX = x - touchX;
                        this.offsetY = y - touchY;
                    }
                } else {
                    tapped = true;
                }
            }
        }

    }

    @Override
    public void onTouchUp(float touchX, float touchY, int pointer, int button) {
        if (sprite != null && enabled) {
            if (draggable) {
                if (dragging) {
                    dragging = false;
                    if (targetBounds == null) {
                        throw new NullPointerException("Target Bounds Cannot be null");
                    }

                    // The test uses the pointer position at release, not the item's centre.
                    if (targetBounds.contains(touchX, touchY)) {
                        // dropped inside the target bounds
                        this.listener.onReleased(getType(), true, controller);
                    } else {
                        // dropped outside the target bounds
                        this.listener.onReleased(getType(), false, controller);
                    }
                }
            } else {
                if (tapped) {
                    // A tap must end on the current sprite bounds, not on the enlarged hitBounds.
                    if (sprite.getBoundingRectangle().contains(touchX, touchY)) {
                        this.listener.onReleased(getType(), true, controller);
                    }
                }
            }
        }
        // This clears on every release, even when disabled, so a press never carries over to a
        // later release.
        tapped = false;
    }

    @Override
    public void onDragged(float touchX, float touchY, int pointer) {
        if (draggable && enabled && dragging) {
            x = offsetX + touchX;
            y = offsetY + touchY;
            if (sprite != null) {

                sprite.setPosition(x - sprite.getWidth() / 2, y - sprite.getHeight() / 2);
            }
        }

    }

    public final ItemActions getController() {
        return controller;
    }

    //resets the animation to its first frame
    public void reset() {
        this.stateTime = 0;
        // SPOON keeps its current frame; only its time is reset. No type's sprite is repositioned
        // here.
        if (getType() != ItemType.SPOON) {
            sprite = this.animation.frameAtTime(stateTime, frameMode);
        }
    }

    /**
     * onReleased gets animate true for a drop inside the target or a tap that ends on the sprite.
     */
    public interface ItemListener {
        ItemType getType();

        void onReleased(ItemType type, boolean animate, ItemActions controller);

        void onFinished(ItemType type, ItemActions controller);

        void onAction(BabyActor.BabyState action);

        boolean canPerform(ItemType type);
    }

    public final class ItemActions {
        /**
         * This restores the logical position to exactly home, which onTouchDown requires before
         * the next drag.
         */
        private TweenCallback resetCallback = new TweenCallback() {
            @Override
            public final void onEvent(int type, BaseTween<?> source) {
                Item.this.x = Item.this.getType().homeX;
                Item.this.y = Item.this.getType().homeY;
            }
        };

        // moves the sprite back to its home position, then restores the item's coordinates
        public final void runAction() {
            if (Item.this.sprite != null) {
                // A position tween (SpriteAccessor type 1) of half a second. The target is home minus
                // half the sprite size, which is the corner that centres the sprite on home. The
                // callback runs when the tween completes.
                Timeline.createSequence()
                        .push(Tween.to(Item.this.sprite, 1, 0.5f)
                        .target(Item.this.getType().homeX - Item.this.sprite.getWidth() / 2f,
                                Item.this.getType().homeY - Item.this.sprite.getHeight() / 2f)
                        .setCallback(resetCallback)).start(BaseGame.ticker);
            }
        }

        //starts the item's animation
        public final void activate() {
            // update clears this flag itself once the animation ends.
            Item.this.animating = true;
        }

        //moves the item to the centre of its type's bounds
        public final void resetPosition() {
            // Types with null bounds, such as TAP, keep their position. The sprite must be
            // non-null.
            Rectangle bounds = Item.this.getType().bounds;
            if (bounds != null) {
                // Example: CONDITIONER bounds (40, 140, 100, 120) give the centre (90, 200).
                Item.this.x = bounds.x + bounds.width / 2f;
                Item.this.y = bounds.y + bounds.height / 2f;
                Item.this.sprite.setPosition(Item.this.x - Item.this.sprite.getWidth() / 2f,
                        Item.this.y - Item.this.sprite.getHeight() / 2f);
            }
        }

        //sets the new animation for this item
        public final void setAnimation(FrameAnimation<Sprite> animation) {
            // This affects only this item. stateTime and frameMode are kept.
            Item.this.animation = animation;
        }

        //stops the item and gives it back its type's animation and home position
        public final void reset() {
            Item.this.animating = false;
            Item.this.animation = Item.this.getType().animation;
            Item.this.x = Item.this.getType().homeX;
            Item.this.y = Item.this.getType().homeY;
            Sprite first = Item.this.animation.frameAtTime(0, frameMode);
            first.setPosition(Item.this.x - first.getWidth() / 2f, Item.this.y - first.getHeight() / 2f);
        }
    }
}
