package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.app.EdugorillaTest1.R;

public class CommonMethods {

    /** A single-exam build holds the id of its exam. */
    public static boolean isSingleApp(Context context) {
        // An empty Exam_id resource makes this a build for all exams.
        return !getExamId(context).isEmpty();
    }

    /** EduGorilla's own builds have their packages under com.edugorilla; any other is white-label. */
    public static boolean isWhiteLabelApp(Context context) {
        return !context.getPackageName().startsWith("com.edugorilla.");
    }

    /** The API host, from the setting api.base_url; this machine unless it says otherwise. */
    public static String getBaseUrl() {
        // Read on each call, so setting the property before the splash asks redirects it.
        return System.getProperty("api.base_url", "http://localhost:8080/");
    }

    public static String getExamId(Context context) {
        return context.getString(R.string.Exam_id);
    }

    /** The exam that the user picked, or null when there is none. */
    public static String getExamIDBase(Context context) {
        // Read from the default preferences that the next-screen choice also uses.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("exam_id", null);
    }
}
