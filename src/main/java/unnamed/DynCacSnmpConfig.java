/*
 * Supplies the property components behind the Dynamic CAC form. createComponent maps each of the
 * three status property names to its row type and returns null for any other name. newState
 * returns null.
 */
package unnamed;

/**********************************************************************
 * DynCacSnmpConfig.java
 **********************************************************************/

public class DynCacSnmpConfig extends SnmpConfigItem {

    public Property createComponent(String propertyName) {

		if ( StatusStrings.status.equals(propertyName) ) {
			return new StatusRow();

		} else if ( StatusStrings.rbblKbps.equals(propertyName) ) {
			return new RbblKbpsRow();

		} else if ( StatusStrings.lastUpdateSec.equals(propertyName) ) {
			return new LastUpdateSecRow();

		} 

		return null;
    }

	public Object newState() {
		return null;
	}

}
