package unnamed;

import java.util.HashSet;
import java.util.Iterator;

import javax.swing.tree.TreePath;

public class PortTree extends BaseSelectionTree {
   public HashSet getPorts(Object node) {
      HashSet nodes = new HashSet();
      this.collectDescendants(node, nodes);
      HashSet ports = new HashSet();
      Iterator iter = nodes.iterator();

      while(iter.hasNext()) {
         Object port = iter.next();
         if (port instanceof Port) {
            ports.add(port);
         }
      }

      return ports;
   }

   public Port findPort(Object selectedNode, int id, int index) {
      HashSet nodes = new HashSet();
      this.collectDescendants(selectedNode, nodes);
      Iterator iter = nodes.iterator();

      Object port;
      do {
         if (!iter.hasNext()) {
            return null;
         }

         port = iter.next();
      } while(!(port instanceof Port) || ((Port)port).getId() != id || ((Port)port).getIndex() != index);

      return (Port)port;
   }

   public HashSet getSelectedPorts() {
      HashSet ports = new HashSet();
      TreePath[] pa = getSelectionPaths();
      if (pa != null) {
         for(int i = 0; i < pa.length; ++i) {
            Object node = pa[i].getLastPathComponent();
            ports.addAll(getPorts(node));
         }
      }

      return ports;
   }
}
