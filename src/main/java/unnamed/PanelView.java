package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

/** The area a launchable tab shows: a menu bar (may be null) and a panel. */
public interface PanelView {
    public JPanel getPanel();
    public JMenuBar getMenuBar();
}
