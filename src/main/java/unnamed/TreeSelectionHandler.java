package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 *  This is the bridging glue between the JTree's model and our global
 * SelectionModel model; it listens to changes in the former, and updates
 * the latter.  It is also sensitive to the modifier keys being held
 * down - pressing ctrl or shift changes the style of handling.
 *
 */
public class TreeSelectionHandler extends MouseAdapter implements MouseListener, SelectionListener, TreeSelectionListener {
  private PathTreeModel treeModel = null;
  private TreeSelectionModel selectionModel = null;
  private SelectionModel selectionSource = null;
  private Vector lastSelection = new Vector();
  private ConfigTree tree = null;
  private TreePath pressedPath;
  public Delayer settings = new Delayer();


  public TreeSelectionHandler(ConfigTree _tree, TreeSelectionModel _selectionModel, SelectionModel _selectionSource) {
    tree = _tree;
    // The tree's model must be a PathTreeModel, whose pathFor maps global items to tree paths.
    treeModel = (PathTreeModel) tree.getModel();
    selectionModel = _selectionModel;
    selectionSource = _selectionSource;
    selectionSource.addListener(this);
    selectionModel.addTreeSelectionListener(this);
    tree.addMouseListener(this);
  }

  public void onChange(SelectionModel sm) {
    // The Thread is never started; invokeLater only runs its run method on the event thread.
    SwingUtilities.invokeLater(new Thread() {
      public void run() {
        syncSelection();
      }
    });
  }

  public boolean canChange(SelectionModel sm) {
    return true;
  }

  /**
   *  Synchronizes the tree display with the global SelectionModel model.
   * The tree selection listener is detached while the selection is rebuilt.
   */
  public synchronized void syncSelection() {
    // Detached so rebuilding the tree selection does not re-enter valueChanged and write back into
    // the global model.
    selectionModel.removeTreeSelectionListener(this);

    List items = selectionSource.getItems();
    selectionModel.clearSelection();
    for (Iterator i = items.iterator(); i.hasNext();) {
      selectionModel.addSelectionPath(treeModel.pathFor(i.next()));
    }

    selectionModel.addTreeSelectionListener(this);
  }

  /**
   *  Copies the tree selection into the global SelectionModel
   */
  public void valueChanged(TreeSelectionEvent e) {
    if (!tree.isSelectionEnabled())
      return;

    // Keeps the global selection as it was before this change, for the mouse handlers. getItems
    // must return a Vector here.
    lastSelection = (Vector) selectionSource.getItems();

    TreePath[] selPaths = selectionModel.getSelectionPaths();
    if (selPaths == null)
      return;

    Vector v = new Vector();
    for (int i = 0; i < selPaths.length; i++) {
      v.addElement(selPaths[i].getLastPathComponent());
    }

    // Detached so setItems does not trigger onChange and queue another sync.
    selectionSource.removeListener(this);
    selectionSource.setItems(v);
    syncSelection();
    selectionSource.addListener(this);

    return;
  }

  /**
   *  A plain click on a single node narrows a multiple selection down
   * to that node; a click outside any node clears the selection
   */
  public void mouseReleased(MouseEvent event) {
    if (!tree.isSelectionEnabled())
      return;

    if (event.isControlDown() || event.isShiftDown())
      return;

    TreePath p = tree.getPathForLocation(event.getX(), event.getY());
    // Only a release on the path that was pressed counts as a click; a press and release on
    // different paths change nothing.
    if (p != pressedPath)
      return;

    selectionSource.removeListener(this);
    if (p == null)
      selectionSource.setItems(new Vector());

    // A selection of one item is left as it is.
    if (p != null && lastSelection.size() > 1) {

      Vector newSelection = new Vector();
      newSelection.add(p.getLastPathComponent());
      selectionSource.setItems(newSelection);
    }

    lastSelection = new Vector(selectionSource.getItems());
    syncSelection();
    selectionSource.addListener(this);
    return;
  }

  /**
   * Remembers the pressed path; pressing on a node of the previous
   * selection restores that selection, so that it can be dragged
   */
  public void mousePressed(MouseEvent event) {
    if (!tree.isSelectionEnabled())
      return;

    if (event.isControlDown() || event.isShiftDown())
      return;

    TreePath p = tree.getPathForLocation(event.getX(), event.getY());
    pressedPath = p;

    selectionSource.removeListener(this);
    // The restore happens before the sync, so the tree shows the old selection again before a drag
    // can start.
    if (p != null && lastSelection.contains(p.getLastPathComponent()))
      selectionSource.setItems(lastSelection);
    syncSelection();
    selectionSource.addListener(this);
    return;
  }

}
