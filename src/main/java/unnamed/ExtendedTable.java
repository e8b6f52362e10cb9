package unnamed;

import java.util.Vector;

public class ExtendedTable extends SnmpTrapItemList
{
	public ExtendedTable(ColumnSpec[] columndata, 
			ColumnSpec[] columndata1, 
			SnmpV3TrapManagersModel mod, 
			boolean flag)
	{
		super(columndata, columndata1, mod, flag);
	}

	public ExtendedTable(SnmpTrapItemList original)
	{
		super(original);
	}

	public ExtendedTable(String s, String s1, String s2, 
			ColumnSpec[] columndata, ColumnSpec[] columndata1, 
			SnmpV3TrapManagersModel mod, boolean flag)
	{
		super(s, s1, s2, columndata, columndata1, mod, flag);
	}

	public void addTasks()
	{
		super.addTasks();
		
		addItem(new LegacyTrapItemA(displayName));
		addItem(new LegacyTrapItemB(displayName));
		addItem(new EnterpriseTrapItemE(displayName));
		addItem(new RfcTrapItemN(displayName));
		addItem(new RfcTrapItemH(displayName));
		addItem(new RfcTrapItemK(displayName));
		addItem(new EnterpriseTrapItemZ(displayName));
		addItem(new EnterpriseTrapItemT(displayName));
		addItem(new EnterpriseTrapItemW(displayName));		
		addItem(new EnterpriseTrapItemAc(displayName));
		addItem(new EnterpriseTrapItemB(displayName));		
		addItem(new LegacyTrapItemAs(displayName));
		addItem(new LegacyTrapItemAv(displayName));		
		addItem(new LegacyTrapItemA7(displayName));
		addItem(new LegacyTrapItemBa(displayName));
				
		// The grouped item is registered on its own and inside the group.
		EnterpriseTrapItemAf groupedItem = new EnterpriseTrapItemAf(displayName);
		TrapItemGroup trapitemgroup = new LegacyTrapItemBd(displayName);
		addItem(groupedItem);
		trapitemgroup.addItem(groupedItem);
		addItem(trapitemgroup);
				
		addItem(new EnterpriseTrapItemQ(displayName));

		addItem(new ColdStartTrap(displayName));
	}

	public void applyToSelection(Vector vector, ExceptionHandler exceptionhandler)
    throws Exception
	{
			OidSet oidset = primaryOids(vector);
			
			// Use a short timeout while applying, then restore the previous one.
			int i = getSession().getTimeout();
			getSession().setTimeout(10);
			if(oidset != null)
				oidset.performDependencies(getSession(), enabled, exceptionhandler);
			getSession().setTimeout(i);
	}	
}
