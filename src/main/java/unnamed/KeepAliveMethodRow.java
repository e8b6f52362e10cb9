/*
 * Keep-alive method row for one port, mapping the ICMP ping, TCP connect and HTTP GET labels to
 * their integer device codes.
 */
package unnamed;

public class KeepAliveMethodRow extends ConfigRow {
	
	public KeepAliveMethodRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveMethod, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.2." + portIndex,
				
				new Pair2[]{
				 new Pair2(KeepAliveMibStrings.mibIcmpPing, IntConstants.icmpPingValue),
				 new Pair2(KeepAliveMibStrings.mibTcpConnect, IntConstants.tcpConnectValue),
				 new Pair2(KeepAliveMibStrings.mibHttpGet, IntConstants.httpGetValue),
				},
				
				true, true);		
	}

	
}
