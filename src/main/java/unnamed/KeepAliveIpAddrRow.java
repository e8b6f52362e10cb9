/*
 * Keep-alive target address row for one port, indexed by port; the current value stays legal, and
 * new values must be IPv4 other than 0.0.0.0.
 */
package unnamed;

public class KeepAliveIpAddrRow extends ConfigRow {
	
	public KeepAliveIpAddrRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveIpAddr, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.8." + portIndex, null, false, true);
	}

	public boolean isLegal(Object value){
		if (value != null && value.equals(this.getActualValue()))
			return true;
		
		return(ValueChecker.isIpv4Address(value) && (!value.toString().equals("0.0.0.0")));
	}
	
}
