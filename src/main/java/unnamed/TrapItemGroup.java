package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

/**
 * Trap item that groups further trap items.
 *
 */
public class TrapItemGroup extends NotifyFilterItem {

    private static final Log LOG =
            LogManager.getLogger ("jaltatia.dm.trap.snmpv3.config_item.ConfigItem_snmpNotifyFilterEntry_multi");

    /**
     * Child items in the order added; the loops below cast each one to NotifyFilterItem.
     */
    public Vector items = new Vector();
    /**
     * Constructor
     *
     * @param label label of this item
     */
    public TrapItemGroup(String key_, String label, String oid,
			 Boolean onText_, Boolean offText_) {
	super (key_, label, oid, onText_, offText_);
    }

    public void addItem (NotifyFilterItem item) {
	items.add (item);
    }

    /**
     * Combines the maximum value of this item with those of the
     * items in this group.
     */
    public OidSet getMaxValue ()
    {
        // Starts from this item's own maximum and folds in each child in order. An empty group
        // returns only its own.
        OidSet thisMax = super.getMaxValue ();

        for (int i=0; i<items.size (); i++) {
            NotifyFilterItem item = (NotifyFilterItem)items.elementAt (i);
            OidSet nextMax = item.getMaxValue ();
	    thisMax = CompositeOids.combine (thisMax, nextMax);
	}
	return thisMax;
    }

    /**
     * Combines the minimum value of this item with those of the
     * items in this group.
     */
    public OidSet getMinValue ()
    {
        OidSet min = super.getMinValue ();
	for (int i=0; i<items.size (); i++) {
	    NotifyFilterItem item = (NotifyFilterItem)items.elementAt (i);
	    OidSet nextMin = item.getMinValue ();
	    min = CompositeOids.combine (min, nextMin);
	}
	return min;
    }

    /**
     * Return <tt>enabled</tt> if any of the items in this group are
     * <tt>enabled</tt>.
     */
    public Object getValue()
    {
	// if the state is unknown, report the disabled value
	if(!getStatus().isKnown()) {
	    // With unknown status the children are not consulted.
	    return disabledValue;
	}
        Object superVal = super.getValue ();
	// Enabled if this item is enabled, or if any child reports its own enabled value. Children
	// returning null are skipped, and the group's enabledValue is what is returned.
	if (enabledValue.equals (superVal)) {
	    return superVal;
	}

	Object disabledVal = null;	    
	for (int i=0; i<items.size (); i++) {
            NotifyFilterItem snmpItem = (NotifyFilterItem)items.elementAt (i);
            Object sub = snmpItem.getValue ();
            if (sub == null) { continue; }
            if (snmpItem.enabledValue.equals (sub)) {
                return enabledValue;
            }
        }
	return disabledValue;	    
    }

    public void refresh ()
    {
	// This item refreshes first, then each child in order.
	super.refresh ();

        for (NotifyFilterItem snmpItem : (Vector<NotifyFilterItem>) items) {
            snmpItem.refresh();
        }
    }

    public void setValue (Object val) throws IllegalArgumentException
    {
	// If this item rejects the value, no child is changed. Otherwise every child gets the same
	// value object.
	super.setValue (val);

        for (NotifyFilterItem snmpItem : (Vector<NotifyFilterItem>) items) {
            snmpItem.setValue(val);
        }
    }
}
