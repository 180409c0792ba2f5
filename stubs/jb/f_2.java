// Stand-in for a Play services task's success listener.
package jb;

public interface f_2<T> {
    void onSuccess(T result);
}
