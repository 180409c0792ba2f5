package com.app.EdugorillaTest1.Adapter;

import android.preference.PreferenceManager;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Retrofit.ApiClient;

public class ServiceFactory {

    /** A service on the client's own domain, the BASE_URL that the splash stored. */
    public static <T> T create(boolean flag, Class<T> service) {
        // Read on each call, so a new BASE_URL applies to the next service. Retrofit rejects a
        // null base URL, so the splash must store one first.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(AppController.context).getString("BASE_URL", null);
        return ApiClient.retrofit(baseUrl).create(service);
    }
}
