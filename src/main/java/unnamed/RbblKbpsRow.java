/*
 * Config row for the rbblKbps status value at a fixed OID. mapFromRaw shows N/A when the raw value
 * equals the Integer -1 and otherwise defers to ConfigRow.
 */
package unnamed;

/**********************************************************************
 * RbblKbpsRow.java
 **********************************************************************/

public class RbblKbpsRow extends ConfigRow {

	public Integer notAvailable = new Integer(-1);

    public RbblKbpsRow() {
        super(StatusStrings.rbblKbps, 
				".1.3.6.1.4.1.6889.2.9.1.8.2.0", null, true, true);
    }

    public Object mapFromRaw(Object raw) {
		// equals is called on notAvailable, so a null raw value falls through to the superclass.
		if ( notAvailable.equals(raw) ) {
			return "N/A";
		} else {
			return super.mapFromRaw(raw);
		}
	}

}
