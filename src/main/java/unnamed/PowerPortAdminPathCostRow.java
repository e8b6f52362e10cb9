/*
 * A path-cost row that first asks the factory to read the admin path cost and the spanning-tree
 * path cost columns, then returns its own integer value.
 */
package unnamed;

import java.util.Vector;

public class PowerPortAdminPathCostRow extends BridgeLearnedTable {
	private final ExtendedTableFactory factory;

    public PowerPortAdminPathCostRow(ExtendedTableFactory factory, RangeBounds source)
	{
        super(source);
		this.factory = factory;
	}

    public Object getValue()
	{
		Vector components = new Vector();
		ErrorBundle errors = new ErrorBundle();
        components.add(SpanningTreeStrings.stpAdminPathCostLabel);
        components.add(PortLabels.portSpanningTreePathCost);
		try
		{
			// Errors collected in the bundle or thrown here are not examined, so getValue still
			// returns whatever value the row already holds.
			this.factory.readColumns(components,errors);
		}
		catch(Exception e)
		{

		}

        // A non-Integer value would raise ClassCastException here; null is returned as is.
        Integer pathCost = (Integer)super.getValue();
		// a path cost of 0 falls back to the parent row's value
		if(pathCost != null && pathCost.intValue() == 0)
		{
            return getParentRow().getValue();
		}


		return pathCost;
	}
}
