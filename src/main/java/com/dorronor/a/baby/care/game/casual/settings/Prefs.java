package com.dorronor.a.baby.care.game.casual.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Persistence helper for storing user settings in gdx preferences.
 */
public final class Prefs {

    /**
     * Opened when the class loads, so Gdx.app must exist first; keys are the enum constant names.
     */
    static Preferences store = Gdx.app.getPreferences( "BABY CARE");

    /**
     * Persists an integer value for the provided settings key.
     * Side effects: immediately flushes so values survive app restart.
     *
     * @param key Settings key identifier.
     * @param value Integer value to save.
     */
    public static void putInt(Settings.SettingKey key, int value) {
        store.putInteger( key.name(), value);
        // Flushed per write so a value is on disk before the next call.
        store.flush();
    }

    /**
     * Persists a boolean value for the provided settings key.
     *
     * @param key Settings key identifier.
     * @param value Boolean value to save.
     */
    public static void putBoolean(Settings.SettingKey key, boolean value) {
        store.putBoolean( key.name(), value);
        store.flush();
    }

    /**
     * Reads a boolean preference with default-true fallback.
     * Missing keys return {@code true}.
     *
     * @param key Settings key identifier.
     * @return Stored value, or {@code true} when key is absent.
     */
    public static boolean getBoolean(Settings.SettingKey key) {
        // Default true means music and sound start enabled when nothing has been stored.
        boolean value = store.getBoolean( key.name(), true);
        store.flush();
        return value;
    }
}
