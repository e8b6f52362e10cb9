package unnamed;

import javax.swing.JPanel;

/**
 * All configuration pages have the following properties:
 * <ul>
 * <li>
 * A title for the form (page)
 * <li>
 * A panel used to host the rendering of the page to display.
 * </ul>
 * 
 */
public interface ConfigPanel {

    /**
     * The name used to display in the TabbedPanel.
     */
    public abstract String getName();

    /**
     * The panel used to render the page.
     */
    public abstract JPanel getPanel();

    /**
     * Assigns the panel listener for this configuration panel.
     * 
     * @param l
     *            The interface that will listen to events from this panel.
     */
    public abstract void setListener(PanelListener l);

    /**
     * Brings the page up to date. It takes no arguments, so each panel must reach its own data.
     */
    public abstract void refresh();

    /**
     * Obtain the state of this panel with regard to its dirty state.
     */
    public abstract boolean isDirty();

}
