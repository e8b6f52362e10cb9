package unnamed;

/**
 * One trap manager of a TrapManagersModel: its notification target (shown by the manager's
 * address) and whether its changes go to the device before those of the other rows.
 */
public interface ModelRow {

    IdNamePair getTarget();

    boolean isPriority();
}
