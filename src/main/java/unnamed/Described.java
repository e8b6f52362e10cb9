/*
 * Exposes a second name, an index and an int type code.
 */
package unnamed;

public interface Described {
    String getName2();

    int getIndex();

    int getType();
}
