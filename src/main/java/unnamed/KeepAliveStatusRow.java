/*
 * Keep-alive status row for one port, mapping the up, down and disabled labels to their integer
 * device codes.
 */
package unnamed;

public class KeepAliveStatusRow extends ConfigRow {
	
	public KeepAliveStatusRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveStatus, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.10." + portIndex,
				new Pair2[]{
				 new Pair2(KeepAliveMibStrings.mibUp, IntConstants.keepAliveUpValue),
				 new Pair2(KeepAliveMibStrings.mibXtndKeepAliveDown, IntConstants.keepAliveDownValue),
				 new Pair2(KeepAliveMibStrings.mibDisableAlt, IntConstants.keepAliveDisabledValue)
				},
				true, true);		
	}

	
}
