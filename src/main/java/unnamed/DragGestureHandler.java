/*
 * Starts an in-process drag from a SelectableCanvas. The constructor registers this handler on a
 * JvmLocalDragSource as the canvas's gesture listener, and a recognized gesture sends a copy of
 * the current selection as the payload. As the drag-source listener, it switches the cursor
 * between drop and no-drop as the drag enters or leaves a target.
 */
package unnamed;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

public class DragGestureHandler implements DragGestureListener, DragSourceListener {
	public JvmLocalDragSource dragSource = null;
	public SelectableCanvas component = null;
	
	public DragGestureHandler(SelectableCanvas component) {
		super();
		dragSource = new JvmLocalDragSource();
		dragSource.createDefaultDragGestureRecognizer(component, DnDConstants.ACTION_MOVE, this);
		this.component = component;
	}

	public void dragGestureRecognized(DragGestureEvent e) {
		if (component.selection == null) return;
		
		List list = component.getSelection().getItems();
		// The drag starts only when the press landed on an item that is already selected and
		// Control is not held; for example, pressing on an unselected item makes this method
		// return without dragging.
		if (!list.contains(component.hitTest((MouseEvent)e.getTriggerEvent()))) return;
		
		if (e.getTriggerEvent().isControlDown()) return;
		
		List selected = list;
		if (selected.size() == 0) return;
		
		dragSource.startLocalDrag(e, DragSource.DefaultCopyNoDrop, new Vector(selected), this);
	}

	public void dragDropEnd(DragSourceDropEvent e) {}
	public void dragEnter(DragSourceDragEvent e) { e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop); }
	public void dragExit(DragSourceEvent e) { e.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop); }
	public void dragOver(DragSourceDragEvent e) {}
	public void dropActionChanged(DragSourceDragEvent e) {}

}
