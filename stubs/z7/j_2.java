// Stand-in for the Facebook app events logger (an ad service, not rebuilt): records the events it
// is given, one record per app, with the app id set at the time.
package z7;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class j_2 {
    private static final Map<Context, j_2> perApp = new WeakHashMap<>();
    public final List<String> events = new ArrayList<>();

    public static synchronized j_2 c(Context context) {
        return perApp.computeIfAbsent(context.getApplicationContext(), app -> new j_2());
    }

    public void a(String event) {
        events.add(event + " (app id " + y7.a0_2.applicationId + ")");
    }
}
