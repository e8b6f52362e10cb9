package unnamed;

/**
 * Combines the status of an element with the status of one of its children.
 */
public abstract class StatusCombiner {

    public abstract Object combine(Object status, Object childStatus);
}
