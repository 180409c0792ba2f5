/*
 * Switches the JVM default locale, and the resources of both the given context and the
 * application, to one language code.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    /** Sets the language of the app's resources and keeps the choice. */
    public static Context onAttach(Context context, String language) {
        vi.a_2.i("language", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // The activity's and the application's Resources can be separate objects, so each one gets
        // the locale, for example "hi".
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }
}
