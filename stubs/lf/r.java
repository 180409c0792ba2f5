// Stand-in for the analytics session's listener registry.
package lf;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final List<zg.a_2> a = new ArrayList<>();

    public static r b(dg.o_2 session) {
        return session.listeners;
    }
}
