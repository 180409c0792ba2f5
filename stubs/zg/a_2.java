// Stand-in for the analytics session-exit listener.
package zg;

public interface a_2 {
    void a(android.app.Activity activity, dg.o_2 session);
}
