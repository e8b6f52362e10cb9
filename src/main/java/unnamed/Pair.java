/*
 * Holds two untyped values in public, mutable fields, with no equality or hashing of its own.
 */
package unnamed;

public class Pair {
    public Object first;
    public Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
