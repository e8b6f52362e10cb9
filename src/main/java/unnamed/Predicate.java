/*
 * Declares one test that tells whether a given object is accepted.
 */
package unnamed;

public interface Predicate
{
    public boolean accepts (Object obj);
}
