/*
 * Runs one level as a four-state machine kept in the static state field. READY pulses a
 * tap-to-play prompt or shows the level's item bubble, RUNNING updates the Level and watches the
 * pause button, PAUSED handles resume, restart, menu, sound and music buttons, and OVER offers
 * continue or restart plus menu. update reads taps by polling Gdx.input.justTouched and
 * unprojecting them, not through Screen's listeners. draw paints the frame, progress and level
 * number and the Level, then an overlay picked by state. Nothing in this class sets OVER.
 */
package com.dorronor.a.baby.care.game.casual.screen.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.dorronor.a.baby.care.game.casual.actors.Level;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import com.dorronor.a.baby.care.game.casual.listener.Audio;
import com.dorronor.a.baby.care.game.casual.listener.Game;
import com.dorronor.a.baby.care.game.casual.listener.Screen;
import com.dorronor.a.baby.care.game.casual.listener.SpriteCache;

public final class PlayScreen extends Screen {

  public enum GameState {

    READY, RUNNING, PAUSED, OVER
  }

  /**
   * Static, so Game.keyDown can pause play through the class; each new PlayScreen resets it to
   * READY.
   */
  public static GameState state;
  ShapeRenderer shapes = new ShapeRenderer();

  /**
   * Always +1 or -1, the direction waitTime moves in.
   */
  int direction = 1;
  final Vector3 touchPoint = new Vector3();
  final Sprite tapToPlaySprite = SpriteCache.tapToPlaySprite;

  /**
   * Bounds are world coordinates of the 800x480 camera; the pause box spans x 700 to 800 and y 440
   * up.
   */
  public static final Rectangle pauseButtonBounds = new Rectangle(700, 440, 100, 100);
  /**
   * Play, menu and restart stack at y 240, 180 and 120, each 350x60 starting at x 230.
   */
  public static final Rectangle playButtonBounds = new Rectangle(230, 240, 350, 60);
  public static final Rectangle menuButtonBounds = new Rectangle(230, 180, 350, 60);
  public static final Rectangle restartButtonBounds = new Rectangle(230, 120, 350, 60);
  public static final Rectangle soundButtonBounds = new Rectangle(0, 380, 150, 100);
  public static final Rectangle musicButtonBounds = new Rectangle(650, 380, 150, 100);

  /**
   * Static, and reset to zero by the constructor and by startLevel.
   */
  public static int points = 0;
  public static int mistakes = 0;
  /**
   * Counts up toward points * 20 during RUNNING and is drawn at the top of the frame.
   */
  private int progress;
  private float waitTime;
  private boolean introShown;
  int level;
  Level world;

  public PlayScreen(Game game) {

    super(game);
    tapToPlaySprite.setPosition(0, 200f);
    state = GameState.READY;
    points = 0;
    mistakes = 0;
    // The starting level comes from the progress saved in Settings.
    level = Settings.getInstance().getProgress();
    world = new Level(level);
    shapes.setColor(Color.RED);
    shapes.setProjectionMatrix(camera.combined);
    // Continue and restart share the same right-aligned bottom spot, so the restart bounds check
    // in OVER serves whichever of the two is drawn.
    SpriteCache.continueOverSprite.setPosition(800f - SpriteCache.continueOverSprite.getWidth(), 0f);
    SpriteCache.restartOverSprite.setPosition(800f - SpriteCache.restartOverSprite.getWidth(), 0f);
    SpriteCache.menuOverSprite.setPosition(10, 5f);
    SpriteCache.soundSprite.setPosition(20, 400f);
    SpriteCache.blackLine2Sprite.setPosition(20f, 400f);
    SpriteCache.musicSprite.setPosition(670f, 400f);
    SpriteCache.blackLineSprite.setPosition(670f, 400f);
  }

