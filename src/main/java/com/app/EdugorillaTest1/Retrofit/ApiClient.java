package com.app.EdugorillaTest1.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * One client shared by every Retrofit instance and every download, so they share one
     * dispatcher. The tests watch that dispatcher to know when calls have ended.
     */
    public static final OkHttpClient client = new OkHttpClient();
    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The services of the API host, which tells each client its own domain. */
    public Retrofit getClientSplash(boolean flag, String packageName) {
        // Built on each call from getBaseUrl, so a changed api.base_url takes effect.
        return retrofit(CommonMethods.getBaseUrl());
    }

    /** Services with text answers, told on the main thread as Retrofit does on a phone. */
    public static Retrofit retrofit(String baseUrl) {
        // Retrofit needs baseUrl to end in "/" so that relative paths like api/v1/... resolve
        // under it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /** Reads {"status":..,"msg":..,"result":{"data":..}}, data as text; no answer is a false status. */
    public static Response getResponseModal(String text) {
        // Null and empty both count as no answer, not as an error.
        if (text == null || text.isEmpty()) {
            return new Response(false, null, null);
        }
        try {
            JSONObject json = new JSONObject(text);
            JSONObject result = json.optJSONObject("result");
            // A missing result still gives a Result, with null data, never a null Result.
            String data = result == null ? null : result.optString("data", null);
            return new Response(json.optBoolean("status"), json.optString("msg"), new Response.Result(data));
        } catch (JSONException e) {
            // Text that is not JSON is the caller's error to handle, not a false status.
            throw new IllegalArgumentException("Not a server answer: " + text, e);
        }
    }
}
