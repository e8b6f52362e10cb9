package jaltatia.app;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

/** Abstraction for the top level area containing a menu and subpages.
*/
public interface AppArea {
    /**
     * May return null; AppBooter then adds only the content pane.
     */
    public JMenuBar getMenuBar();
    public JPanel  getContentPane();
}
