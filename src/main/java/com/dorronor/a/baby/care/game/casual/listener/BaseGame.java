/*
 * Base libGDX application that owns the current Screen and the shared SpriteBatch and forwards
 * lifecycle, frame and input events to that screen. create registers itself as input processor and
 * builds the batch before createInitialScreen, because the Screen constructor reads game.batch.
 * render advances the shared TweenManager, updates the screen, turns a polled tap into click,
 * clears to black and draws. setScreen hides and disposes the old screen before showing the new
 * one.
 */
package com.dorronor.a.baby.care.game.casual.listener;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.dorronor.a.baby.care.game.casual.anim.SpriteAccessor;

public abstract class BaseGame implements ApplicationListener, InputProcessor {
  /**
   * Every tween started anywhere is advanced here, once per render, by the frame delta.
   */
  public static final TweenManager ticker = new TweenManager();

  public static boolean isAndroid;
  protected Screen screen;
  public SpriteBatch batch;


  public void create() {
    if (Gdx.app.getType() == Application.ApplicationType.Android) {
      isAndroid = true;
    }

    Gdx.input.setInputProcessor(this);
    // Catching the back key lets the subclass keyDown receive BACK instead of the platform closing
    // the app.
    Gdx.input.setCatchBackKey(true);

    // create the sprite batch
    batch = new SpriteBatch();

    // The batch must already exist here, since the Screen constructor sets its projection matrix.
    screen = createInitialScreen();

    Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    Tween.registerAccessor(TextureAtlas.AtlasSprite.class, new SpriteAccessor());
  }

  public abstract Screen createInitialScreen();

  /**
   * The new screen is constructed by the caller first, so its constructor runs before the old
   * screen's onHide and onDispose; only show runs after the swap.
   */
  public final void setScreen(Screen screen) {
    this.screen.onHide();
    this.screen.onDispose();
    this.screen = screen;
    this.screen.show();
  }

  public final Screen getScreen() {
    return this.screen;
  }

  public void resume() {
    screen.onResume();
  }

  public void render() {
    final float delta = Gdx.graphics.getDeltaTime();

    ticker.update(delta);

    screen.update(delta);

    // A tap reaches the screen twice: as touchDown through the input processor and as click here
    // through polling.
    if (Gdx.input.justTouched()) {
      screen.click(Gdx.input.getX(), Gdx.input.getY());
    }

    GL20 gl = Gdx.graphics.getGL20();

    gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    screen.draw(batch);
  }


  public void resize(int width, int height) {
    Screen.resetState();
  }

  public void pause() {
    screen.onHide();
  }

  public void dispose() {
    screen.onDispose();
    batch.dispose();
  }

  @Override
  public boolean keyUp(int i) {
    return false;
  }

  @Override
  public boolean keyTyped(char c) {
    return false;
  }

  /**
   * Returning false reports the event as unhandled; the screen has already received it.
   */
  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    screen.touchDown(screenX, screenY, pointer, button);
    return false;
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    screen.touchUp(screenX, screenY, pointer, button);
    return false;
  }

  @Override
  public boolean touchDragged(int screenX, int screenY, int i2) {
    screen.touchDragged(screenX, screenY, i2);
    return false;
  }

  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }
}
