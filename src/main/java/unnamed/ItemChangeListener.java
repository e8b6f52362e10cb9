/*
 * Callbacks for an item whose varbind changed at an index, or an item that moved between two
 * indexes.
 */
package unnamed;

public interface ItemChangeListener
{
    public abstract void onItemChanged(int i, PduVarBind varbind);

    public abstract void onItemMoved(int i, int j);
}
