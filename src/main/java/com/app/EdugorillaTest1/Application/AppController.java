/*
 * Keeps the running Application in a static context, set in onCreate, for code without a Context
 * of its own, and passes a named event with its Bundle on to gf.a_2 and z7.j_2.
 */
package com.app.EdugorillaTest1.Application;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AppController extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        vi.a_2.init(this);
    }

    public static void logFacebookAndGoogleAnalyticsEvent(Bundle params, String event) {
        hf.c_2 analyticsParams = new hf.c_2();
        for (String key : params.keySet()) {
            analyticsParams.a(key, params.get(key));
        }
        gf.a_2.a(context).k(event, analyticsParams);
        z7.j_2.c(context).a(event);
    }
}
