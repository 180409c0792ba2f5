// Stand-in for Retrofit's response: b is its body, null when the server answered an error.
package yq;

public class a0_2<T> {
    public final T b;

    a0_2(T body) {
        b = body;
    }
}
