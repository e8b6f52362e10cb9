/*
 * Adds to ExtendedTable's item set a value-list item, a default listener that applies everywhere,
 * and a fixed choice of SNMP v1 or v2c with matching labels. addTasks calls the parent first, so
 * all the trap items are registered before these.
 */
package unnamed;

public class DefaultedTable extends ExtendedTable
{
	public DefaultedTable(SnmpTrapItemList list)
	{
		super(list);
	}

	public DefaultedTable(String s, String s1, String s2, 
			ColumnSpec[] columndata, ColumnSpec[] columndata1, 
			SnmpV3TrapManagersModel mod, boolean flag)
	{
		super(s, s1, s2, columndata, columndata1, mod, flag);
	}

	public void addTasks()
	{
		super.addTasks();
		
		ValueListItem valuelist = new ValueListItem(this.displayName, 
					this.valueLabel, this.oidColumn, this.dataColumn)
		{
			public Object[] getValues()
			{
				return values;
			}

			
		};
		        					
		addItem(valuelist);
		// This listener reports itself enabled for every object, so it applies to all rows.
		addItem(new DefaultListener(defaultColumn, dataColumn)
		{
			public boolean isEnabled()
			{
				return true;
			}

			public boolean isApplicable(Object obj)
			{
				return true;
			}
		});
		
		// The versions and the labels declared below match index for index: entry 0 is v1 and
		// entry 1 is v2c.
		final Object[] versions = new Object [] {
		        SnmpStrings.snmpv1, SnmpStrings.snmpv2c,
		    };
		addItem(new FixedValuesItem(displayName)
		{

			public Object[] getValues() {
				return versions; 
			}
			
		});
		
		final Object[] versionLabels = new Object [] {
		        SnmpStrings.snmpv1Label, SnmpStrings.snmpv2cLabel,
		    };
		addItem(new LabelledValuesItem()
		{

			public Object[] getValues() {
				return versionLabels;  
			}
			
		});
		
	}
	
	public String getDisplayName()
	{
		return displayName;
	}
}
