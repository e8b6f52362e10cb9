/*
 * Predicate subtype that adds no methods of its own.
 */
package unnamed;

public interface ObjectPredicate
  extends Predicate
{

}
