/*
 * Thin wrappers over the default SharedPreferences, fetched from the context on every call; writes
 * use apply, so the new value is visible at once and saved to disk asynchronously.
 */
package app.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** Reads and writes the app's default shared preferences. */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
