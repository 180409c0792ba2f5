// Stand-in for the analytics session holder: d_4 stays null until something starts a session.
package lf;

public class w_2 {
    public static dg.o_2 d_4;
}
