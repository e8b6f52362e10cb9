package unnamed;

/**
 * An abstract UI item with a name, a visibility
 * and an optional parent state.
 */

public abstract class AbstractSetting implements ItemHandle {

    public String name;
    public ActionState parent = null;
    public boolean visible = true;
    public boolean defaultValue = false;

    public AbstractSetting(String id){
        this(id,null);
    }
    /**
     * Defaults to not enabled and visible.
     */
    public AbstractSetting(String name, ActionState parent) {
        this(name, parent, false, true);
    }

    public AbstractSetting(String name, boolean isDefault, boolean isVisible) {
        this(name, null, isDefault, isVisible);
    }

    /**
     * Calls the overridable setVisible and setExpanded during construction, so subclass overrides
     * run before subclass fields are initialized. With a parent and isDefault true, the parent
     * selects this item here.
     */
    public AbstractSetting(String name, ActionState parent, boolean isDefault,
                           boolean isVisible) {
        this.name = name;
        this.parent = parent;
        this.setVisible(isVisible);
        this.setExpanded(isDefault);
    }

    public String getLabel() {
        return name;
    }

    /**
     * If the item is visible and hence should be
     * added to any view or not.
     *
     * @return boolean
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * If the item is the one selected by its parent,
     * or, without a parent, its own default value.
     *
     * @return boolean
     */
    public boolean isEnabled() {
        // With a parent, only the parent's selected name counts and defaultValue is ignored.
        // Matching is by label, so items with the same name under one parent are all enabled.
        if (getItemType() != null) {
            return parent.getSelectedName().equals(this.getLabel());
        }
        return defaultValue;
    }

    /**
     * Modify the visibility state of the item.
     *
     * @param visibility boolean
     */
    public void setVisible(boolean visibility) {
        visible = visibility;
    }

    /**
     * Modify the enable state of the item; when enabled
     * and a parent is set, the parent selects this item.
     *
     * @param enable boolean
     */
    public void setExpanded(boolean enable) {
        if (getItemType() != null && enable)
            getItemType().select(this);
        // Kept even when a parent is set, so it applies again after setParent(null).
        defaultValue = enable;
    }

    public ActionState getItemType() {
        return parent;
    }

    public void setParent(ActionState newParent) {
        parent = newParent;
    }

    public abstract void refresh();
}
