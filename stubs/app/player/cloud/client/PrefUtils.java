package app.player.cloud.client;

import android.content.Context;

/** Stand-in for the camera SDK's small settings store. */
public class PrefUtils {
    private static final String PREFS = "sdk_prefs";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
