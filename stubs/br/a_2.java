// Stand-in for the Timber logger: hands on to android.util.Log.
package br;

import android.util.Log;

public class a_2 {
    private static final String TAG = "EduGorilla";
    public static final a_2 b = new a_2();

    public static void a(String message, Object... args) {
        // Always logs; Timber logs only through planted trees.
        Log.d(TAG, format(message, args));
    }

    public void c(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    private static String format(String message, Object[] args) {
        return args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
