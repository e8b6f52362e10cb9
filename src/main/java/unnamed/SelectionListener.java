package unnamed;

/**
 * Listens to the selection: may veto a change and hears of each change.
 */
public interface SelectionListener {

    public boolean canChange(SelectionModel selection);

    public void onChange(SelectionModel selection);
}
