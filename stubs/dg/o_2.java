// Stand-in for an analytics session: holds its exit listeners.
package dg;

public class o_2 {
    public final lf.r listeners = new lf.r();
}
