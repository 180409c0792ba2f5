/*
 * Runs the launch screen: it records app-open analytics, registers a session-exit event and
 * applies the saved language choice. It then starts a chain of asynchronous server calls. The
 * client-domain call must succeed first, because it stores BASE_URL, and only then are topic
 * subscription, language codes, branding, the version check and analytics configuration started. A
 * finished version check with no newer version, or a failed one, leads to a prompt about
 * interrupted video downloads. The screen then opens the next screen, chosen from stored launch,
 * language and login flags, and finishes itself.
 */
package com.app.EdugorillaTest1.Views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.j1_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Adapter.ServiceFactory;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.BuildConfig;
import com.app.EdugorillaTest1.CustomDialogs.AppUpdateAvailableDialog;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.FileUtil;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Shuffle;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.VideoPackageAndL2Tuple;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Services.DownloadEngineService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tuyenmonkey.mkloader.MKLoader;

import dg.o_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lf.r;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import y7.a0_2;

import ya.q4_2;

public class Splash extends androidx.appcompat.app.e_2 {

    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.white_label_mk_loader_splash)
    public MKLoader mkLoaderWhiteLabel;
    @BindView(R.id.mk_loader_splash_edugorilla)
    public MKLoader mkLoaderEdugorilla;
    @BindView(R.id.splash_container)
    public ConstraintLayout splash_container;
    @BindView(R.id.gfs_splash_animation)
    public LottieAnimationView gfs_splash;
    /**
     * Points at one of the two bound loaders, picked by the branding branch of the base-URL
     * callback before the version check starts; gotoNextActivity hides it, so it must be assigned
     * before navigation.
     */
    public MKLoader progressbar;
    public long init_mili_time;
    /**
     * Database handle opened in onCreate and used to find, delete or re-queue video download rows
     * left without a status.
     */
    public EduGorillaDatabase downloaded_video_database;
    /**
     * Sent as intent extras by gotoNextActivity; this class never assigns them, so they carry
     * whatever values they hold at that point.
     */
    private int Students, Test_taken, Test_avail;
    private Data data;
    private Context context;
    private static final int SPLASH_DISPLAY_TIME = 3500;
    /**
     * Holds the raw topic data from the last successful subscribe response; getopicforsubscribe
     * returns it, and also stores it under "key" in the "apicheck" preferences.
     */
    public String exam_key;

    static {
        // switch on vector resource support
        j1_2.a = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the given name into the FirebaseMessaging instance chain and attaches only a success
     * callback, which is empty. It is called for the fixed general channel in onCreate and for
     * each topic parsed in getopicforsubscribe.
     */
    private void topicSubscribe(String exam_id) {
        FirebaseMessaging.c()
                .i.q(new q4_2(exam_id))
                .f(new jb.f_2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    /**
     * Work here is ordered: the layout and view binding come first because later callbacks touch
     * the bound views, and context is set before the first network call reads it. The remaining
     * analytics and language steps run while that call is still pending.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init_mili_time = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);
        // Fills the @BindView fields from the decor view; without this, logo, loaders and the
        // container would be null when the base-URL callback uses them.
        ButterKnife.a(this, getWindow().getDecorView());
        downloaded_video_database = EduGorillaDatabase.getDBInstance(this);
        topicSubscribe("eg_1_general_channel");
        // Must be assigned before getBaseUrlCheckAppUpdateAndLoadLanguage, which reads
        // context.getPackageName() straight away.
        context = this;
        getBaseUrlCheckAppUpdateAndLoadLanguage();
        hf.c_2 appParams = new hf.c_2();
        appParams.a("appOpenDate", new Date());
        appParams.a("app_name", getString(R.string.app_name));
        appParams.a("app_package", getPackageName());
        Bundle params = new Bundle();
        AppController.logFacebookAndGoogleAnalyticsEvent(params,"app_open");
        gf.a_2.a(context).k("app_open", appParams);
        gf.a_2.a(context).j("last_app_package_name", getPackageName());
        gf.a_2.a(context).j("last_app_name", getString(R.string.app_name));
        gf.a_2.a(context).j("last_app_version_name", BuildConfig.VERSION_NAME);
        gf.a_2.a(context).j("last_app_version_code", BuildConfig.VERSION_CODE);
        // Only single-exam builds record which exam id was last used, taken from the Exam_id
        // string resource.
        if(CommonMethods.isSingleApp(context))
            gf.a_2.a(context).j("last_app_l2_id_used", getString(R.string.Exam_id));

        // Listener that logs an "app_session_exit" event with app name and package; it is added
        // only when a session object exists at this moment.
        zg.a_2 sessionListener = (activity, session) -> {
            // logEvent app_session_exit
            hf.c_2 appParams1 = new hf.c_2();
            appParams1.a("app_name", getString(R.string.app_name));
            appParams1.a("app_package", getPackageName());
            Bundle params1 = new Bundle();
            AppController.logFacebookAndGoogleAnalyticsEvent(params1,"app_session_exit");
            gf.a_2.a(getApplicationContext()).k("app_session_exit", appParams1);
        };
        o_2 session = lf.w_2.d_4;
        if (session != null) {
            r.b(session).a.add(sessionListener);
        }

        Context mContext = getApplicationContext();
        // A Facebook app id saved by an earlier storeFacebookAppID run lets analytics start at
        // once; on a first launch it is null and the base-URL callback fetches it instead.
        SharedPreferences prefs = mContext.getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE);
        String fbAppID = prefs.getString("fb_app_id", null);
        if (fbAppID != null) {
            try {
                a0_2.p(fbAppID);
                a0_2.o(true);
                z7.j_2.c(this).a("AppOpen");
            } catch (Exception e) {
                br.a_2.b.c("Error in facebook analytics : %s", e.toString());
                // When initialisation throws, storeFacebookAppID is called as the recovery path.
                storeFacebookAppID();
            }
        }

        // The base URL, the salt from Shuffle and the package name are handed to vi.a_2 before any
        // later call needs them.
        vi.a_2.i("base_url", CommonMethods.getBaseUrl());
        Shuffle shuffleUtils = new Shuffle();
        String domainSalt = shuffleUtils.getDomainSalt(context);

        vi.a_2.i("domain_salt", domainSalt);

        String code = Locale.getDefault().getLanguage();
        vi.a_2.i("package_name", BuildConfig.APPLICATION_ID);
        // The -34 fallback marks "no language stored yet". On that first run, device languages en,
        // hi, kn and es map to 1, 2, 3 and 6, and any other language stores nothing. The mapped
        // number is only stored on this launch; the locale itself is applied on later launches by
        // the else branch.
        if (vi.a_2.c("lang_default", -34) == -34) {
            switch (code) {
                case "en":
                    vi.a_2.h("lang_default", 1);
                    break;
                case "hi":
                    vi.a_2.h("lang_default", 2);
                    break;
                case "kn":
                    vi.a_2.h("lang_default", 3);
                    break;
                case "es":
                    vi.a_2.h("lang_default", 6);
                    break;
            }
        } else {
            // Later launches apply the stored number through LocaleHelper: for example, a stored 2
            // attaches "hi". A value outside 1, 2, 3 and 6 applies no locale.
            if (vi.a_2.c("lang_default", -24) == 1) {
                LocaleHelper.onAttach(context, "en");
            }
            else if (vi.a_2.c("lang_default", -24) == 2) {
                LocaleHelper.onAttach(context, "hi");
            }
            else if (vi.a_2.c("lang_default", -24) == 3) {
                LocaleHelper.onAttach(context, "kn");
            }
            else if (vi.a_2.c("lang_default", -24) == 6) {
                LocaleHelper.onAttach(context, "es");
            }
        }
    }

    /**
     * Limits topic refreshes to once every three days. When no earlier successful subscribe call
     * has set "shared_is_created", it fetches at once. Otherwise it compares the stored day with
     * today, both formatted and parsed as "dd MM yyyy", so times of day drop out.
     */
    private void checkapicalldate() {
        SharedPreferences prefs = getSharedPreferences("apicheck",
                Context.MODE_PRIVATE);
        if (prefs.getBoolean("shared_is_created", false)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
            String date = prefs.getString("api_call_date", "01/12/2020");
            String todayDate = sdf.format(new Date());
            Date api_call_date;
            try {
                api_call_date = sdf.parse(date);
                Date today_call_date = sdf.parse(todayDate);
                long difference = today_call_date.getTime() - api_call_date.getTime();
                // Whole days by integer division of milliseconds: a gap of 172,800,000 ms gives 2
                // and skips the refresh, while 259,200,000 ms gives 3 and triggers it. Any parse
                // error is caught and printed, so nothing is fetched.
                long daysBetween = (difference / (1000 * 60 * 60 * 24));
                if (daysBetween >= 3) {
                    getopicforsubscribe();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            getopicforsubscribe();
        }
    }




    /**
     * First network step of the splash. Its success stores BASE_URL before the topic, language,
     * update and Facebook calls that rely on it. On failure, a false status or no answer, only a
     * toast is shown, so the splash stays on screen.
     */
    private void getBaseUrlCheckAppUpdateAndLoadLanguage() {
        // Multipart form with action "get_client_domain_with_id" and the client_id resource; the
        // answer's data field is the domain used as BASE_URL.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("action", "get_client_domain_with_id");
        builder.addFormDataPart("client_id", AppController.context.getString(R.string.client_id));
        final MultipartBody requestBody = builder.build();
        // The client is built for this package name rather than through ServiceFactory, because no
        // BASE_URL exists yet on a fresh install.
        ApiInterface apiService = ApiClient.getInstance().getClientSplash(false, context.getPackageName()).create(ApiInterface.class);
        apiService.androidGenericHandler(requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Response responseObject;
                responseObject = ApiClient.getResponseModal(response.body());
                if (response.body() != null) {
                    if (responseObject.getStatus()) {
                        // Everything below depends on this value, so it is written before any
                        // follow-up call is started.
                        vi.a_2.i("BASE_URL", responseObject.getResult().getData());
                        checkapicalldate();
                        loadlanguage();
                        // Branded builds show the white logo, the branded background and the
                        // branded loader. White-label builds use the white-label loader, and one
                        // specific package plays its Lottie animation first.
                        if (!CommonMethods.isWhiteLabelApp(context)) {
                            logo.setImageDrawable(getDrawable(R.drawable.gorilla_white));
                            logo.setVisibility(View.VISIBLE);
                            progressbar = mkLoaderEdugorilla;
                            splash_container.setBackgroundColor(getResources().getColor(R.color.splash_background_edugorilla));
                            progressbar.setVisibility(View.VISIBLE);
                            hitApiToCheckAppUpdate();
                        }
                        else{
                            progressbar = mkLoaderWhiteLabel;
                            if (context.getPackageName().equals("com.app.testseries.gibbonforschool")) {
                                gfs_splash.setVisibility(View.VISIBLE);
                                // Here the version check waits for the animation to end instead of
                                // running at once; the loader is assigned but never made visible
                                // in this branch.
                                gfs_splash.f_3.c.b.add(new Animator.AnimatorListener() {
                                    @Override public void onAnimationCancel(Animator animator) { }
                                    @Override public void onAnimationRepeat(Animator animator) { }
                                    @Override public void onAnimationStart(Animator animator) { }
                                    @Override
                                    public void onAnimationEnd(Animator animator) {
                                        hitApiToCheckAppUpdate();
                                    }
                                });
                            }
                            else {
                                logo.setVisibility(View.VISIBLE);
                                progressbar = mkLoaderWhiteLabel;
                                progressbar.setVisibility(View.VISIBLE);
                                hitApiToCheckAppUpdate();
                            }
                        }
                        // Runs after the branding branch on every successful answer; it returns
                        // early when an id is already stored.
                        storeFacebookAppID();
                    }
                    else {
                        // A false status and a null body both reuse onFailure, so every failure
                        // path ends in the same reload toast and the splash goes no further.
                        onFailure(call, null);
                    }
                }
                else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(Splash.this, context.getString(R.string.something_wrong_reload), Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Only single-exam builds call the subscribe endpoint, with the exam id and the L3_id
     * resource. The topics arrive asynchronously, so the returned exam_key is whatever the field
     * held when the call was queued.
     */
    private String getopicforsubscribe() {
        if (CommonMethods.isSingleApp(context)) {

            String l2_id = String.valueOf(CommonMethods.getExamId(this));
            String l3_id = getResources().getString(R.string.L3_id);
            ApiInterface service = ServiceFactory.create(false, ApiInterface.class);
            Call<String> call = service.getSubscribe(l2_id, l3_id);
            call.enqueue(new Callback<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    br.a_2.a("Response: %s", response.body());
                    Response responseObject;
                    responseObject = ApiClient.getResponseModal(response.body());
                    if (!responseObject.getStatus()) {
                        br.a_2.a(responseObject.getMsg());
                    } else {
                        try {
                            exam_key = responseObject.getResult().getData();

                            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
                            String currentDateandTime = sdf.format(new Date());
                            // The date and "shared_is_created" are saved with commit before
                            // subscribing, so checkapicalldate skips refetching for the next three
                            // days even if a topic subscription fails.
                            SharedPreferences.Editor editor = getSharedPreferences("apicheck", MODE_PRIVATE).edit();
                            editor.putBoolean("shared_is_created", true);
                            editor.putString("api_call_date", currentDateandTime);
                            editor.putString("key", exam_key);
                            editor.commit();


                            String my_string = responseObject.getResult().getData();

                            // Turns a JSON-like list into topic names by text replacement:
                            // ["a","b"] loses its quotes to give [a,b], commas become spaces to
                            // give [a b], the brackets are dropped to give "a b", and splitting on
                            // spaces yields a and b.
                            my_string = my_string.replace("\"", "");
                            my_string = my_string.replace(",", " ");
                            my_string = my_string.replace("[", "");
                            my_string = my_string.replace("]", "");
                            String[] parts = my_string.split(" ");
                            for (String part : parts) {
                                topicSubscribe(part);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    br.a_2.b.c("Error profile card: %s", "failed" + t.getLocalizedMessage());
                }
            });
        }

        return exam_key;
    }

    private void deleteBadEntriesFromDatabase(List<VideoPackageAndL2Tuple> videoList, Boolean deleteRecords) {

        for (int i = 0; i < videoList.size(); i++) {
            String videoUri, thumbUri;
            videoUri = videoList.get(i).getVideoUri().replace("file://", "");
            thumbUri = videoList.get(i).getVideoThumbnailUrl().replace("file://", "");
            FileUtil.deleteDownloadedFile(context, videoUri);
            FileUtil.deleteDownloadedFile(context, thumbUri);
            if (deleteRecords) {
                downloaded_video_database.dao().deleteVideoInTransaction(videoList.get(i).getVideoId(), videoList.get(i).getVideoPackageId(), videoList.get(i).getL2Id());
            } else {
                DownloadEngineService.downloadVideosForSplash(context, videoList.get(i).getVideoUrl(), videoList.get(i).getVideoId(), videoList.get(i).getVideoUri());
            }
        }
        // Navigation happens once, after the loop, whichever choice was made, so the splash never
        // waits for re-queued downloads.
        gotoNextActivity(new Data());
    }

    /**
     * Single hand-off from the version check to the stuck-download prompt, reached on no update,
     * server failure or a parse error.
     */
    private void getAllData() {
        showAlertDialogForBadEntries();
    }

    /**
     * Picks the destination in a fixed order, with later checks overriding earlier ones. First
     * launch goes to SliderActivity, else single-exam builds go to IntroActivity, else
     * LoginActivity. A missing language choice replaces that with LanguageActivity. A logged-in
     * user overrides everything: AllExamsPopularExamsForNewDesign when no base exam id is set,
     * else MainDashboard.
     */
    @SuppressLint("NewApi")
    private void gotoNextActivity(Data data) {
        Intent intent;
        if (vi.a_2.a("is_first_launch", true)) {
            intent = new Intent(Splash.this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(context)) {
            intent = new Intent(Splash.this, IntroActivity.class);
        } else {
            intent = new Intent(Splash.this, LoginActivity.class);
        }
        if (!vi.a_2.a("is_lang_default_set", false)) {
            intent = new Intent(Splash.this, LanguageActivity.class);
        }
        if (vi.a_2.a("is_logged_in", false)) {
            if (CommonMethods.getExamIDBase(context) == null) {
                intent = new Intent(Splash.this, AllExamsPopularExamsForNewDesign.class);
            } else {
                intent = new Intent(Splash.this, MainDashboard.class);
            }
        }
        intent.putExtra("data", data);
        intent.putExtra("student", Students);
        intent.putExtra("test_taken", Test_taken);
        intent.putExtra("test_avail", Test_avail);

        progressbar.setVisibility(View.GONE);
        // NEW_TASK with CLEAR_TASK empties the back stack and finish() closes the splash, so
        // pressing Back cannot return here.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Fetches the latest version name and its feature list, and compares it with
     * BuildConfig.VERSION_NAME part by part. A newer server version shows only the update dialog
     * and does not continue to getAllData here; every other outcome, including errors, continues.
     */
    private void hitApiToCheckAppUpdate() {
        // Hit api to check whether current app version is not the latest
        ApiInterface service = ServiceFactory.create(false, ApiInterface.class);
        String endPoint = "/api/v1/android/app_update_version";
        Call<String> call = service.makeGetRequest(endPoint);

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure does not block the user: the loader is hidden and the flow
                // goes on to the download check, with a toast explaining the fault.
                progressbar.setVisibility(View.GONE);
                getAllData();
                Toast.makeText(Splash.this, "Could not reach to server!", Toast.LENGTH_LONG).show();
                br.a_2.b.c(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseObject = ApiClient.getResponseModal(response.body());

                if(responseObject.getStatus()) {
                    try {
                        JSONObject resultJSONObject = new JSONObject(responseObject.getResult().getData());
                        JSONArray feature_array = resultJSONObject.getJSONArray("features_updated");
                        int latest_build = resultJSONObject.getInt("build_number");
                        String latest_version_name = resultJSONObject.getString("latest_version");
                        StringBuilder features_updated = new StringBuilder();
                        // Numbers features one per line: ["Dark mode","Faster tests"] becomes "1.
                        // Dark mode\n2. Faster tests", and an empty array gives an empty string.
                        for (int i = 0; i < feature_array.length(); i++) {
                            if (i == 0) {
                                features_updated.append(i + 1).append(". ").append(feature_array.getString(i));
                            } else {
                                features_updated.append("\n").append(i + 1).append(". ").append(feature_array.getString(i));
                            }
                        }
                        // Both names must have at least three dot-separated integer parts, or
                        // parsing throws and the catch continues without an update. Leading zeros
                        // vanish, so "01.01.256" becomes [1, 1, 256].
                        String[] autoUpdatedVersionNameArr = BuildConfig.VERSION_NAME.split("\\.");
                        String[] manualUpdatedVersionNameArr = latest_version_name.split("\\.");
                        int[] _autoUpdatedVersionNameArr = {Integer.parseInt(autoUpdatedVersionNameArr[0]), Integer.parseInt(autoUpdatedVersionNameArr[1]), Integer.parseInt(autoUpdatedVersionNameArr[2])};
                        int[] _manualUpdatedVersionNameArr = {Integer.parseInt(manualUpdatedVersionNameArr[0]), Integer.parseInt(manualUpdatedVersionNameArr[1]), Integer.parseInt(manualUpdatedVersionNameArr[2])};

                        // Compares major, then minor, then patch, and only a strictly greater
                        // server part shows the dialog. For example, local [1, 1, 256] against
                        // server [1, 2, 0] shows it, while against server [1, 1, 256] or [1, 0,
                        // 999] the flow continues.
                        if (_autoUpdatedVersionNameArr[0] < _manualUpdatedVersionNameArr[0]) {
                            AppUpdateAvailableDialog dialog = new AppUpdateAvailableDialog(Splash.this);
                            dialog.show(latest_version_name, features_updated.toString());
                        } else if (_autoUpdatedVersionNameArr[0] == _manualUpdatedVersionNameArr[0]) {
                            if (_autoUpdatedVersionNameArr[1] < _manualUpdatedVersionNameArr[1]) {
                                AppUpdateAvailableDialog dialog = new AppUpdateAvailableDialog(Splash.this);
                                dialog.show(latest_version_name, features_updated.toString());
                            } else if (_autoUpdatedVersionNameArr[1] == _manualUpdatedVersionNameArr[1]) {
                                if (_autoUpdatedVersionNameArr[2] < _manualUpdatedVersionNameArr[2]) {
                                    AppUpdateAvailableDialog dialog = new AppUpdateAvailableDialog(Splash.this);
                                    dialog.show(latest_version_name, features_updated.toString());
                                } else {
                                    getAllData();
                                }
                            } else {
                                getAllData();
                            }
                        } else {
                            getAllData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAllData();
                    }
                }
                else {
                    getAllData();
                }
            }
        });
    }

    /**
     * Queries download rows whose status is null. If there are any, the user chooses between
     * restarting them and discarding them; otherwise the flow navigates directly.
     */
    private void showAlertDialogForBadEntries() {
        List<VideoPackageAndL2Tuple> allNullVideoList = downloaded_video_database.dao().getAllNullStatusVideos();
        if (allNullVideoList.size() > 0) {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setTitle(context.getResources().getString(R.string.some_downloads_are_cancelled));
            dialog.setBody(context.getResources().getString(R.string.do_you_want_to_restart));
            // "Yes" passes FALSE so the files are deleted and the downloads queued again; "No"
            // below passes TRUE so the files and their rows are removed.
            dialog.setButton1(context.getResources().getString(R.string.text_yes), v -> {
                deleteBadEntriesFromDatabase(allNullVideoList, Boolean.FALSE);
                dialog.dismiss();
            });
            dialog.setButton3(context.getResources().getString(R.string.text_no), v -> {
                deleteBadEntriesFromDatabase(allNullVideoList, Boolean.TRUE);
                dialog.dismiss();
            });
            dialog.show();
        } else {
            gotoNextActivity(new Data());
        }
    }
        /**
         * Fetches the analytics configuration only while no Facebook app id is stored, so after
         * one successful store later launches skip the network call.
         */
        private void storeFacebookAppID() {
            Context mContext = getApplicationContext();
            SharedPreferences prefs = mContext.getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE);
            String fb_app_id = prefs.getString("fb_app_id", null);
            if (fb_app_id != null)
                return;
            ApiInterface apiService = ServiceFactory.create(false, ApiInterface.class);
            Call<String> call = apiService.getSocial();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // analytics essential pids and app ids
                    if (response.body() != null) {
                        Response responseObject = ApiClient.getResponseModal(response.body());
                        String result = responseObject.getResult().getData();
                        // An empty object, or one without "fb_app_id", stores nothing, so the next
                        // launch asks the server again.
                        if (result.equals("{}")) return;
                        try {
                            JSONObject resultJSONObject = new JSONObject(result);
                            if (!resultJSONObject.has("fb_app_id"))
                                return;
                            String fb_app_id = resultJSONObject.get("fb_app_id").toString();

                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).edit();
                            // Stored with apply before initialisation, so onCreate on the next
                            // launch finds the id even if initialisation here throws.
                            editor.putString("fb_app_id", fb_app_id);
                            editor.apply();
                            if (fb_app_id != null) {
                                try {
                                    a0_2.p(fb_app_id);
                                    a0_2.o(true);
                                    z7.j_2.c(Splash.this).a("AppOpen");
                                } catch (Exception e) {
                                    br.a_2.b.c("Error in facebook analytics : %s", e.toString());
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }


    /**
     * Fetches a JSON object whose keys name languages and whose values carry a "symbol". Each
     * symbol is written as "lang_code" into a preferences file named after its key, so
     * {"English":{"symbol":"en"}} gives file "English" the lang_code "en".
     */
    public void loadlanguage() {
        ApiInterface apiService = ServiceFactory.create(false, ApiInterface.class);

        Call<String> call = apiService.getLanguages();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                try {
                    JSONObject json = new JSONObject(response.body());

                    // An empty object makes names() return null, and a null body cannot be parsed;
                    // both land in the catch, leaving earlier stored codes as they were.
                    for (int i = 0; i < json.names().length(); i++) {
                        String x = json.names().getString(i);

                        JSONObject jsonobj = json.getJSONObject(x);
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(x, MODE_PRIVATE).edit();
                        editor.putString("lang_code", jsonobj.getString("symbol"));
                        editor.apply();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
