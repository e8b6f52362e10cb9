package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class PortTable extends JTable {
   public VlanPortTableModel tableModel;
   public static Class objectClass;

   public PortTable(VlanConfig controller) {
      tableModel = new VlanPortTableModel(controller);
      setModel(tableModel);
      getColumnModel().getColumn(0).setPreferredWidth(100);
      getColumnModel().getColumn(1).setPreferredWidth(45);
      setRowSelectionAllowed(false);

      for(int i = 0; i < getColumnCount(); ++i) {
         getColumnModel().getColumn(i).setHeaderRenderer(new VlanHeaderRenderer(tableModel));
      }

      setDefaultRenderer(objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass, new DefaultTableCellRenderer() {
         public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel c = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            c.setOpaque(false);
            return c;
         }
      });
      JTableHeader tableHeader = this.getTableHeader();
      if (tableHeader == null) {
         return;
      } else {
         // Clicking a column header sorts the rows by that column
         tableHeader.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
               int colIndex = getColumnModel().getColumnIndexAtX(e.getX());
               int colId = convertColumnIndexToModel(colIndex);
               tableModel.sortByColumn(colId, true);
            }
         });
      }
   }

   public void setRows(Vector v) {
      tableModel.setRows(v);
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            updateUI();
            validate();
         }
      });
   }

   public static Class class$(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
