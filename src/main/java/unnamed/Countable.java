/*
 * Exposes a single int count through getCount for implementing types.
 */
package unnamed;

public interface Countable {
    int getCount();
}
