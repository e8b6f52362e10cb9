/*
 * Backs the three-column sync table with a Vector of VlanRow built from the network's VLAN map.
 * Only the checkbox column is editable. Sorting and bulk selection change the rows in place and
 * then notify every registered listener.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The table model for the Sync dialog's conflict table.
 */
public class VlanTableModel implements TableModel {

	public Vector rows;
	public Hashtable listeners;
	/**
	 * Holds 1 or -1. sortByColumn flips it before each sort, so the first sort is descending and
	 * each later click reverses the order.
	 */
	public int sortDirection;
	public VlanConfig context;
	
	public VlanTableModel(VlanConfig context) {
		this.rows = new Vector();
		this.listeners = new Hashtable();
		this.sortDirection = 1;
		this.context = context;
	}
	
	public void reloadRows() {
		/*  
		 *  First sort the versions vector
		 */
		Vector versions = new Vector(context.getNetwork().getVlanMap().values());
		// This needs Vlan to be Comparable. Rows are cleared after the sort and rebuilt in that
		// order, skipping VLANs the network does not include.
		Collections.sort(versions);
		
		rows.removeAllElements();
		
		for (int i = 0; i < versions.size(); i++) {
			Vlan vlan = (Vlan)versions.elementAt(i);
			if (!context.getNetwork().includesVlan(vlan)) {
				continue;
			}				
			VlanRow row = new VlanRow(context, vlan);
			rows.addElement(row);
		}
		fireTableChanged();
	}
	
	public int getRowCount() {
		return rows == null ? 0 : rows.size();
	}
	
	public int getColumnCount() {
		return 3;
	}
	
	public String getColumnName(int column) {
		switch(column) {
		case 0:
			return "";
		case 1:
			return "VLAN ID";
		case 2:
			return "VLAN Name";
		}
		
		return null;
	}
	
	
	public Class getColumnClass(int column) {
		if (column == 0) {
			// Reporting Boolean for column 0 makes JTable render and edit it as a checkbox. The
			// Class objects are looked up once and cached in the static fields.
			return booleanClass == null ? booleanClass = loadClass("java.lang.Boolean") : booleanClass;
		}
		
		return stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass;
	}
	
	public boolean isCellEditable(int row, int column) {
		return column == 0;
	}
	
	public Object getValueAt(int row, int column) {
		// An index past the end, or a column other than 0 to 2, yields null rather than an
		// exception.
		if (rows != null && row < rows.size()) {
			VlanRow row2 = (VlanRow)rows.elementAt(row);
			switch(column) {
			case 0:
				return row2.selected;
			case 1:
				return "" + row2.vlan.getId();
			case 2:
				// The suffix is appended only for display. Sorting by name compares the bare name.
				return row2.name + row2.nameSuffix;
			}
		}
		
		return null;
	}

	public void setValueAt(Object object, int row, int column) {
		if (rows != null && row < rows.size()) {
			VlanRow row2 = (VlanRow)rows.elementAt(row);
			switch(column) {
			case 0:
				// The value passed in is ignored: each edit toggles the flag, which matches a
				// checkbox click.
				row2.selected = row2.selected.booleanValue() ? Boolean.FALSE : Boolean.TRUE;
				break;
			}
		}		
	}

	public void addTableModelListener(TableModelListener l) {
		// The listener is used as its own key, so adding the same listener twice keeps one entry.
		// The Hashtable gives no fixed notification order.
		listeners.put(l, l);
	}

	public void removeTableModelListener(TableModelListener l) {
		listeners.remove(l);
	}
	
	private void fireTableChanged() {
		TableModelEvent e = new TableModelEvent(this);
		for (Enumeration en = listeners.keys(); en.hasMoreElements();) {
			((TableModelListener)en.nextElement()).tableChanged(e);
		}
	}
	
	public static Class booleanClass;
	public static Class stringClass;
	
	public static Class loadClass(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/* Sorting; each call reverses the direction
	 */
	 
	public void sortByColumn(final int column) {
		// The direction is flipped before sorting, so two clicks on the same column give opposite
		// orders.
		sortDirection *= -1;
		Collections.sort(rows, new Comparator() {		
			public int compare(Object o1, Object o2) {
				VlanRow row1 = (VlanRow)o1;
				VlanRow row2 = (VlanRow)o2;
		
				int retVal = 0;
				switch(column) {
				case 0:
					// A true selection ranks above false. With direction -1, selected rows come
					// first.
					retVal = row1.selected.equals(row2.selected) ? 0 : row1.selected.booleanValue() ? 1 : -1;
					break;
				case 1:
					// Subtracting the ids gives the sign of their order, for example 10 minus 20
					// gives -10.
					retVal = row1.vlan.getId() - row2.vlan.getId();
					break;
				case 2:
					retVal = row1.name.compareTo(row2.name);
					break;
				}
		
				return sortDirection * retVal;
			}
		});
		fireTableChanged();
	}

	public void setAllSelected(Boolean b) {
		for (int i = rows.size() - 1; i >= 0; i--) {
			VlanRow row = (VlanRow)rows.elementAt(i);
			row.selected = b;
		}		
		fireTableChanged();
	}
}
