/*
 * Static helpers that read and write single values in the app-private SharedPreferences file
 * userPreferences. Each put opens its own editor and calls apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.melvoria.kavithaisaral.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A key that was never written reads as 0, the same as a stored zero.
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("userPreferences", Context.MODE_PRIVATE);
    }
}
