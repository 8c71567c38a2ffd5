/*
 * Concrete game that starts on SplashScreen and handles the back key. On the play screen BACK sets
 * the shared PlayScreen state to PAUSED; on the menu or level select screen it saves Settings and
 * then asks the Navigator to go back.
 */
package com.dorronor.a.baby.care.game.casual.listener;

import com.badlogic.gdx.Input;
import com.dorronor.a.baby.care.game.casual.settings.Settings;
import com.dorronor.a.baby.care.game.casual.screen.impl.LevelSelectScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.MenuScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.PlayScreen;
import com.dorronor.a.baby.care.game.casual.screen.impl.SplashScreen;

public final class Game extends BaseGame {

  public Navigator navigator;

  /**
   * navigator may be null; PlayScreen checks for that before using it.
   */
  public Game(Navigator navigator) {

    this.navigator = navigator;
  }

  @Override
  public final Screen createInitialScreen() {

    return new SplashScreen(this);
  }

  @Override
  public final boolean keyDown(int keycode) {
    if (keycode == Input.Keys.BACK) {
      if (getScreen() instanceof PlayScreen) {
        PlayScreen.state = PlayScreen.GameState.PAUSED;
      } else if (getScreen() instanceof MenuScreen
              || getScreen() instanceof LevelSelectScreen) {
        // Saving comes first so the settings are written before navigation happens.
        Settings.getInstance().save();
        navigator.goBack();
      }
    }
    return false;
  }
}
