/*
 * Trap item list that registers a fixed set of trap items and applies the enabled state to
 * selected rows. applyToSelection collects the primary OIDs of the selection and runs their
 * dependencies on the session, using a short timeout only for that call.
 */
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
		
		// The parent's tasks run first, then each trap item is added once with the same display
		// name.
		addItem(new ConfigChangeTrap(displayName));
		addItem(new SwRedundancyTrap(displayName));
		addItem(new EnterpriseTrap(displayName));
		addItem(new PethNotificationsTrap(displayName));
		addItem(new RmonTrap(displayName));
		addItem(new FrameRelayDteTrap(displayName));
		addItem(new TftpServersTrap(displayName));
		addItem(new DhcpServersTrap(displayName));
		addItem(new DhcpClientsTrap(displayName));		
		addItem(new LoadNotificationTrap(displayName));
		addItem(new CmgTrapTypesTrap(displayName));		
		addItem(new L3EventsTrap(displayName));
		addItem(new LinkEventsTrap(displayName));		
		addItem(new PolicyEventsTrap(displayName));
		addItem(new EthPortFaultTrap(displayName));
				
		// The grouped item is registered on its own and inside the group.
		MssNotificationsTrap groupedItem = new MssNotificationsTrap(displayName);
		TrapItemGroup trapitemgroup = new SecurityEventsTrap(displayName);
		addItem(groupedItem);
		trapitemgroup.addItem(groupedItem);
		addItem(trapitemgroup);
				
		addItem(new RtpNotificationTrap(displayName));

		addItem(new ColdStartTrap(displayName));
	}

	public void applyToSelection(Vector vector, ExceptionHandler exceptionhandler)
    throws Exception
	{
			// A null OID set means there is nothing to apply, so only the timeout swap happens.
			OidSet oidset = primaryOids(vector);
			
			// Use a short timeout while applying, then restore the previous one.
			int i = getSession().getTimeout();
			// The previous timeout is saved first because the finally block must restore it even
			// when performDependencies throws. Without this, a failure would leave the session on
			// the short timeout.
			getSession().setTimeout(10);
			try
			{
				if(oidset != null)
					oidset.performDependencies(getSession(), enabled, exceptionhandler);
			}
			finally
			{
				getSession().setTimeout(i);
			}
	}	
}
