/*
 * Keep-alive next-hop MAC row for one port, indexed by port.
 */
package unnamed;

public class KeepAliveNextHopMacRow extends ConfigRow {
	
	public KeepAliveNextHopMacRow(int portIndex) {
		super(KeepAliveMibStrings.mibKeepAliveNextHopMac, ".1.3.6.1.4.1.6889.2.1.6.2.2.2.1.9." + portIndex,
				null, false, true);
	}

	/**
	 * Rejects null or empty input and accepts the unchanged current value. Otherwise the input
	 * must be a MAC address whose bit string has no '1' at position 7 and is not all zeros.
	 */
	public boolean isLegal(Object value){
		
		if (value == null || value.toString().length()==0)
			return false;
			
		if (value.equals(this.getActualValue()))
			return true;

		String bitString = new BitString(value.toString().getBytes()).toBitString();
				
		return( ValueChecker.isMacAddress(value) && (bitString.charAt(7)!='1') && (!bitString.equals("00000000 00000000 00000000 00000000 00000000 00000000")));
	}
	
}
