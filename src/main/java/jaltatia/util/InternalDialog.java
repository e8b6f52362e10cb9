package jaltatia.util;

import javax.swing.JPanel;

/** Common interface for a dialog that could serve as an internal frame

 ** Dialog can be displayed in various manor: standalone window or

 ** Java Plug-in, or sub-panel.
*/
public interface InternalDialog {
    /**
     * The host a dialog reports to, once given through setManager().
     */
    public interface Manager {
        void dialogChanged(InternalDialog dlg);
        public void     close(InternalDialog dlg);
    }

    /** Returns the title of this dialog */
    public String   getTitle();

    /** Returns the painting part of the dialog */
    public JPanel   getPanel();

    /* Sets the manager of this dialog.
     */
    public void     setManager(Manager mgr);

    public void     start();
    /** Called when the user asks the dialog to close.
     * Returns true if the dialog can be closed.
     */
    public boolean  willClose();
}
