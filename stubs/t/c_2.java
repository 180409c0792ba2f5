// Stand-in for the collection library's small set: a plain set.
package t;

public class c_2<E> extends java.util.HashSet<E> {
}
