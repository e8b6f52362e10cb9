/*
 * Config row for the last-update-seconds status value at a fixed OID, with no value pair table;
 * both flags are passed to ConfigRow as true.
 */
package unnamed;

/**********************************************************************
 * LastUpdateSecRow.java
 **********************************************************************/

public class LastUpdateSecRow extends ConfigRow {

    public LastUpdateSecRow() {
        super(StatusStrings.lastUpdateSec, 
				".1.3.6.1.4.1.6889.2.9.1.8.3.0", null, true, true);
    }

}
