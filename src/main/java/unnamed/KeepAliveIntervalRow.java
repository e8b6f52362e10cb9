/*
 * Keep-alive interval row for one port, indexed by port; legal values are integers between 1 and
 * 36.
 */
package unnamed;

public class KeepAliveIntervalRow extends ConfigRow {
	
	public KeepAliveIntervalRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveInterval, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.6." + portIndex, null, false, true);
	}

	public boolean isLegal(Object value){
		return(ValueChecker.isIntInRange(value, 1, 36));
	}
	
}
