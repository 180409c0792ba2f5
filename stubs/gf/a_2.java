// Stand-in for Firebase Analytics (a service that can't be had): records the events and user
// attributes it is given, one record per app, so a run can read them back.
package gf;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class a_2 {
    private static final Map<Context, a_2> perApp = new WeakHashMap<>();
    public final List<Map.Entry<String, hf.c_2>> events = new ArrayList<>();
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public static synchronized a_2 a(Context context) {
        return perApp.computeIfAbsent(context.getApplicationContext(), app -> new a_2());
    }

    /**
     * Firebase drops invalid or over-40-character event names; this records any.
     */
    public void k(String event, hf.c_2 params) {
        events.add(new AbstractMap.SimpleEntry<>(event, params));
    }

    public void j(String key, Object value) {
        attributes.put(key, value);
    }
}
