/*
 * Shows a grid of level buttons, four per row, and starts play when a touched level's number is
 * within the unlocked count read from Settings. Locked levels get a lock icon drawn over them.
 * Touches are unprojected through the camera into the 800x480 space the buttons are laid out in.
 */
package com.dorronor.a.baby.care.game.casual.screen.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.Game;
import com.dorronor.a.baby.care.game.casual.listener.Screen;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class LevelSelectScreen extends Screen {
	
	private static final Vector3 tmpVector = new Vector3();
	
	private final LevelButton[] levelButtons = new LevelButton[Settings.LEVEL_COUNT];
	/**
	 * Read once when the screen is built, so this count stays fixed for the screen's lifetime.
	 */
	private final int unlockedLevels = Settings.getInstance().getLevel();
	private final Texture background = SpriteCache.levelSelectorTexture;
	private final Sprite lockIcon =  SpriteCache.lockSprite;

	public LevelSelectScreen(Game game) {
		super(game);
		for(int i = 0; i < levelButtons.length; ++i) {
			// The column is i % 4 and the row is i / 4. For i = 5 that is column 1, row 1, so x =
			// 205 + 5 = 210 and y = 360 - 80 - 10 = 270, and the button is labelled level 6.
			levelButtons[i] = new LevelButton(i + 1, new Rectangle((i % 4) * 205 + 105 - 100, 360 - (i / 4) * 80 - 10, 180, 75));
		}
	}

	@Override
	public final void update(float dt) {
		if(Gdx.input.justTouched()) {
			if(Settings.getInstance().isMusicOn()) Audio.playMusic(Audio.menuMusic);
			camera.unproject(tmpVector.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			for(LevelButton btn: levelButtons) {
				if(btn.bounds.contains(tmpVector.x, tmpVector.y)) {
					// Levels are numbered from 1, so this admits exactly the first unlockedLevels
					// buttons.
					if(btn.levelNumber <= unlockedLevels) {
                        Audio.playSound(Audio.clickSound);
						Settings.getInstance().setProgress(btn.levelNumber);
						game.setScreen(new PlayScreen(game));
					}
					// Stops at the first button hit, locked or not; with 205 by 80 spacing and 180
					// by 75 boxes, buttons never overlap.
					break;
				}
			}
		} 
	}

	@Override
	public final void draw(SpriteBatch batch) {
		batch.begin();
		batch.draw(background, 0, 0, 0, 0, 800, 480);
		// draw a lock over every level that is not unlocked yet
		for(int i = unlockedLevels; i < levelButtons.length; ++i) {
			// Uses the same grid formula as the button bounds, offset by (100, 10) from each
			// button's corner. Starting at index unlockedLevels covers every locked level.
			lockIcon.setPosition((i % 4)*205 + 105, 360 - (i / 4) * 80);
			lockIcon.draw(batch);
		}
		batch.end();
	}
	
	private final class LevelButton {
		int levelNumber;
		Rectangle bounds;

		public LevelButton(int number, Rectangle bounds) {
			this.levelNumber = number;
			this.bounds = bounds;
		}
	}

	@Override
	public final void onDispose() {
		Audio.stopMusic(Audio.menuMusic);	
	}

	@Override
	public final void show() {
		Audio.playMusic(Audio.menuMusic);
	}

	@Override
	public final void onResume() {
		Audio.menuMusic.pause();
		Audio.gameplayMusic.pause();
	}
}
