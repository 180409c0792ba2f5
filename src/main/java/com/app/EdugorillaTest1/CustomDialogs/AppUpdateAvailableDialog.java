/*
 * Shows an alert that the back key cannot cancel. It is titled with the new version, carries the
 * feature text, and has a single Update button that opens the store page for the running package.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/** Tells of a newer version of the app and opens the app's store page. */
public class AppUpdateAvailableDialog {

    private final Activity activity;

    public AppUpdateAvailableDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both strings are used as given, so "01.02.0" yields the title "Version 01.02.0 is
     * available".
     */
    public void show(String versionName, String features) {
        new AlertDialog.Builder(activity)
                .setTitle("Version " + versionName + " is available")
                .setMessage(features)
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                .show();
    }
}
