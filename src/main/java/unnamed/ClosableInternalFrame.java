package unnamed;

import java.awt.Cursor;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;

public class ClosableInternalFrame extends JInternalFrame {

    public boolean closed = false;

    public ClosableInternalFrame(String title) {
        // Resizable, closable and iconifiable, but not maximizable.
        super(title, true, true, false, true);
    }

    /**
     * Sets the cursor for the frame.  The default cursor is replaced by
     * <code>null</code> so that the frame inherits the cursor of its parent.
     */
    public void setCursor(Cursor c) {
        if (c == Cursor.getDefaultCursor()) {
            c = null;
        }

        super.setCursor(c);
    }

    // Only records the state; fires a closing event when the frame becomes closed.
    public void setClosed(boolean b) throws PropertyVetoException {
        // Setting the same value twice does nothing, so CLOSING fires once per change to closed.
        // The superclass version is never called; only the flag changes.
        if (closed == b) return;
        closed = b;
        if (closed) {
            fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_CLOSING);
        }
    }

    /**
     * Neither checks nor sets the closed flag, and always reports a change from false to true.
     */
    public void fireClosed() throws PropertyVetoException {
        fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_CLOSED);
        firePropertyChange("closed", Boolean.FALSE, Boolean.TRUE);
    }

}
