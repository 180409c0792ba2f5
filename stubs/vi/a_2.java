// Stand-in for the app preferences library: static access to the app's default SharedPreferences,
// set up by the application.
package vi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void i(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void h(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int c(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
