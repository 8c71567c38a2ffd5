package com.dorronor.a.baby.care.game.casual.settings;

import com.dorronor.a.baby.care.game.casual.listener.Screen;

public final class Settings {

    private static Settings instance = null;
    public Screen gameContext;

    private boolean musicOn;
    private boolean soundOn;
    private int progress, level;
    /** The number of levels the level selector offers. */
    public static final int LEVEL_COUNT = 20;

    /**
     * Level is not read back from preferences here; it always starts at 1.
     */
    private Settings() {
        level = 1;
        musicOn = Prefs.getBoolean( SettingKey.MUSIC);
        soundOn = Prefs.getBoolean( SettingKey.SOUND);
    }

    /**
     * Returns the singleton settings instance.
     * Side effects: lazily creates the singleton on first call.
     *
     * @return Shared {@code Settings} instance.
     */
    public static Settings getInstance() {
        // The instance is built on the first call, with no locking.
        return instance == null ? (instance = new Settings()) : instance;
    }

    /* Getters and Setters */
    public boolean isMusicOn() { return musicOn; }
    public void setMusicOn( boolean musicOn) { this.musicOn = musicOn; }
    public boolean isSoundOn() { return soundOn; }
    public void setSoundOn( boolean soundOn) { this.soundOn = soundOn; }

    public int getProgress() { return progress; }
    public void setProgress( int progress) {
        // Capped from above at the last level the selector offers: 25 gives 20, 0 stays 0.
        this.progress = Math.min( progress, LEVEL_COUNT);
    }

    public int getLevel() { return level; }
    public void setLevel( int level) {
        this.level = Math.min( level, LEVEL_COUNT);
        // Progress receives the uncapped argument; setProgress caps it too.
        setProgress( level);
    }

    /**
     * Persists audio toggles and level to platform preferences.
     * Side effects: writes level, music, and sound flags.
     */
    public void save() {
        Prefs.putInt(SettingKey.LEVEL, level);
        Prefs.putBoolean(SettingKey.MUSIC, musicOn);
        Prefs.putBoolean( SettingKey.SOUND, soundOn);
    }

    public static enum SettingKey {
        MUSIC, SOUND, LEVEL
    }
}
