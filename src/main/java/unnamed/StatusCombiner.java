package unnamed;

/**
 * Combines two operational statuses into the one that is shown for both.
 */
public interface StatusCombiner {
    Object combine(Object o1, Object o2);
}
