package unnamed;

/**
 * An exclusive group of settings: at most one of them is the current one
 * (the mode the manager is in).
 */
public class ActionState {
    public AbstractSetting current = null;

    public void select(AbstractSetting item) {
        AbstractSetting old = current;
        current = item;
        if (old != null && old != item)
            old.refresh();
        if (item != null)
            item.refresh();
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
