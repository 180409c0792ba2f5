// Stand-in for AppCompat's activity base class: a plain Android activity.
package androidx.appcompat.app;

public class e_2 extends android.app.Activity {
}
