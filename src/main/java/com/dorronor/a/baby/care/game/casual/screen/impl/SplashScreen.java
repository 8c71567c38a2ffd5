/*
 * Shows a logo on a white background for about three seconds, then replaces itself with
 * LoadingScreen. It uses its own 800x400 camera and SpriteBatch instead of the shared 800x480 ones
 * and loads the logo texture itself. Both the batch and the texture are released in onDispose,
 * which BaseGame.setScreen calls when LoadingScreen takes over.
 */
package com.dorronor.a.baby.care.game.casual.screen.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dorronor.a.baby.care.game.casual.listener.Game;
import com.dorronor.a.baby.care.game.casual.listener.Screen;

public final class SplashScreen extends Screen {
  int viewportWidth;
  int viewportHeight;
  boolean showing;
  float elapsed;
  private Game mainGame;
  private OrthographicCamera logoCamera;
  private SpriteBatch logoBatch;
  public static Texture logoTexture;
  private float animationTime;
  private TextureRegion logoRegion;

  public SplashScreen(Game game) {

    super(game);
    viewportWidth = 800;
    viewportHeight = 400;
    showing = true;
    elapsed = 0.0f;
    mainGame = game;
    logoCamera = new OrthographicCamera(viewportWidth, viewportHeight);
    logoCamera.position.set(viewportWidth / 2, viewportHeight / 2, 0.0f);
    logoBatch = new SpriteBatch();

    logoTexture = new Texture(Gdx.files.internal("data/logo.jpg"));
    logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // The logo is the 246x123 pixel area starting at (2, 60) in the texture.
    logoRegion = new TextureRegion(logoTexture, 2, 60, 246, 123);
  }

  @Override
  public final void onHide() {

  }

  @Override
  public final void onResume() {

  }

  @Override
  public final void onDispose() {
    logoBatch.dispose();
    logoTexture.dispose();
  }

  @Override
  public final void update(float delta) {
    // Reads the frame delta from Gdx.graphics, the same value BaseGame.render passes in as delta.
    elapsed += Gdx.graphics.getDeltaTime();
    // the logo stays for three seconds before the next screen is shown
    if (elapsed > 3) {
      // After setScreen this screen is disposed, so returning keeps anything else from running on
      // it.
      mainGame.setScreen(new LoadingScreen(mainGame));
      return;
    }
    animationTime += Gdx.graphics.getDeltaTime();
  }

  @Override
  public final void draw(SpriteBatch batch) {
    logoCamera.update();

    // White replaces the black clear BaseGame made this frame.
    Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    logoBatch.setProjectionMatrix(logoCamera.combined);
    logoBatch.enableBlending();
    logoBatch.begin();

    // Region 246x123 at scale 2 covers 492x246; x = 400 - 123 - 130 = 147 and y = 200 - 61 - 50 =
    // 89 (123 / 2 is 61 in int math), and with origin (0, 0) scaling grows from that corner, so
    // the logo spans x 147 to 639 and y 89 to 335.
    logoBatch.draw(logoRegion, (viewportWidth / 2) - (logoRegion.getRegionWidth() / 2) - 130,
        (viewportHeight / 2) - (logoRegion.getRegionHeight() / 2) - 50, 0, 0,
        logoRegion.getRegionWidth(), logoRegion.getRegionHeight(), 2f, 2f, 0);

    logoBatch.end();

  }

  @Override
  public final void show() {

  }
}
