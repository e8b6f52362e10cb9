/*
 * Property for a DLCI's number, read from and written back to the owning DlciConfig. It is
 * editable only for a local owner, and then it checks the value's range and that no other DLCI on
 * the same port already uses it.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

public class DlciNumberProperty extends Property
  {

    public String getId()
    {
        return CircuitStrings.circuitDlciKey;
    }

    public Object computeDefault()
    {
        // The default is always the owner's current number, wrapped as an Integer.
        return new Integer(owner.getDlciNumber());
    }

    public void applyValue(Object value)
    {
    }

    public void setValue(Object value)
    {
        // The value is stored first; only Integer values are also pushed into the owner, so other
        // types stay in this property alone.
        super.setValue(value);
        if(value instanceof Integer)
            owner.setDlciNumber(((Integer)value).intValue());
    }

    public boolean isReadOnly()
    {
        return !owner.isLocal();
    }

    public boolean isLegal(Object value)
    {
        // While read-only, every value is accepted without the range or uniqueness checks.
        if(isReadOnly())
            return true;
        if(!(value instanceof Integer))
            return false;
        int val = ((Integer)value).intValue();
        // Inclusive range 16 to 1007: 15 and 1008 are rejected, 16 and 1007 pass on to the port
        // check.
        if(val < 16 || val > 1007)
        {
            return false;
        } else
        {
            // the number must not be used by another DLCI of the same port
            Vector dlcis = owner.getPort().getDlcis();
            for(int i = 0; i < dlcis.size(); i++)
            {
                Configuration dlci = (Configuration)dlcis.get(i);
                // The owner itself is skipped; each other DLCI's value under this same id is read
                // as an Integer and compared.
                if(!owner.equals(dlci) && ((Integer)dlci.getComponent(getId()).getValue()).intValue() == val)
                    return false;
            }

            return true;
        }
    }

    public boolean isModified()
    {
        Object orig = getActualValue();
        Object current = getValue();
        // Two nulls count as unchanged, one null as changed, otherwise equals decides.
        if(orig == null)
            return current != null;
        if(current == null)
            return true;
        else
            return !orig.equals(current);
    }

    public Object[] getLegalValues()
    {
        return null;
    }

    private final DlciConfig owner;

    public DlciNumberProperty(DlciConfig this0)
    {
        owner = this0;
    }
}
