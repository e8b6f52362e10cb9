/*
 * Two-level tree model over a DhcpPoolList: a root labeled 'All DHCP Pools' whose children are the
 * pool label strings. Child queries read the list's current array each time without reloading it,
 * so new names appear only after the list itself reloads.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class PoolTreeModel implements TreeModel {
    
   public DhcpPoolList poolList;
   public Hashtable listeners = new Hashtable();
   public Hashtable childrenCache = new Hashtable();
   public Hashtable nodeCache = new Hashtable();
   public DefaultMutableTreeNode rootNode = null;
   
   public PoolTreeModel(DhcpPoolList poolList) {
      this.poolList = poolList;
      rootNode = new DefaultMutableTreeNode("All DHCP Pools");
   }
   
   /**
    * The parent is ignored and every node asked gets the full pool list, so isLeaf is what keeps
    * the tree from going below the root.
    */
   public Vector getPoolNames(Object parent){   
      Vector poolNames = new Vector();
      String[] pools = poolList.getPoolNames();
      for (int i = 0; i<pools.length; i++) {
         poolNames.add(pools[i]);
      }
      return poolNames;
   }
   
   public void addTreeModelListener (TreeModelListener l) {
      listeners.put(l, l);
   }
   
   public void removeTreeModelListener (TreeModelListener l) {
      listeners.remove(l);
   }
   
   public void valueForPathChanged(TreePath path, Object newValue) {
      
   }

   public Object getRoot(){
      return rootNode;
   }

   public Object getChild(Object parent, int index){
      Vector children = getPoolNames(parent);
      if (index < children.size()) {
         return children.elementAt(index);
      }
      return null;
   }
   
   public int getChildCount(Object parent){
      Vector children = getPoolNames(parent);
      if (children != null) {
        return  children.size();
      }
      return 0;
   }
   
   /**
    * Children are strings, so matching uses equals, and an unknown child gives -1.
    */
   public int getIndexOfChild(Object parent, Object child){
      return getPoolNames(parent).indexOf(child);
   }

   /**
    * Nodes are told apart by text: only a node whose text equals the root's label counts as a
    * branch.
    */
   public boolean isLeaf(Object node){
      if (node.toString().equals("All DHCP Pools")){
         return false;
      } else {
         return true;
      }
   }

 
      
}
