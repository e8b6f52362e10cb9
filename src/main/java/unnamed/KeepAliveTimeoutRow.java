/*
 * Keep-alive timeout row for one port, indexed by port; legal values are integers between 1 and
 * 10.
 */
package unnamed;

public class KeepAliveTimeoutRow extends ConfigRow {
	
	public KeepAliveTimeoutRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveTimeout, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.3." + portIndex, null, false, true);
	}

	public boolean isLegal(Object value){
		return(ValueChecker.isIntInRange(value, 1, 10));
	}
	
}
