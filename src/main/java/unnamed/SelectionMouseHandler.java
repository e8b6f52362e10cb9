package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class SelectionMouseHandler extends MouseAdapter {
   public JTree tree = null;
   public TreePath pressedPath = null;
   public boolean pressedOnSelection = false;
   public Vector guards = new Vector();
   public boolean selectionAllowed = true;

   public SelectionMouseHandler(JTree tree) {
      this.tree = tree;
   }

   public void mousePressed(MouseEvent e) {
      final TreePath[] selectionPaths = tree.getSelectionPaths();
      pressedPath = tree.getPathForLocation(e.getX(), e.getY());
      pressedOnSelection = false;
      if (!e.isShiftDown() && !e.isControlDown() && selectionPaths != null && pressedPath != null) {
         for(int i = 0; i < selectionPaths.length; ++i) {
            if (pressedPath.equals(selectionPaths[i])) {
               pressedOnSelection = true;
               break;
            }
         }
      }

      selectionAllowed = checkGuards();
      if (pressedOnSelection || !selectionAllowed) {
         // Restore the selection that was present before the press
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               tree.setSelectionPaths(selectionPaths);
            }
         });
      }

   }

   public void mouseReleased(MouseEvent e) {
      if (pressedOnSelection && selectionAllowed && pressedPath != null) {
         TreePath p = tree.getPathForLocation(e.getX(), e.getY());
         if (pressedPath.equals(p)) {
            tree.setSelectionPath(pressedPath);
         }
      }

      pressedOnSelection = false;
   }

   public boolean checkGuards() {
      for(int i = 0; i < guards.size(); ++i) {
         SelectionGuard g = (SelectionGuard)guards.elementAt(i);
         if (!g.canChange()) {
            return false;
         }
      }

      return true;
   }

   public boolean isSelectionAllowed() {
      return selectionAllowed;
   }

   public void addGuard(SelectionGuard g) {
      guards.addElement(g);
   }
}
