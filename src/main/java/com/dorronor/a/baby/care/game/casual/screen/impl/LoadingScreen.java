/*
 * Queues every sound, music track, texture, atlas and font on an AssetManager at construction.
 * Each update then advances loading and reveals the progress mask in proportion. When loading
 * finishes, the assets go to SpriteCache and Audio before the level select screen is built, which
 * reads those caches.
 */
package com.dorronor.a.baby.care.game.casual.screen.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dorronor.a.baby.care.game.casual.anim.SpriteReveal;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.Game;
import com.dorronor.a.baby.care.game.casual.listener.Screen;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class LoadingScreen extends Screen {

	AssetManager assets = new AssetManager();

	public Texture loadingBase = new Texture(Gdx.files.internal("data/Jpeg/loadingBase.jpg"));
	public Texture loadingMask = new Texture(Gdx.files.internal("data/Jpeg/loadingMask.jpg"));
	
	/**
	 * The mask region covers the full 800x480 screen and is revealed over the base image as the
	 * progress bar.
	 */
	SpriteReveal progressBar = new SpriteReveal(new Sprite(loadingMask, 0, 0, 800, 480));

	public LoadingScreen(Game game) {
		super(game);
		// load assets

		// Audio
		loadSound("touchDown");
		loadSound("touchUp");
		loadSound("click");
		loadSound("msg1");
		loadSound("msg2");
		loadSound("msg3");
		loadSound("msg4");
		loadSound("msg5");
		loadSound("msg6");
		loadSound("msg7");
		loadSound("msg8");
		loadMusic("crying");
		loadMusic("gameplay");
		loadMusic("menu");
		loadSound("drinking");
		loadSound("eating");

		// Images
		assets.load("data/Jpeg/levelSelector.jpg", Texture.class);
		assets.load("data/Jpeg/menu.jpg", Texture.class);
		assets.load("data/Jpeg/popUp.jpg", Texture.class);
		assets.load("data/pack-baby/pack", TextureAtlas.class);
		assets.load("data/font.fnt", BitmapFont.class);
	}

	private void loadSound(String name) {
		// Effects load as Sound, which libGDX keeps in memory, while music is loaded as streamed
		// Music from its own folder.
		assets.load("data/Sound/Sfx/" + name + ".ogg", Sound.class);
	}

	private void loadMusic(String name) {
		assets.load("data/Sound/Music/" + name + ".ogg", Music.class);
	}

	/**
	 * assets.update returns true once everything is loaded; until then getProgress gives a
	 * fraction from 0 to 1 for the reveal.
	 */
	@Override
	public final void update(float dt) {
		// check if assets loaded
		if(assets.update()) {
			// The caches must be filled before the next screen is created, because
			// LevelSelectScreen reads SpriteCache fields in its field initializers.
			SpriteCache.loadAssets(assets);
			Audio.load(assets);
			game.setScreen(new LevelSelectScreen(game));
		} else progressBar.reveal(assets.getProgress());
	}

	@Override
	public final void draw(SpriteBatch batch) {
		batch.begin();
		batch.draw(loadingBase, 0, 0, 0, 0, 800, 480);
		progressBar.draw(batch);
		batch.end();
	}

	@Override
	public final void show() {
	}

	@Override
	public final void onDispose() {
		// The AssetManager is not disposed here, so the assets handed to the caches stay loaded.
		loadingBase.dispose();
		loadingMask.dispose();
	}
}
