/*
 * Config row for the status value at a fixed OID. It passes ConfigRow a table of five pairs, each
 * joining a status string (active, not configured, not armed, armed but not configured, not
 * supported) with a code constant, and sets both flags to true.
 */
package unnamed;

/**********************************************************************
 * StatusRow.java
 **********************************************************************/

public class StatusRow extends ConfigRow {

	
    public StatusRow() {
        super(StatusStrings.status, 
				".1.3.6.1.4.1.6889.2.9.1.8.1.0",
			    new Pair2[] {
			    	new Pair2(StatusStrings.active, 			CodeConstants.code175),
			    	new Pair2(StatusStrings.notConfigured, 		CodeConstants.code176),
			    	new Pair2(StatusStrings.notArmed, 			CodeConstants.code177),
			    	new Pair2(StatusStrings.armedNotConfigured, CodeConstants.code178),
			    	new Pair2(StatusStrings.notSupported, 		CodeConstants.code179)
				},true, true);
    }


}
