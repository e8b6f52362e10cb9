/*
 * Editable table of per-interface CAC settings, whose rows are TrapManagerRowEditor objects. The
 * constructor defines five columns: a row state, an interface choice, a bandwidth, a priority, and
 * a status shown through a label mapper. A new row starts on the first interface no existing row
 * uses, and adding is allowed only while such an interface remains. On apply, each changed row is
 * sent with the row as key and its address id as value.
 */
package unnamed;

import jaltatia.g350dm.cac.DynCAChandler;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Vector;

public class CacTableModel extends AbstractNetworkTableModel {

	public CacTableModel(ConfigSource hd) {
		super(hd);
		defineColumns();
	}

	public Object keyOf(Object row) {
		return new TrapManagerRowEditor((TrapManagerRow) row);
	}

	/**
	 * Ignores key and builds a new row on the first free interface with the values NOT_READY, 0
	 * and 128. With no free interface, the address is null.
	 */
	public Object getRowByKey(Object key) {
		Object value = null;
		IdNamePair address = null;
		Vector interfaces = getAvailableInterfaces();
		if (interfaces.size() > 0) {
			address = (IdNamePair) interfaces.firstElement();
		}
		value = new TrapManagerRowEditor(address, TrapManagerRow.NOT_READY, new Integer(0), new Integer(128));
		return value;
	}

	public boolean isAddAllowed(Vector rows) {
		return getAvailableInterfaces().size() > 0;
	}

	/**
	 * Starts from the handler's interface list and removes each address already held by a row. For
	 * example, interfaces A, B and C with rows on A and C leave only B.
	 */
	public Vector getAvailableInterfaces() {
		Vector interfaces = getChandler().getInterfaces2();
		Vector rows = getRows();
		for (int i = 0; i < rows.size(); i++) {
			TrapManagerRowEditor index = (TrapManagerRowEditor) rows.get(i);
			IdNamePair address = index.getAddress();
			interfaces.remove(address);
		}

		return interfaces;
	}

	public DynCAChandler getChandler() {
		return (DynCAChandler) getHandler();
	}

	public Object valueAt(Object row, int type) {
		return ((TrapManagerRowEditor) row).getAddressId();
	}

	public void defineColumns() {
		addColumn(new EditableRowStateColumn("", this));
		addColumn(new ColumnDefinition("Interface             ", true) {
			public Object getValue(Object row) {
				return ((TrapManagerRowEditor) row).getAddress();
			}

			public void setValue(Object row, Object value) {
				((TrapManagerRowEditor) row).setAddress((IdNamePair) value);
			}

			// Filters like getAvailableInterfaces but keeps the edited row's own address, so its
			// current choice stays in the list.
			public Object[] getAllowedValues(Object row) {
				Vector tempVect = getChandler().getInterfaces2();
				Vector rows = getRows();
				for (int i = 0; i < rows.size(); i++) {
					TrapManagerRow rw = (TrapManagerRowEditor) rows.get(i);
					if (!row.equals(rw)) {
						IdNamePair address = rw.getAddress();
						tempVect.remove(address);
					}
				}

				return tempVect.toArray();
			}

			// The interface can be edited only when getLength(row) is 3.
			public boolean isFixed(Object row) {
				return getLength(row) != 3;
			}
		});
		addColumn(new ColumnDefinition("CAC BBL(kbps)", false) {
			public Object getValue(Object row) {
				return ((TrapManagerRowEditor) row).getSecurityLevel();
			}

			public void setValue(Object row, Object value) {
				((TrapManagerRowEditor) row).setSecurityLevel((Integer) value);
			}

			public boolean isLegal(Object row, Object value) {
				// Bandwidth must be an integer from 0 to 100000000.
				return ValueChecker.isIntInRange(value, 0, 0x5f5e100);
			}

			public Class getValueClass() {
				// The Integer class is loaded once and cached in the static cacClass, which both
				// numeric columns share.
				return cacClass == null ? cacClass = CacTableModel.class$("java.lang.Integer") : cacClass;
			}
		});
		addColumn(new ColumnDefinition("CAC Priority", false) {
			public Object getValue(Object row) {
				return ((TrapManagerRowEditor) row).getTimeout();
			}

			public void setValue(Object row, Object value) {
				((TrapManagerRowEditor) row).setTimeout((Integer) value);
			}

			public boolean isLegal(Object row, Object value) {
				// Priority must be an integer from 1 to 255.
				return ValueChecker.isIntInRange(value, 1, 255);
			}

			public Class getValueClass() {
				return cacClass == null ? cacClass = CacTableModel.class$("java.lang.Integer") : cacClass;
			}
		});
		addColumn(new ColumnDefinition("Status", true) {
			public Object getValue(Object row) {
				return ((TrapManagerRowEditor) row).getSecurityModel();
			}

			public void setValue(Object row, Object value) {
				((TrapManagerRowEditor) row).setSecurityModel((Integer) value);
			}

			public Converter getFormatter() {
				return converter;
			}

			public Converter converter;

			{
				// Status codes are shown as these labels; a code with no pair is shown as its raw
				// value.
				converter = new ValueLabelMapper(new ValueLabelPair[] {
						new ValueLabelPair(TrapManagerRow.NOT_IN_SERVICE, "Active"),
						new ValueLabelPair(TrapManagerRow.ACTIVE, "Not Configured"),
						new ValueLabelPair(TrapManagerRow.CREATE_AND_GO, "Active ECMP"),
						new ValueLabelPair(TrapManagerRow.NOT_READY, "Not Active"),
						new ValueLabelPair(TrapManagerRow.OTHER_STATUS, "Not supported") });
			}
		});
	}

	public static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static Class cacClass;
}
