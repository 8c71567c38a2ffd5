/*
 * Runs the title menu: a fading tap-to-play prompt along the bottom strip, plus sound and music
 * toggles whose off state is marked by a strike line. Touches are checked against the sound
 * bounds, then music, then play, so only the first match acts. The toggle hit areas are taken from
 * PlayScreen's button bounds, so both screens respond in the same places.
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

public final class MenuScreen extends Screen {

	private static final Vector3 tmpVector = new Vector3();

	private float time;
	/**
	 * The bottom 100-pixel strip across the full 800 width acts as the play button.
	 */
	private Rectangle playBounds = new Rectangle(0, 0, 800, 100);
	int direction = 1;

	Texture background = SpriteCache.menuTexture;
	Sprite pulseSprite = SpriteCache.tapToPlaySprite;
	Sprite soundIcon = SpriteCache.soundMenuSprite;
	Sprite musicIcon = SpriteCache.musicMenuSprite;
	/**
	 * Copies are made so the scale and position set here leave the shared cached sprites
	 * unchanged.
	 */
	Sprite soundOffLine = new Sprite(SpriteCache.blackLine2Sprite);
	Sprite musicOffLine = new Sprite(SpriteCache.blackLineSprite);

	private Rectangle soundBounds;
	private Rectangle musicBounds;

	public MenuScreen(Game game) {
		super(game);

		soundOffLine.setScale(0.7f);
		musicOffLine.setScale(0.7f);

		pulseSprite.setPosition(0, 0);
		soundOffLine.setPosition(20, 420);
		musicOffLine.setPosition(725, 425);

		soundBounds = PlayScreen.soundButtonBounds;
		musicBounds = PlayScreen.musicButtonBounds;

	}

	@Override
	public final void update(float dt) {
		// time bounces between about 0.1 and 0.9 and is passed as the prompt's alpha, so the
		// prompt fades in and out. Once time passes 0.9, direction becomes -1 and time falls by dt
		// each frame.
		time += direction * dt;
		if(time > 0.9f) direction = -1;
		else if(time < 0.1f) direction = 1;
		if(Gdx.input.justTouched()) {
			if(Settings.getInstance().isMusicOn()) Audio.playMusic(Audio.menuMusic);
			tmpVector.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(tmpVector);
			if(soundBounds.contains(tmpVector.x, tmpVector.y)) {
				Settings.getInstance().setSoundOn(!Settings.getInstance().isSoundOn());
				Audio.playSound(Audio.clickSound);
			} else if(musicBounds.contains(tmpVector.x, tmpVector.y)) {
				Settings.getInstance().setMusicOn(!Settings.getInstance().isMusicOn());
				// Music is started or stopped at once to match the new setting.
				if(Settings.getInstance().isMusicOn()) Audio.playMusic(Audio.menuMusic);
				else Audio.stopMusic(Audio.menuMusic);
			} else if(playBounds.contains(tmpVector.x, tmpVector.y)) {
				game.setScreen(new LevelSelectScreen(game));
				Audio.playSound(Audio.clickSound);
			}
		}
	}

	@Override
	public final void draw(SpriteBatch batch) {
		batch.begin();
		batch.draw(background, 0, 0, 0, 0, 800, 480);
		soundIcon.draw(batch);
		musicIcon.draw(batch);
		// Strike lines are drawn after the icons so they sit on top.
		if(!Settings.getInstance().isMusicOn()) {
			musicOffLine.draw(batch);
		}
		if(!Settings.getInstance().isSoundOn()) {
			soundOffLine.draw(batch);
		}
		pulseSprite.draw(batch, time);
		batch.end();
	}

	@Override
	public final void onDispose() {
		Audio.stopMusic(Audio.menuMusic);
	}

	@Override
	public final void show() {
		Audio.playMusic(Audio.menuMusic);
	}
}
