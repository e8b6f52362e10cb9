/*
 * Predicate deciding whether a tree walk includes a given object.
 */
package unnamed;

public interface NodeFilter {
	boolean accept(Object o);
}
