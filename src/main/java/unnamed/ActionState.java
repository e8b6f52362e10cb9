package unnamed;

/**
 * An exclusive group of settings: at most one of them is the current one
 * (the mode the manager is in).
 */
public class ActionState {
    public AbstractSetting current = null;

    /** The settings run their own action and then make themselves current: this only records it. */
    public void select(AbstractSetting item) {
        current = item;
    }

    public AbstractSetting getCurrent() { return current; }

    public String getSelectedName() { return current == null ? "" : current.getLabel(); }

    public Object getValue() { return getSelectedName(); }

    public void setCurrent(AbstractSetting item) { select(item); }

    public void setActive(AbstractSetting item) { select(item); }

    public void setMode(AbstractSetting item) { select(item); }

    public AbstractSetting getActive() { return current; }

    public AbstractSetting getMode() { return current; }
}
