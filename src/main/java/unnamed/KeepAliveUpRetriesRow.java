/*
 * Keep-alive up-retries row for one port, with the port ending the OID; legal values are integers
 * between 1 and 32.
 */
package unnamed;

public class KeepAliveUpRetriesRow extends ConfigRow {
	
	public KeepAliveUpRetriesRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveUpRetries, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.4." + portIndex, null, false, true);
	}

	public boolean isLegal(Object value){
		return(ValueChecker.isIntInRange(value, 1, 32));
	}
	
}
