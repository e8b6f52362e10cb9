package unnamed;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * A view is part of an individul product view worked on by the SetupStep
 * manager.  This view will appear in the right side of the main application
 * frame when it is active.
 */
public interface ViewFrame {

    /**
     * This method returns the menu bar for the view.
     */
    public JMenuBar getMenuBar();

    /**
     * This method returns the view that will appear in the right panel of
     * the main application frame.
     */
    public JPanel getPanel();
}
