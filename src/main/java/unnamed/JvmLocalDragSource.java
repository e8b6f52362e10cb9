/*
 * A DragSource that keeps the last context it created in a static field and wraps drag payloads in
 * a transferable that offers only a JVM-local flavor. Drop targets call updateCursor with their
 * drag events: on SunOS it recognizes that flavor and sets the cursor on the stored context, and
 * elsewhere it returns at once. cursorListener provides the enter and exit cursor switching as a
 * shared listener.
 */
package unnamed;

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

public class JvmLocalDragSource extends DragSource {
	public static DragSourceContext currentContext = null;
	
	public static boolean sunOS = false;

	static {
		sunOS = System.getProperty("os.name").equalsIgnoreCase("SunOS");
	}
	
	public static boolean isSunOS() {return sunOS;}
	
	public DragSourceContext createDragSourceContext(
			DragGestureEvent		trigger,
			Cursor					dragCursor,
			Image					dragImage,
			Point					imageOffset,
			Transferable			t,
			DragSourceListener		dsl) {
		
		DragSourceContext context =
			super.createDragSourceContext(
				trigger,
				dragCursor,
				dragImage,
				imageOffset,
				t,
				dsl);
		
		// Kept static so that updateCursor, which only sees the drop target's event, can reach the
		// source context; each new drag overwrites it and the shown code never clears it.
		currentContext = context;
		
		return context;
	}
	
	public static Transferable wrapTransferable(final Object obj) {
		return new ObjectTransferable(obj) {
			public DataFlavor[] getTransferDataFlavors() {
			return new DataFlavor[] { localFlavor } ;
		}};
	}

	public void startLocalDrag(DragGestureEvent trigger,
								Cursor dragCursor,
								Object payload,
								DragSourceListener dsl)
	throws InvalidDnDOperationException {
		// No drag image, image offset or flavor map is passed, so targets see the payload only
		// through the local flavor.
		startDrag(
				trigger,
				dragCursor,
				null,
				null,
				wrapTransferable(payload),
				dsl,
				null);
	}

	public static DataFlavor localFlavor = null;

	static {
		// If the flavor cannot be built, the error is logged and localFlavor stays null.
		try {
			localFlavor =
				new DataFlavor("application/x-java-jvm-local-objectref");
		} catch (Exception e) {
			LogManager.getDefaultLog().error("Failed in: " + "JVMLocalDragSource" + " - static ",
					e);
		}
	}
	
	public static void updateCursor(DropTargetDragEvent e, Cursor cursor) {
			if (!sunOS) return;
			
			// The flavor is matched by identity against localFlavor, and only the first offered
			// flavor is checked.
			if ( e.getCurrentDataFlavors().length > 0
					&& e.getCurrentDataFlavors()[0] == localFlavor
					&& currentContext != null ) {
				//The transferable we are dragging has our special (local) flavor...
				//It must be an internal drag & drop operation; go ahead and change the cursor.
				currentContext.setCursor(cursor);
			}
		}
	
	public static DragSourceListener cursorListener = new DragSourceListener() {
		public void dragEnter(DragSourceDragEvent e) { if (isSunOS()) return; e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop); }
		public void dragOver(DragSourceDragEvent e) {}
		public void dropActionChanged(DragSourceDragEvent e) {}
		public void dragExit(DragSourceEvent e) { e.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop); }
		public void dragDropEnd(DragSourceDropEvent e) {}
	};
}
