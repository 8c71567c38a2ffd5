/*
 * Base for every screen: it fixes an 800x480 world with an orthographic camera centred at (400,
 * 240), points the shared game batch at it and keeps lists of touch and tap listeners. BaseGame
 * forwards raw touches to touchDown, touchUp and touchDragged and polled taps to click. Each
 * converts screen pixels to world coordinates through the camera and calls every registered
 * listener in order. Constructing a screen also records it as Settings.gameContext, so the most
 * recently built screen is the one stored there.
 */
package com.dorronor.a.baby.care.game.casual.listener;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.dorronor.a.baby.care.game.casual.sprite.listener.TapListener;
import com.dorronor.a.baby.care.game.casual.sprite.listener.TouchHandler;
import com.dorronor.a.baby.care.game.casual.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen {
  public enum ScreenId {
    GAME, MENU, STORE, LOADING, GAME_OVER, LEVEL_SELECTOR, COMPANY
  }

  public Game game;

  /**
   * One scratch vector shared by all screens; each handler unprojects into it and reads x and y
   * within the same call, so its value is only good for that call.
   */
  private static final Vector3 tmp = new Vector3();

  private List<TouchHandler> touchListeners;
  private List<TapListener> clickListeners;

  protected Camera camera;
  protected SpriteBatch batch;

  public Screen(Game game) {
    this.game = game;
    this.camera = new OrthographicCamera(800f, 480f);
    this.camera.position.set(400f, 240f, 0f);
    this.camera.update();
    this.batch = game.batch;
    // The batch is shared, so the last constructed screen sets its projection; with every screen
    // using this same camera setup the matrix is the same.
    this.batch.setProjectionMatrix(this.camera.combined);
    this.touchListeners = new ArrayList<TouchHandler>();
    this.clickListeners = new ArrayList<TapListener>();
    Settings.getInstance().gameContext = this;
  }

  public abstract void update(float delta);

  public abstract void draw(SpriteBatch batch);

  public abstract void show();

  public void onHide() {
  }

  public void onDispose() {

  }

  public static void resetState() {
  }

  /**
   * By default resuming pauses both menu and gameplay music; PlayScreen and SplashScreen override
   * this with empty bodies.
   */
  public void onResume() {
    Audio.menuMusic.pause();
    Audio.gameplayMusic.pause();
  }

  /**
   * The contains check keeps duplicates out, so each listener runs once per event.
   */
  public final void addTouchListener(TouchHandler listener) {
    if (!this.touchListeners.contains(listener)) {
      this.touchListeners.add(listener);
    }
  }

  public final void addClickListener(TapListener listener) {
    if (!this.clickListeners.contains(listener)) {
      this.clickListeners.add(listener);
    }
  }

  public final void removeClickListener(TapListener listener) {
    if (this.clickListeners.contains(listener)) {
      this.clickListeners.remove(listener);
    }
  }

  protected final void touchDown(int screenX, int screenY, int pointer, int button) {
    // Unprojecting flips y, since screen y grows downward and world y upward; with an 800x480
    // window a touch at (0, 0) becomes world (0, 480).
    this.camera.unproject(tmp.set(screenX, screenY, 0.0f));

    for (TouchHandler listener : this.touchListeners) {
      listener.onTouchDown(tmp.x, tmp.y, pointer, button);
    }
  }

  protected final void touchUp(int screenX, int screenY, int pointer, int button) {
    this.camera.unproject(tmp.set(screenX, screenY, 0.0f));

    // n is taken before the loop, so listeners added during dispatch are not reached this time.
    for (int i = 0, n = this.touchListeners.size(); i < n; i++) {
      this.touchListeners.get(i).onTouchUp(tmp.x, tmp.y, pointer, button);
    }
  }

  protected final void touchDragged(int screenX, int screenY, int pointer) {
    this.camera.unproject(tmp.set(screenX, screenY, 0.0f));

    for (TouchHandler listener : this.touchListeners) {
      listener.onDragged(tmp.x, tmp.y, pointer);
    }
  }

  public final void click(float screenX, float screenY) {
    this.camera.unproject(tmp.set(screenX, screenY, 0.0f));

    for (int i = 0, n = this.clickListeners.size(); i < n; i++) {
      this.clickListeners.get(i).onTap(tmp.x, tmp.y);
    }
  }
}
