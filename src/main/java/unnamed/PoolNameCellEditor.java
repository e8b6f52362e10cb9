/*
 * Tree cell editor built on a text field that reports every cell as not editable, so an editable
 * tree using it never starts an edit.
 */
package unnamed;

import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;

public class PoolNameCellEditor extends DefaultCellEditor {  
   public JTree tree;
   private final DhcpPoolDialog owner;
   
   public PoolNameCellEditor(DhcpPoolDialog dhcpPoolDialog, JTree tree) {   	  
         super(new JTextField());          
         this.owner = dhcpPoolDialog;
         this.tree =  tree;  
   }
   
   public boolean isCellEditable(EventObject event) {
        return false;
   }
   
}
