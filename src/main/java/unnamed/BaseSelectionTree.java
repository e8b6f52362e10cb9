/*
 * Mirrors a tree's selection listeners in a local set so they can be detached as a group and
 * reattached afterwards. Both updateUI and the focus handler follow the same order: detach,
 * rebuild the selection, then reattach, so registered listeners see none of the interim selection
 * changes. On focus gain and loss, the default cell renderer's selection background switches
 * between the saved UI color and light gray.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.UIManager;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class BaseSelectionTree extends AutoscrollTree {
   /**
    * Created lazily by getListeners and holding each listener added through this class, so the
    * whole group can be removed and re-added.
    */
   public HashSet listeners = null;
   /**
    * Read once in the constructor from the look-and-feel default and reapplied on every focus
    * gain.
    */
   public Color selectionColor;

   public BaseSelectionTree() {
      selectionColor = UIManager.getColor("Tree.selectionBackground");
      installFocusHandler();
   }

   public HashSet getListeners() {
      if (listeners == null) {
         listeners = new HashSet();
      }

      return listeners;
   }

   public Object getSelectedNode() {
      TreePath[] pa = getSelectionPaths();
      // Gives a node only when exactly one path is selected; no selection or several paths give
      // null.
      return pa != null && pa.length == 1 ? pa[0].getLastPathComponent() : null;
   }

   public int[] getRows(TreePath[] pa) {
      if (pa == null) {
         return new int[0];
      } else {
         int[] rows = new int[pa.length];

         for(int i = 0; i < pa.length; ++i) {
            rows[i] = getRowForPath(pa[i]);
         }

         return rows;
      }
   }

   /**
    * Adds the node, its children and, through recursion on non-leaf children, every deeper
    * descendant; the set absorbs repeated additions.
    */
   public void collectDescendants(Object node, HashSet nodes) {
      TreeModel model = getModel();
      nodes.add(node);

      for(int i = model.getChildCount(node) - 1; i >= 0; --i) {
         Object n = model.getChild(node, i);
         nodes.add(n);
         if (!model.isLeaf(n)) {
            collectDescendants(n, nodes);
         }
      }

   }

   public void addTreeSelectionListener(TreeSelectionListener l) {
      getListeners().add(l);
      super.addTreeSelectionListener(l);
   }

   public void removeTreeSelectionListener(TreeSelectionListener l) {
      getListeners().remove(l);
      super.removeTreeSelectionListener(l);
   }

   public void reattachListeners() {
      Iterator iter = getListeners().iterator();

      while(iter.hasNext()) {
         TreeSelectionListener l = (TreeSelectionListener)iter.next();
         // Calls the superclass directly, so the set being iterated is left unchanged.
         super.addTreeSelectionListener(l);
      }

   }

   public void detachListeners() {
      Iterator iter = getListeners().iterator();

      while(iter.hasNext()) {
         TreeSelectionListener l = (TreeSelectionListener)iter.next();
         super.removeTreeSelectionListener(l);
      }

   }

   // Keeps the selection across a UI change without notifying the selection listeners
   public void updateUI() {
      detachListeners();
      // Captured as paths before the UI change and turned back into rows only after it.
      TreePath[] pa = getSelectionPaths();
      super.updateUI();
      setSelectionRows(getRows(pa));
      reattachListeners();
   }

   public void installFocusHandler() {
      addFocusListener(new FocusListener() {
         public void focusGained(FocusEvent e) {
            detachListeners();
            TreeCellRenderer cr = getCellRenderer();
            if (cr instanceof DefaultTreeCellRenderer) {
               DefaultTreeCellRenderer r = (DefaultTreeCellRenderer)cr;
               r.setBackgroundSelectionColor(selectionColor);
               r.setBackgroundNonSelectionColor(getBackground());
               TreePath[] tp = getSelectionPaths();
               // Clearing and restoring the same paths redraws them with the new selection color,
               // while the listeners are still detached.
               setSelectionPaths((TreePath[])null);
               setSelectionPaths(tp);
               repaint();
            }
            reattachListeners();
         }

         public void focusLost(FocusEvent e) {
            TreeCellRenderer cr = getCellRenderer();
            if (cr instanceof DefaultTreeCellRenderer) {
               DefaultTreeCellRenderer r = (DefaultTreeCellRenderer)cr;
               // Marks the selection of an unfocused tree in light gray.
               r.setBackgroundSelectionColor(Color.lightGray);
               r.setBackgroundNonSelectionColor(getBackground());
               repaint();
            }

         }
      });
   }
}
