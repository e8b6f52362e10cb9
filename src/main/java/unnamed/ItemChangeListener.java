package unnamed;

public interface ItemChangeListener
{
    public abstract void onItemChanged(int i, VarBind2 varbind);

    public abstract void onItemMoved(int i, int j);
}
