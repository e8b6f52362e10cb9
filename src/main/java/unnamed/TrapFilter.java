package unnamed;

/**
 * Marks the objects that select incoming traps and informs.
 */
public interface TrapFilter {
}
