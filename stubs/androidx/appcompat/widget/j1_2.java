// Stand-in for AppCompat's vector-resource switch: a plain flag.
package androidx.appcompat.widget;

public class j1_2 {
    public static boolean a;
}
