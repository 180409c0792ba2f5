package com.app.EdugorillaTest1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Views.Splash;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Dispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The start command (see README): starts the app as a phone does, against the server stand-in
 * unless -Dserver=off, with the -Dprefs stored and -Ddownloads left unfinished; with -Dclick it
 * clicks that button of the dialog shown. Then it prints what the user sees. The tests run
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Set by serve, which must run before anything that reads server.
     */
    public StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // With -Dserver=off the server is still created for its port, then stopped.
        serve(!"off".equals(System.getProperty("server")));
        store(System.getProperty("prefs", "{}"));
        leaveUnfinishedDownloads(Integer.getInteger("downloads", 0));
        Splash splash = launch();
        if (System.getProperty("click") != null) {
            click(System.getProperty("click"));
            settle(splash);
        }
        // The blank lines set the report apart from the test runner's own output.
        System.out.println("\n" + screen(splash) + "\n");
        server.stop();
    }

    /** Starts the server stand-in and points the API host at it; unless serve, nothing answers there. */
    public void serve(boolean serve) throws Exception {
        server = new StandInServer("stubs/server/data.json");
        // Must be set before any launch, since getBaseUrl reads this property when the splash
        // asks.
        System.setProperty("api.base_url", "http://localhost:" + server.port() + "/");
        // Stopped right away, so the port is known but nothing answers on it.
        if (!serve) server.stop();
    }

    /** Stores {"key": value} in the app's preferences, {"name": {"key": value}} in the named file. */
    public void store(String json) throws Exception {
        store(PreferenceManager.getDefaultSharedPreferences(app), new JSONObject(json));
    }

    /**
     * A key whose value is an object names a preferences file, one level deep. JSON integers go in
     * as int, so lang_default: 2 can be read with getInt. Any other number goes in as a string.
     */
    private void store(SharedPreferences preferences, JSONObject values) throws Exception {
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = values.get(key);
            if (value instanceof JSONObject) store(app.getSharedPreferences(key, Context.MODE_PRIVATE), (JSONObject) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else editor.putString(key, value.toString());
        }
        // commit writes before returning, so the launch that follows sees the values.
        editor.commit();
    }

    /** Leaves downloads 1 to count unfinished: part of their files, and their rows with no status. */
    public void leaveUnfinishedDownloads(int count) throws Exception {
        // Ids start at 1, so a count of 0 leaves nothing. Each id gets "part" in id.mp4,
        // "thumbnail" in id.jpg, and a row with package_id 5, l2_id 77 and a NULL status.
        for (int id = 1; id <= count; id++) {
            File video = new File(app.getFilesDir(), id + ".mp4"), thumbnail = new File(app.getFilesDir(), id + ".jpg");
            Files.write(video.toPath(), "part".getBytes());
            Files.write(thumbnail.toPath(), "thumbnail".getBytes());
            // video_url points at the server's /videos/<id>.mp4, so serve must run first.
            EduGorillaDatabase.getDBInstance(app).getWritableDatabase().execSQL("INSERT INTO videos VALUES (?, 5, 77, ?, ?, ?, NULL)",
                    new Object[]{id, "file://" + video, "file://" + thumbnail, "http://localhost:" + server.port() + "/videos/" + id + ".mp4"});
        }
    }

    /** Launches the manifest's launcher activity and lets it run. */
    public Splash launch() throws Exception {
        // Launches whatever the manifest names as launcher. The cast to Splash fails if that is
        // another activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Splash splash = (Splash) Robolectric.buildActivity(launcher, intent).setup().get();
        settle(splash);
        return splash;
    }

    /** Runs the main looper until no call is under way and the splash has gone on or shows a toast or dialog. */
    public static void settle(Activity activity) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. After that it returns without failing, and the
        // test's asserts decide.
        for (int i = 0; i < 500; i++) {
            Dispatcher calls = ApiClient.client.dispatcher();
            // Counting before idling means that any call already finished has posted its callback,
            // and the idle below runs it.
            boolean quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            // A toast or dialog left from an earlier launch in the same test also ends the wait.
            if (quiet && (activity.isFinishing() || ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != null)) return;
            Thread.sleep(10);
        }
    }

    /** Clicks the button of the dialog shown that has the text. */
    public static void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains text, ignoring case. The first Button among them is
        // clicked, and no match at all throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(view -> view instanceof Button).findFirst().get().performClick();
        // Runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown, if any: title, body and buttons. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog reads as none and gives "".
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    private static String texts(View view) {
        // Only shown, non-empty text views count, depth first, for example " [Version 01.02.0 is
        // available] [...] [Update]".
        String texts = view instanceof TextView && view.isShown() && ((TextView) view).length() > 0 ? " [" + ((TextView) view).getText() + "]" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    /** What the user sees, and what the start left behind. */
    public String screen(Splash splash) throws Exception {
        // Peek leaves the intent in place for a later getNextStartedActivity.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        String out = "logo: " + (splash.logo.isShown() ? app.getResources().getResourceName(shadowOf(splash.logo.getDrawable()).getCreatedFromResId()) : "hidden")
                + "\nloader: " + (splash.progressbar == null ? "none" : app.getResources().getResourceEntryName(splash.progressbar.getId()) + (splash.progressbar.isShown() ? "" : ", hidden"))
                + "\nbackground: " + (splash.splash_container.getBackground() instanceof ColorDrawable ? String.format("#%08X", ((ColorDrawable) splash.splash_container.getBackground()).getColor()) : "the theme's")
                + "\ntoast: " + ShadowToast.getTextOfLatestToast() + "\ndialog:" + dialog()
                + "\nnext: " + (next == null ? "none" : (next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData())
                        + String.format(", flags 0x%08X, extras %s", next.getFlags(), next.getExtras()))
                + "\nlocale: " + splash.getResources().getConfiguration().getLocales().get(0)
                + "\ntopics: " + FirebaseMessaging.c().topics
                + "\nanalytics events: " + gf.a_2.a(app).events + "\nanalytics attributes: " + gf.a_2.a(app).attributes
                + "\nfacebook app id: " + y7.a0_2.applicationId + ", events " + z7.j_2.c(app).events
                + "\ndownload rows: " + DatabaseUtils.queryNumEntries(EduGorillaDatabase.getDBInstance(app).getReadableDatabase(), "videos")
                + ", unfinished " + EduGorillaDatabase.getDBInstance(app).dao().getAllNullStatusVideos().size() + ", files:";
        for (File file : app.getFilesDir().listFiles()) {
            out += " " + file.getName() + " (" + new String(Files.readAllBytes(file.toPath())) + ")";
        }
        for (String file : new File(app.getDataDir(), "shared_prefs").list()) {
            // Each file name without .xml is the name getSharedPreferences takes.
            out += "\npreferences " + file + ": " + app.getSharedPreferences(file.replace(".xml", ""), Context.MODE_PRIVATE).getAll();
        }
        return out + "\nserver stand-in asked for: " + server.requests;
    }
}
