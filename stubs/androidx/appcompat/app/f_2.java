// Stand-in for AppCompat's app delegate: holds the registry of active delegates.
package androidx.appcompat.app;

import java.lang.ref.WeakReference;

public class f_2 {
    public static final t.c_2<WeakReference<f_2>> a = new t.c_2<>();
}
