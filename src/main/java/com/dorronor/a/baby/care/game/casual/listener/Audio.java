/*
 * Holds the game's music tracks and sound effects in static fields, filled by load from an
 * AssetManager that must already hold the .ogg files under data/Sound/Music and data/Sound/Sfx.
 * Until load runs every field is null, so load must come before any play or stop call. playMusic
 * and stopMusic gate and toggle tracks by the Settings music and sound flags, and playSound plays
 * an effect only when sound is on.
 */
package com.dorronor.a.baby.care.game.casual.listener;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.dorronor.a.baby.care.game.casual.anim.RandomUtil;
import com.dorronor.a.baby.care.game.casual.settings.Settings;

public final class Audio {

  public static Music gameplayMusic;
  public static Music menuMusic;
  public static Music cryingMusic;

  public static Sound touchDownSound;
  public static Sound touchUpSound;
  public static Sound messageSound;
  public static Sound drinkingSound;
  public static Sound eatingSound;
  public static Sound clickSound;
  /**
   * Holds msg1 to msg8 at indices 0 to 7; messageSound always points at one of them.
   */
  private static Sound[] messageSounds = new Sound[8];

  public Audio() {
  }

  public static void load(AssetManager assets) {

    gameplayMusic = loadMusic("gameplay", assets);
    menuMusic = loadMusic("menu", assets);

    touchDownSound = loadSound("touchDown", assets);
    touchUpSound = loadSound("touchUp", assets);
    // File msgN goes to index N-1, so msg1 lands at index 0.
    for (int i = 1; i <= 8; i++) {
      messageSounds[i - 1] = loadSound("msg" + i, assets);
    }
    // messageSound starts as msg1 until the first playSound call picks another.
    messageSound = messageSounds[0];
    drinkingSound = loadSound("drinking", assets);
    eatingSound = loadSound("eating", assets);

    cryingMusic = loadMusic("crying", assets);
    clickSound = loadSound("click", assets);
  }

  private static Sound loadSound(String name, AssetManager assets) {
    return assets.get("data/Sound/Sfx/" + name + ".ogg", Sound.class);
  }

  private static Music loadMusic(String name, AssetManager assets) {
    return assets.get("data/Sound/Music/" + name + ".ogg", Music.class);
  }

  public static void playMusic(Music music) {
    // The crying track follows the sound flag, not the music flag, and is neither checked for
    // playing nor set to loop.
    if (music == cryingMusic) {
      if (Settings.getInstance().isSoundOn()) {
        music.play();
      }
    } else if (Settings.getInstance().isMusicOn()) {
      if (!music.isPlaying()) {
        music.play();
      }
      if (!music.isLooping()) {
        music.setLooping(true);
      }
    }
  }

  /**
   * Pausing keeps the track position, so a later playMusic resumes where it stopped.
   */
  public static void stopMusic(Music music) {
    if (music.isPlaying())
      music.pause();
    if (music.isLooping()) {
      music.setLooping(false);
    }
  }

  public static void playSound(Sound sound) {
    // Every call re-picks messageSound, whichever sound is played and even with sound off;
    // nextSlot must return 0 to 7 to stay inside the array.
    messageSound = messageSounds[RandomUtil.nextSlot()];
    if (Settings.getInstance().isSoundOn()) {
      sound.play();
    }
  }
}
