/*
 * Property listing the roles of a DLCI, taken from the owner's IP config, with choices supplied by
 * the owner.
 */
package unnamed;

import java.util.Vector;

public class DlciRoleProperty extends Property
  {

    public String getId()
    {
        return CircuitStrings.dlciRoleKey;
    }

    public Object computeDefault()
    {
        // The default is the IP config's values vector, or a new empty vector when the owner has
        // no IP config.
        if(owner.getIpConfig() != null)
            return owner.getIpConfig().getValues();
        else
            return new Vector();
    }

    public void applyValue(Object obj)
    {
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isLegal(Object value)
    {
        return true;
    }

    public Object[] getLegalValues()
    {
        // When the owner reports no role options, the values array is returned, which the
        // constructor leaves empty.
        if(owner.getRoleOptionCount() == 0)
            return values;
        else
            return owner.getRoleOptions();
    }

    public Object values[];
    private final DlciConfig owner;

    public DlciRoleProperty(DlciConfig this0)
    {
        owner = this0;
        values = new Object[0];
    }
}
