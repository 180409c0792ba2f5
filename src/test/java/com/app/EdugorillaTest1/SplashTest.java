/*
 * Robolectric tests that launch the launcher activity through Start against a local server, then
 * check what Splash leaves behind: the stored BASE_URL, branding, toasts, the update dialog,
 * topics, locale, events, unfinished downloads and the next activity. Each test gets a fresh
 * server in serve and stops it in stop, and shapes the server's answers by editing run.server.data
 * before launching. Start.store only adds keys, so stored state builds up within a test.
 */
package com.app.EdugorillaTest1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Views.Splash;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Start run = new Start();

    @Before
    public void serve() throws Exception {
        run.serve(true);
        // Emptied before each test, so the exact topic list asserted later holds only this test's
        // subscriptions.
        FirebaseMessaging.c().topics.clear();
    }

    @After
    public void stop() {
        run.server.stop();
    }

    private static String daysAgo(int days) {
        // Gives the date days*86400000 ms before now, in the "dd MM yyyy" form asserted for
        // api_call_date. The long literal keeps 25 days, which is 2160000000 ms, from overflowing
        // int.
        return new SimpleDateFormat("dd MM yyyy").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private long asked(String path) {
        // Counts the requests equal to path across every launch so far in the test.
        return run.server.requests.stream().filter(path::equals).count();
    }

    @Test
    public void startCallStoresTheClientDomainAndShowsTheBranding() throws Exception {
        Splash splash = run.launch();
        // BASE_URL must point at this test's server port, which is the domain its start call
        // returned.
        assertEquals("http://localhost:" + run.server.port() + "/", PreferenceManager.getDefaultSharedPreferences(app).getString("BASE_URL", null));
        assertEquals(R.drawable.gorilla_white, shadowOf(splash.logo.getDrawable()).getCreatedFromResId());
        assertTrue(splash.logo.isShown() && splash.progressbar == splash.mkLoaderEdugorilla);
        assertEquals(app.getColor(R.color.splash_background_edugorilla), ((ColorDrawable) splash.splash_container.getBackground()).getColor());
    }

    @Test
    public void refusedOrFailedStartCallKeepsTheSplash() throws Exception {
        // Dropping the 1042 entry from domains makes the start call refused.
        run.server.data.getJSONObject("domains").remove("1042");
        Splash refused = run.launch();
        assertFalse(refused.isFinishing() || refused.logo.isShown());
        assertEquals(app.getString(R.string.something_wrong_reload), ShadowToast.getTextOfLatestToast());
        run.server.stop();
        // With the server stopped, the call fails outright; the count is 2 because the first
        // launch's toast still counts.
        assertFalse(run.launch().isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.something_wrong_reload), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartSubscribesTheGeneralChannelAndTheExamTopics() throws Exception {
        run.launch();
        // The topics are listed in subscription order: the general channel first, then the exam 77
        // topics.
        assertEquals("[eg_1_general_channel, eg_77_exam_alerts, eg_77_mock_tests]", FirebaseMessaging.c().topics.toString());
        assertEquals(daysAgo(0), app.getSharedPreferences("apicheck", 0).getString("api_call_date", null));
    }

    @Test
    public void examTopicsAreFetchedAgainAfterThreeDays() throws Exception {
        run.store("{apicheck: {shared_is_created: true, api_call_date: '" + daysAgo(2) + "'}}");
        run.launch();
        // Two days back is inside the window, so no request is made; three days back, overwriting
        // only api_call_date, brings exactly one request.
        assertEquals(0, asked("/api/v1/android/get_subscribe"));
        run.store("{apicheck: {api_call_date: '" + daysAgo(3) + "'}}");
        run.launch();
        assertEquals(1, asked("/api/v1/android/get_subscribe"));
    }

    @Test
    @Config(qualifiers = "hi")
    public void languagesAreStoredAndTheDeviceLanguageRecorded() throws Exception {
        // With the device in Hindi, the Kannada file must hold kn and lang_default must record 2.
        run.launch();
        assertEquals("kn", app.getSharedPreferences("Kannada", 0).getString("lang_code", null));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("lang_default", 0));
    }

    @Test
    public void storedLanguageIsApplied() throws Exception {
        run.store("{lang_default: 2}");
        // A stored lang_default of 2 must come back as hi, the value the Hindi device recorded.
        assertEquals("hi", run.launch().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        run.server.data.getJSONObject("update").put("latest_version", "01.02.0");
        Splash splash = run.launch();
        // Start.dialog lists the shown texts in view order, each as a leading space and bracketed
        // text: title, body, then button.
        assertEquals(" [Version 01.02.0 is available] [1. Faster mock tests\n2. Question papers in Hindi] [Update]", Start.dialog());
        Start.click("Update");
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void sameOrMalformedVersionGoesOn() throws Exception {
        // The default data holds no newer version, and both "2.0" and a missing update object must
        // also let the splash go on.
        assertTrue(run.launch().isFinishing());
        run.server.data.getJSONObject("update").put("latest_version", "2.0");
        assertTrue(run.launch().isFinishing());
        run.server.data.remove("update");
        assertTrue(run.launch().isFinishing());
    }

    /**
     * Leaves 2 unfinished downloads, answers the dialog with the button for the given string, and
     * expects the splash gone with no null-status row, whatever the answer.
     */
    private void answerUnfinishedDownloads(int button) throws Exception {
        run.leaveUnfinishedDownloads(2);
        Splash splash = run.launch();
        Start.click(app.getString(button));
        // Waits again, since the click may start work that ends after click's own idle.
        Start.settle(splash);
        assertTrue(splash.isFinishing());
        assertEquals(0, EduGorillaDatabase.getDBInstance(app).dao().getAllNullStatusVideos().size());
    }

    @Test
    public void yesFetchesTheUnfinishedDownloadsAgain() throws Exception {
        answerUnfinishedDownloads(R.string.text_yes);
        for (int id = 1; id <= 2; id++) {
            assertEquals("video file /videos/" + id + ".mp4", new String(Files.readAllBytes(new File(app.getFilesDir(), id + ".mp4").toPath())));
        }
        // Before the answer there were 4 files, a video and a thumbnail per id; 2 remain, the
        // videos, now holding the server's body instead of "part".
        assertEquals(2, app.getFilesDir().list().length);
    }

    @Test
    public void noRemovesTheUnfinishedDownloads() throws Exception {
        answerUnfinishedDownloads(R.string.text_no);
        assertEquals(0, app.getFilesDir().list().length);
        // No removes the files and the rows themselves, not just their status.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(EduGorillaDatabase.getDBInstance(app).getReadableDatabase(), "videos"));
    }

    @Test
    public void nextScreenFollowsTheStoredState() throws Exception {
        // The rows share one set of preferences, since store never clears them, so the last case
        // also holds is_lang_default_set false, is_first_launch false and is_logged_in true.
        String[][] cases = {
                {"{is_lang_default_set: true}", "SliderActivity"},
                {"{is_first_launch: false}", "IntroActivity"},
                {"{is_lang_default_set: false}", "LanguageActivity"},
                {"{is_logged_in: true}", "AllExamsPopularExamsForNewDesign"},
                {"{exam_id: '77'}", "MainDashboard"}};
        for (String[] c : cases) {
            run.store(c[0]);
            Intent next = shadowOf(run.launch()).getNextStartedActivity();
            assertEquals("com.app.EdugorillaTest1.Views." + c[1], next.getComponent().getClassName());
            // Each next screen starts a new task that clears the old one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            assertTrue(next.getSerializableExtra("data") instanceof Data && next.hasExtra("student") && next.hasExtra("test_avail"));
        }
    }

    @Test
    public void startRecordsAnalyticsAndTheSessionExit() throws Exception {
        // lf.w_2.d_4 holds the session only around the launch, and the first entry of
        // lf.r.b(session).a is then called by hand; two app_open and two app_session_exit events
        // are expected.
        dg.o_2 session = lf.w_2.d_4 = new dg.o_2();
        Splash splash = run.launch();
        lf.w_2.d_4 = null;
        lf.r.b(session).a.get(0).a(splash, session);
        gf.a_2 analytics = gf.a_2.a(app);
        assertEquals("[app_open, app_open, app_session_exit, app_session_exit]", analytics.events.stream().map(e -> e.getKey()).toList().toString());
        assertEquals(BuildConfig.APPLICATION_ID, analytics.events.get(1).getValue().get("app_package"));
        assertEquals("77", analytics.attributes.get("last_app_l2_id_used"));
    }

    @Test
    public void facebookAppIdIsFetchedCachedAndThenUsed() throws Exception {
        // An empty social answer stores nothing. Then 4242 is fetched and cached, so the third
        // launch makes no request and keeps 4242 even though the server now says other.
        run.server.data.put("social", new JSONObject());
        run.launch();
        assertFalse(app.getSharedPreferences("AnalyticsEssentials", 0).contains("fb_app_id"));
        run.server.data.put("social", new JSONObject("{fb_app_id: '4242'}"));
        run.launch();
        run.server.data.put("social", new JSONObject("{fb_app_id: 'other'}"));
        run.launch();
        assertEquals("4242", y7.a0_2.applicationId);
        assertEquals(2, z7.j_2.c(app).events.stream().filter("AppOpen (app id 4242)"::equals).count());
        assertEquals(2, asked("/api/v1/android/social"));
    }
}
