/*
 * Contract for building a menu bar and a tool bar from a controller and later refreshing their
 * items; DefaultMenuToolBarProvider implements it.
 */
package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

public interface MenuToolBarProvider {
    public void buildMenus(final DmController controller);
    public JToolBar getToolBar();
    public JMenuBar getMenuBar();
    public void refreshItems();
}