  @Override
  public final void update(float delta) {
    switch (state) {
      case READY:
        introShown = false;
        // waitTime swings between about 0.1 and 0.9 and is used as the tap-to-play sprite's alpha.
        waitTime += direction * delta;
        // At 60 fps delta is about 0.0167, so one sweep from 0.1 to 0.9 takes about 48 frames,
        // roughly 0.8 s.
        if (waitTime > 0.9f) {
          direction = -1;
        } else if (waitTime < 0.1f) {
          direction = 1;
        }
        // While the item bubble is shown, taps can only close it, and play cannot start.
        if (world.itemBubble != null) {
          world.itemBubble.animate();
          if (Gdx.input.justTouched()) {
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPoint);
            if (ItemBubble.panelBounds.contains(touchPoint.x, touchPoint.y)) {
              world.itemBubble = null;
              Audio.playSound(Audio.clickSound);
            }
          }
          // Returning here skips the start-play check below, so a tap that closes the bubble does
          // not also start the level.
          return;
        }
        // A tap anywhere starts play, not only on the prompt.
        if (Gdx.input.justTouched()) {
          state = GameState.RUNNING;
          Audio.playSound(Audio.clickSound);
          Audio.playMusic(Audio.gameplayMusic);
        }
        break;

      case RUNNING:
        // playMusic starts the track only if it is not playing, so calling it each frame restarts
        // music after a pause without restarting it every frame.
        if (Settings.getInstance().isMusicOn()) {
          Audio.playMusic(Audio.gameplayMusic);
        }
        // progress is an int, so += truncates: at 60 fps 10 + 1.25 becomes 11, one step per frame;
        // above 75 fps delta * 75 is below 1 and progress stops rising. With points 3 the target
        // is 60.
        if (progress < points * 20) {
          progress += delta * 75;
        }
        // A frame with any tap skips world.update, even when the tap misses the pause button.
        if (Gdx.input.justTouched()) {
          touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
          camera.unproject(touchPoint);
          if (pauseButtonBounds.contains(touchPoint.x, touchPoint.y)) {
            state = GameState.PAUSED;
            Audio.playSound(Audio.clickSound);
            return;
          }
        } else {
          world.update(delta);
        }
        break;

      case PAUSED:

        if (Gdx.input.justTouched()) {
          touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
          camera.unproject(touchPoint);
          if (playButtonBounds.contains(touchPoint.x, touchPoint.y)) {

            if (Settings.getInstance().isMusicOn()) {
              Audio.playMusic(Audio.gameplayMusic);
            }
            // Play returns to READY, not RUNNING, so a further tap is needed to resume.
            state = GameState.READY;
            Audio.playSound(Audio.clickSound);
            return;
          }
          if (restartButtonBounds.contains(touchPoint.x, touchPoint.y)) {
            startLevel(level);
            Audio.playSound(Audio.clickSound);
            return;
          }

          if (menuButtonBounds.contains(touchPoint.x, touchPoint.y)) {
            // setScreen disposes this screen first, which stops both tracks and disposes the
            // ShapeRenderer; the click plays afterwards.
            game.setScreen(new MenuScreen(game));
            Audio.playSound(Audio.clickSound);
            return;
          }
          if (soundButtonBounds.contains(touchPoint.x, touchPoint.y)) {
            // The click after the toggle follows the new setting: switching sound off makes it
            // silent.
            Settings.getInstance().setSoundOn(!Settings.getInstance().isSoundOn());
            Audio.playSound(Audio.clickSound);
            return;
          }
          // The music toggle plays no click, unlike the other buttons.
          if (musicButtonBounds.contains(touchPoint.x, touchPoint.y)) {
            Settings.getInstance().setMusicOn(!Settings.getInstance().isMusicOn());
            if (Settings.getInstance().isMusicOn()) {
              Audio.playMusic(Audio.gameplayMusic);
            } else {
              Audio.stopMusic(Audio.gameplayMusic);
            }
            return;
          }
        }
        return;

      case OVER:
        if (!introShown) {
          if (game.navigator != null) {
            introShown = true;
          }
        }
        if (Gdx.input.justTouched()) {
          touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
          camera.unproject(touchPoint);
          if (SpriteCache.restartOverSprite.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
            // Reaching world.difficulty advances: with difficulty 5, points 5 starts level + 1 and
            // points 4 replays the same level.
            if (world.difficulty <= points) {
              startLevel(level + 1);
            } else {
              startLevel(level);
            }
          } else {
            if (SpriteCache.menuOverSprite.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
              game.setScreen(new MenuScreen(game));
              return;
            }
          }
        }
        break;
    }
  }

  /**
   * Saves the level to Settings, builds a fresh Level, zeroes points, mistakes and progress and
   * returns to READY; waitTime and direction carry over.
   */
  private void startLevel(int lvl) {
    Settings.getInstance().setLevel(lvl);
    level = lvl;
    world = new Level(level);
    points = 0;
    mistakes = 0;
    progress = 0;
    state = GameState.READY;
  }

  @Override
  public final void draw(SpriteBatch batch) {
    batch.begin();
    SpriteCache.frameSprite.draw(batch);
    SpriteCache.font.draw(batch, progress + "", 120, 482f);
    SpriteCache.font.draw(batch, "" + level, 470f, 482f);
    world.draw(batch);
    // The state overlay is drawn after the level so it sits on top.
    switch (state) {
      case READY:
        SpriteCache.bathroomBackdropSprite.draw(batch);
        if (world.itemBubble != null) {
          world.itemBubble.draw(batch);
        } else {
          tapToPlaySprite.draw(batch, waitTime);
        }
        break;

      case RUNNING:
        world.drawBabies(batch);
        break;

      case PAUSED:
        // Both tracks are paused on every paused frame, so music stays silent while the pause menu
        // shows.
        Audio.menuMusic.pause();
        Audio.gameplayMusic.pause();
        SpriteCache.bathroomBackdropSprite.draw(batch);
        SpriteCache.pauseSprite.draw(batch);
        SpriteCache.musicSprite.draw(batch);
        SpriteCache.soundSprite.draw(batch);
        // A black line over an icon marks that setting as off.
        if (!Settings.getInstance().isMusicOn()) {
          SpriteCache.blackLineSprite.draw(batch);
        }
        if (!Settings.getInstance().isSoundOn()) {
          SpriteCache.blackLine2Sprite.draw(batch);
        }
        break;

      case OVER:
        SpriteCache.resultScreenSprite.draw(batch);
        if (world.difficulty <= points) {
          SpriteCache.continueOverSprite.draw(batch);
        } else {
          SpriteCache.restartOverSprite.draw(batch);
        }
        SpriteCache.menuOverSprite.draw(batch);
        SpriteCache.font.draw(batch, "" + points, 560, 350f, 400f, Align.left, true);
        SpriteCache.font.draw(batch, "" + mistakes, 560, 290f, 400f, Align.left, true);
        SpriteCache.font.draw(batch, "" + world.difficulty, 560, 230f, 400f, Align.left, true);
        // Shows points * 20, the final value progress counts toward.
        SpriteCache.font.draw(batch, "" + points * 20, 560, 170f, 400f, Align.left, true);
        break;
    }
    batch.end();
    shapes.begin(ShapeRenderer.ShapeType.Line);
    shapes.end();
  }

  @Override
  public final void onDispose() {
    Audio.stopMusic(Audio.menuMusic);
    Audio.stopMusic(Audio.gameplayMusic);
    shapes.dispose();
  }

  @Override
  public final void show() {

  }

  @Override
  public final void onHide() {
    // Called by BaseGame.pause and by setScreen, so coming back to the app shows the pause menu.
    state = GameState.PAUSED;
  }

  @Override
  public final void onResume() {
  }
}
