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
import java.util.Vector;

import javax.swing.tree.TreePath;

/**
 *  Handles dragging of objects out of a ConfigTree.  Each ConfigTree
 * object that wishes to permit dragging of objects should
 * create a TreeDragHandler instance
 *
 */
public class TreeDragHandler implements DragGestureListener, DragSourceListener {

  public DragSource dragSource = null;

  public ConfigTree tree = null;

  /**
   *  Creates the drag source and registers this object as the drag
   * gesture listener of the tree.
   *
   * @param  gtree  The tree to use for DnD
   */
  public TreeDragHandler(ConfigTree gtree) {
    dragSource = new JvmLocalDragSource();
    // Recognized as a move, but the drag is started with copy cursors.
    dragSource.createDefaultDragGestureRecognizer(gtree, DnDConstants.ACTION_MOVE, this);
    tree = gtree;
  }

  /**
   *  Called when the drag gesture is recognized; sets up the drag, and
   * decides what is dragged
   *
   * @param  event  the event that triggered this method
   */
  public void dragGestureRecognized(DragGestureEvent event) {

    // A tree with selection disabled permits no drag.
    if (!tree.isSelectionEnabled())
      return;

    MouseEvent e = (MouseEvent) event.getTriggerEvent();

    // No drag while control is held down
    if (e.isControlDown())
      return;

    // Pressing outside any node starts no drag.
    TreePath p = tree.getPathForLocation(e.getX(), e.getY());
    if (p == null)
      return;

    TreePath[] selPaths = tree.getSelectionModel().getSelectionPaths();
    Vector selectedItems = new Vector();
    // The node under the mouse must be part of the selection, and the whole selection is dragged.
    for (int i = 0; i < selPaths.length; i++) {
      selectedItems.addElement(selPaths[i].getLastPathComponent());
    }

    // The object that we click on needs to be within the selection
    if (!selectedItems.contains(p.getLastPathComponent()))
      return;

    if (selectedItems.size() == 0)
      return;

    ((JvmLocalDragSource) dragSource).startLocalDrag(event, DragSource.DefaultCopyNoDrop, selectedItems, this);
    return;
  }

  /**
   *  Called when a drop ends; nothing to do
   *
   * @param  event  the event that triggered this action
   */
  public void dragDropEnd(DragSourceDropEvent event) {
  }

  /**
   *  Called when the drag enters the drop region - sets the mouse cursor
   *
   * @param  event  the event that triggered this action
   */
  public void dragEnter(DragSourceDragEvent event) {
    // The copy cursor shows over a drop region, and the no-drop cursor shows outside it.
    event.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
  }

  /**
   *  Called when exiting the drag sensitive region - unsets the drop
   * cursor
   *
   * @param  event  the event that triggered this action
   */
  public void dragExit(DragSourceEvent event) {
    event.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
  }

  /**
   *  Unimplemented
   *
   * @param  event  the event that triggered this action
   */
  public void dragOver(DragSourceDragEvent event) {
  }

  /**
   *  Unimplemented
   *
   * @param  event  the event that triggered this action
   */
  public void dropActionChanged(DragSourceDragEvent event) {
  }

}
