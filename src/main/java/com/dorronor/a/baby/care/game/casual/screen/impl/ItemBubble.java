/*
 * Shows a popup with a full-screen background, a panel, a spinning glow and an item sprite whose
 * scale pulses. animate moves the rotation and scale on by one step per call, and draw renders
 * whatever state that left.
 */
package com.dorronor.a.baby.care.game.casual.screen.impl;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.dorronor.a.baby.care.game.casual.activity.ItemBase.ItemType;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class ItemBubble {
	
	public static final Rectangle panelBounds = new Rectangle(500, 0, 200, 300);

	private float scale = 1;
	private float scaleStep = 0.03f;

	private Texture background = SpriteCache.popUpTexture;
	private Sprite panelSprite = SpriteCache.popupContinueSprite;
	private Sprite spinner = SpriteCache.popupGlowSprite;
	private Sprite itemSprite;

	public ItemBubble() {
		// Centering the origin makes rotate spin the glow about its middle rather than its corner.
		spinner.setOrigin(spinner.getWidth() / 2, spinner.getHeight() / 2);
		ItemType itemType = ItemType.BALL; //TODO:Apply new item for that day instead of Ball
		// The item sprite is looked up by the enum constant's name, and a missing entry fails at
		// construction rather than later when drawing.
		itemSprite = SpriteCache.popupSpritesByName.get(itemType.name());
		if(itemSprite == null) throw new NullPointerException("ALEX bc fir image puri ni di new Items ki!!!");
	}

	public final void animate() {
		spinner.rotate(15);
		scale += scaleStep;
		// Scale swings between about 0.75 and 1.25 by 0.03 per call. Past either bound the step
		// reverses, otherwise it keeps its direction; from 1.24 one call gives 1.27, and then the
		// step becomes -0.03.
		scaleStep = scale > 1.25f ? -0.03f : (scale < 0.75f ? 0.03f : scaleStep);
	}

	public final void draw(SpriteBatch batch) {
		batch.draw(background, 0, 0, 0, 0, 800, 480);
		panelSprite.draw(batch);
		spinner.draw(batch);
		if(itemSprite != null) {
			itemSprite.draw(batch);
			itemSprite.setScale(scale);
		}
	}
}
