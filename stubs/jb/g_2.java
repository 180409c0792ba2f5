// Stand-in for a Play services task: a result that is already there.
package jb;

import java.util.function.Function;

public class g_2<T> {
    private final T result;

    public g_2(T result) {
        this.result = result;
    }

    public <R> g_2<R> q(Function<T, g_2<R>> next) {
        return next.apply(result);
    }

    /**
     * Calls the listener at once, not later on the main thread as Play services does.
     */
    public g_2<T> f(f_2<T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
