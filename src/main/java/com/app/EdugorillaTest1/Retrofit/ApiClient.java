package com.app.EdugorillaTest1.Retrofit;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    public static final OkHttpClient client = new OkHttpClient();
    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The services of the API host, which tells each client its own domain. */
    public yq.c0_2 getClientSplash(boolean flag, String packageName) {
        return new yq.c0_2(CommonMethods.getBaseUrl(), client);
    }

    /** Reads {"status":..,"msg":..,"result":{"data":..}}, data as text; no answer is a false status. */
    public static Response getResponseModal(String text) {
        if (text == null || text.isEmpty()) {
            return new Response(false, null, null);
        }
        try {
            JSONObject json = new JSONObject(text);
            JSONObject result = json.optJSONObject("result");
            String data = result == null ? null : result.optString("data", null);
            return new Response(json.optBoolean("status"), json.optString("msg"), new Response.Result(data));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a server answer: " + text, e);
        }
    }
}
