/*
 * Wraps arbitrary objects in transferables that offer a single JVM-local object-reference flavor
 * and starts drags with them. Every drag context this class creates is kept in a static field, so
 * setCursor can later change the drag cursor from the drop-target side, but only on SunOS and only
 * when the event's first flavor is that same flavor instance. A shared default listener switches
 * to the copy-drop cursor on enter and the no-drop cursor on exit. All of this state is static, so
 * every instance shares it.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * <code>JVMLocalDragSource</code> extends the class
 * <code>DragSource</code>, supporting JVM-local drag'n'drop.
 *
 */
public class JVMLocalDragSource extends DragSource {
    /**
     * Holds the context of the most recent drag from any instance; it is null until the first
     * drag, nothing here clears it, and the next drag overwrites it.
     */
    protected static DragSourceContext s_dragSourceContext = null;
    protected static boolean s_bUNIX_SunOS = false;
    static
        {
            // Computed once when the class loads, by comparing the os.name property with "sunos"
            // and ignoring case.
            s_bUNIX_SunOS = System.getProperty("os.name").equalsIgnoreCase("sunos");
        }

    /**
     * Shared by all instances; the three-argument startDrag uses it.
     */
    protected  static DragSourceListener m_defaultDSL = new DragSourceListener()
        {
            public void dragEnter(DragSourceDragEvent dsde){
                // On SunOS the enter cursor is not set here; there, cursor changes come through
                // setCursor from the drop target.
                if( isUNIX_SunOS() == false) {
                    dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
                }
            }
            public void dragOver(DragSourceDragEvent dsde){}
            public void dropActionChanged(DragSourceDragEvent dsde){}
            public void dragExit(DragSourceEvent dse){
                // Runs on every platform, so leaving a target always shows the no-drop cursor.
                dse.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
            }
            public void dragDropEnd(DragSourceDropEvent dsde){
            }

        };

    public static DragSourceListener getDefaultDragSourceListener()
        {
            return m_defaultDSL;
        }
    public static boolean isUNIX_SunOS()
        {
            return s_bUNIX_SunOS;
        }

    protected static DataFlavor s_df = null;
    static
        {
            try {
                // If this constructor throws, the error is logged, s_df stays null, and
                // getDataFlavor then returns null.
                s_df = new DataFlavor("application/x-java-jvm-local-objectref");
            } catch (Exception e) {
                LogManager.getDefaultLog().error(
                    "Failed in: JVMLocalDragSource - static ",
                    e
                    );
            }
        }

    protected DragSourceContext createDragSourceContext(
        DragGestureEvent dge,
        Cursor dragCursor,
        Image dragImage,
        Point ptOffset,
        Transferable t,
        DragSourceListener dsl)
        {
            // The superclass builds the context; this override only keeps a reference to it.
            DragSourceContext dragSourceContext = super.createDragSourceContext(
                dge,
                dragCursor,
                dragImage,
                ptOffset,
                t,
                dsl
                );

            // remembered so that setCursor() can reach it
            s_dragSourceContext = dragSourceContext;

            return dragSourceContext;
        }


    /**
       The createTransferable() method creates a JVM-local
       Transferable object whose getTransferDataFlavors() method
       returns an array containing the JVM-local data flavor of
       MIME-Type "application/x-java-jvm-local-objectref".
    */
    public static Transferable createTransferable(Object obj)
        {
            // The overridden method answers with a new one-element array holding the shared flavor
            // instance, so a drop target's identity check against s_df can match.
            return new DragableObject(obj) {
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[] {JVMLocalDragSource.getDataFlavor()};
                    }
                };
        }

    public static DataFlavor getDataFlavor()
        {
            return s_df;
        }


    /**
       Starts a drag with a JVM-local Transferable created by
       createTransferable(obj).
    */
    public void startDrag(final DragGestureEvent dge,final Cursor dragCursor,
                          final Object obj,
                          final DragSourceListener dsl)
        throws InvalidDnDOperationException
        {
            // No drag image, image offset or flavor map is given.
            startDrag(dge,dragCursor,null,null,createTransferable(obj),dsl,null);
        }

    /**
       Starts a drag using the default DragSourceListener, which sets
       the drop cursors.
    */
    public void startDrag(DragGestureEvent dge, Cursor dragCursor,
                          Object obj)
        throws InvalidDnDOperationException
        {
            startDrag(dge,dragCursor,null,null,createTransferable(obj),m_defaultDSL,null);
        }

    public static void setCursor(DropTargetDragEvent e,Cursor c)
        {
            // Does nothing outside SunOS or when the event offers no flavors.
            if( s_bUNIX_SunOS && e.getCurrentDataFlavors().length>0) {
                // Uses == rather than equals, so only the exact shared flavor instance matches,
                // not an equal flavor made elsewhere.
                if( e.getCurrentDataFlavors()[0] == s_df ) {
                    // Guards the case where no drag has yet been started by this class.
                    if( s_dragSourceContext != null )
                        s_dragSourceContext.setCursor(c);
                }
            }

        }


}
