/*
 * Manages the DHCP-client settings of one interface as a set of named properties, each built by
 * createComponent and bound to an SNMP column whose last sub-identifier is the interface index.
 * performDependencies is the write path. It writes the row status first, then derives and writes
 * the client id, and patches single bits of the shared request bitmap with read-modify-write sets.
 * It forces the requested lease time to 0 when that option is off, hands the remaining ids to the
 * superclass, then activates the row and saves. The attribute classes read one another through
 * getProperty and reach the private helpers through the static wrappers.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.StringTokenizer;
import java.util.Vector;

public class ConfigurationDhcpClient extends SnmpConfigItem {
	private static final Log LOG = LogManager
			.getLogger("jaltatia.g350dm.config.wan.port.ConfigurationDHCPClient");
	
	/**
	 * Appended as the final sub-identifier of every OID this class builds, except the two table
	 * columns walked by hasStaticFastEthernet; set once in the constructor.
	 */
	private int interfaceIndex = 0;
	/**
	 * Filled only by hasStaticFastEthernet, one entry per walked row and in step with types;
	 * entries after a matching row stay null.
	 */
	private String[] names;
	private Integer[] types;

	public ConfigurationDhcpClient(int anInterfaceIndex) {
		super();
		this.interfaceIndex = anInterfaceIndex;
	}

	public Object newState() {
		return null;
	}

	public Property lookupItem(String aName) {
		return getComponent(aName);
	}

	/**
	 * Maps a label to the property that handles it, and any label not matched falls through to
	 * super.getItem. Most branches pass the same label as the property name and a column OID
	 * ending in interfaceIndex; for index 7 each of these OIDs ends in ".7".
	 */
	public Property createComponent(String aName) {
		if (DeviceLabels.dhcpClientsRowStatusLabel.equals(aName)) {
			return new DhcpModeAttribute(interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsIpAddressLabel.equals(aName)) {
			return new DhcpTimeoutAttribute(interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsSubnetMaskLabel.equals(aName)) {
			return new DhcpRetryAttribute(interfaceIndex);
		}

		if (DeviceLabels.macAddressLabel.equals(aName)) {
			return new DhcpHostAddressAttribute(this,
					DeviceLabels.macAddressLabel,
					".1.3.6.1.2.1.2.2.1.6." + interfaceIndex, null, true, true);
		}

		if (DeviceLabels.dhcpClientsClientIdLabel.equals(aName)) {
			return new DhcpClientIdAttribute(this, interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsDefaultClientIdLabel.equals(aName)) {
			return new DhcpHostnameFlagAttribute(this);
		}

		if (DeviceLabels.dhcpClientsHostNameLabel.equals(aName)) {
			return new DhcpServerAttribute(this,
					DeviceLabels.dhcpClientsHostNameLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.7." + interfaceIndex, null,
					false, false);
		}

		if (DeviceLabels.dhcpClientsRequestLeaseTimeLabel.equals(aName)) {
			return new DhcpLeaseAttribute(this,
					DeviceLabels.dhcpClientsRequestLeaseTimeLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.8." + interfaceIndex, null,
					false, false);
		}

		if (DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel.equals(aName)) {
			return new DhcpEnabledFlagAttribute(this);
		}

		if (DeviceLabels.dhcpClientsReceivedLeaseTimeLabel.equals(aName)) {
			return new DhcpRelayAttribute(this,
					DeviceLabels.dhcpClientsReceivedLeaseTimeLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.9." + interfaceIndex, null,
					true, false);
		}

		if (DeviceLabels.dhcpClientsRemainLeaseTimeLabel.equals(aName)) {
			return new DhcpRemainLeaseTimeAttribute(this,
					DeviceLabels.dhcpClientsRemainLeaseTimeLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.10." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsRenewLeaseTimeLabel.equals(aName)) {
			return new DhcpRenewLeaseTimeAttribute(this,
					DeviceLabels.dhcpClientsRenewLeaseTimeLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.11." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsRebindLeaseTimeLabel.equals(aName)) {
			return new DhcpRebindLeaseTimeAttribute(this,
					DeviceLabels.dhcpClientsRebindLeaseTimeLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.12." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsDefaultGatewayListLabel.equals(aName)) {
			return new DhcpDefaultGatewayListAttribute(this,
					DeviceLabels.dhcpClientsDefaultGatewayListLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.13." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsDnsServerListLabel.equals(aName)) {
			return new DhcpDnsServerListAttribute(this,
					DeviceLabels.dhcpClientsDnsServerListLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.14." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsDomainNameLabel.equals(aName)) {
			return new DhcpDomainNameAttribute(this,
					DeviceLabels.dhcpClientsDomainNameLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.15." + interfaceIndex,
					null, true, false);
		}

		if (DeviceLabels.dhcpClientsServerIpAddrLabel.equals(aName)) {
			return new DhcpServerIpAddrAttribute(this,
					DeviceLabels.dhcpClientsServerIpAddrLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.16." + interfaceIndex,
					null, true, false);
		}

		// The Pair2 entries map each display label to the raw integer held in the column: release
		// is 2, renew 3 and idle 1.
		if (DeviceLabels.dhcpClientsOperationsLabel.equals(aName)) {
			return new DhcpLeaseTimeAttribute(this,
					DeviceLabels.dhcpClientsOperationsLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.17." + interfaceIndex,
					new Pair2[] { new Pair2(DeviceLabels.releaseLabel, new Integer(2)),
							new Pair2(DeviceLabels.renewLabel, new Integer(3)),
							new Pair2(DeviceLabels.idleLabel, new Integer(1)) }, false,
					false);
		}

		// Raw values 1 to 7 and 255 each get a label here.
		if (DeviceLabels.dhcpClientsStatusLabel.equals(aName)) {
			return new DhcpOptionModeAttribute(this,
					DeviceLabels.dhcpClientsStatusLabel,
					".1.3.6.1.4.1.6889.2.1.17.1.1.1.18." + interfaceIndex,
					new Pair2[] { new Pair2(DeviceLabels.selectLabel, new Integer(1)),
							new Pair2(DeviceLabels.requestLabel, new Integer(2)),
							new Pair2(DeviceLabels.boundLabel, new Integer(3)),
							new Pair2(DeviceLabels.rebindLabel, new Integer(4)),
							new Pair2(DeviceLabels.renewLabel2, new Integer(5)),
							new Pair2(DeviceLabels.releaseLabel2, new Integer(6)),
							new Pair2(DeviceLabels.declineLabel, new Integer(7)),
							new Pair2(DeviceLabels.notSupportedLabel6, new Integer(255)) },
					true, false);
		}

		// These four labels all work on the bitmap column ending in .19: one raw property and
		// three single-bit views, which performDependencies writes back through writeFlagBit3,
		// writeFlagBit6 and writeFlagBit15.
		if (DeviceLabels.dhcpClientsRequestBitmapLabel.equals(aName)) {
			return new DhcpClearOptionAttribute(interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsRequestDefaultRouterLabel.equals(aName)) {
			return new DhcpFlagBitAttribute(this, interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsRequestDnsServersLabel.equals(aName)) {
			return new DhcpRequestDnsServersAttribute(this, interfaceIndex);
		}

		if (DeviceLabels.dhcpClientsRequestDomainNameLabel.equals(aName)) {
			return new DhcpRequestDomainNameAttribute(this, interfaceIndex);
		}

		return super.getItem(aName);
	}

	/**
	 * When the default-client-id flag is true, this overwrites the client-id property with "01:"
	 * plus the formatted MAC. For example, "00:1a:2b:3c:4d:5e" becomes "01:00:1a:2b:3c:4d:5e", and
	 * "01" is the only type prefix isValidMacAddress accepts. With the flag false, the entered
	 * client id is left as it is.
	 */
	private void setDefaultClientId() {
		Boolean defaultclientvalue = (Boolean) lookupItem(
				DeviceLabels.dhcpClientsDefaultClientIdLabel).getValue();

		if (defaultclientvalue.booleanValue()) {
			String macAddress = (String) lookupItem(DeviceLabels.macAddressLabel)
					.getValue();
			String clientId = "01:" + macAddress;
			lookupItem(DeviceLabels.dhcpClientsClientIdLabel).setValue(clientId);
		}
	}

	/**
	 * Read-modify-write of one bit. It fetches the current bitmap bytes, sets or clears bit 3 from
	 * the default-router flag, and writes the whole array back, so the other bits keep their
	 * device values. If the read returns null nothing is written, and a failed set is only
	 * printed.
	 */
	private void writeFlagBit3(int interfaceIndex) {
		byte[] flagbytes = readClientId(interfaceIndex);
		if (flagbytes == null)
			return;

		if (((Boolean) lookupItem(DeviceLabels.dhcpClientsRequestDefaultRouterLabel)
				.getValue()).booleanValue()) {
			BitString.setBit(flagbytes, 3, true);
		} else {
			BitString.setBit(flagbytes, 3, false);
		}

		VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.19."
				+ this.interfaceIndex);
		vb.setValue(flagbytes);
		try {
			getSession().set(vb);
		} catch (SnmpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same read-modify-write as writeFlagBit3, for bit 6 driven by the DNS-servers flag. Because
	 * each writer rereads the bytes first, running writeFlagBit3 and then this one keeps the bit
	 * the first one set.
	 */
	private void writeFlagBit6(int interfaceIndex) {
		byte[] flagbytes = readClientId(interfaceIndex);
		if (flagbytes == null)
			return;

		if (((Boolean) lookupItem(DeviceLabels.dhcpClientsRequestDnsServersLabel)
				.getValue()).booleanValue()) {
			BitString.setBit(flagbytes, 6, true);
		} else {
			BitString.setBit(flagbytes, 6, false);
		}

		VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.19."
				+ this.interfaceIndex);
		vb.setValue(flagbytes);
		try {
			getSession().set(vb);
		} catch (SnmpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same read-modify-write again, for bit 15 driven by the domain-name flag.
	 */
	private void writeFlagBit15(int interfaceIndex) {
		byte[] flagbytes = readClientId(interfaceIndex);
		if (flagbytes == null)
			return;

		if (((Boolean) lookupItem(DeviceLabels.dhcpClientsRequestDomainNameLabel)
				.getValue()).booleanValue()) {
			BitString.setBit(flagbytes, 15, true);
		} else {
			BitString.setBit(flagbytes, 15, false);
		}

		VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.19."
				+ this.interfaceIndex);
		vb.setValue(flagbytes);
		try {
			getSession().set(vb);
		} catch (SnmpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the requested-lease-time column directly; performDependencies calls it with 0 when
	 * the request-lease-time option is off. Set errors are printed, not rethrown.
	 */
	private void writeLeaseTime(int interfaceIndex, long reqLeaseTime) {
		VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.8."
				+ this.interfaceIndex);
		vb.setValue(new Long(reqLeaseTime));
		try {
			getSession().set(vb);
		} catch (SnmpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null and "" count as valid, so an unset client id passes. Any other string must have the
	 * form 01:xx:xx… made of two-digit hex groups.
	 */
	private boolean isValidMacAddress(String macAddress) {
		if (macAddress == null)
			return true;

		if (macAddress != null && macAddress.length() == 0)
			return true;

		// Any string of 1 to 4 characters is rejected. A string of 5 or more without ':' fails the
		// two-character token check further down; for example, "aabbcc" is a single token of
		// length 6.
		if (macAddress.length() > 0 && macAddress.length() < 5)
			return false;

		// Only the text before the first ':' is checked as the type, so "02:aa" fails here.
		String clientIdType = null;
		int pointerPos = macAddress.indexOf(":");
		if (pointerPos != -1)
			clientIdType = macAddress.substring(0, pointerPos);

		if (clientIdType != null) {
			if (!clientIdType.equals("01"))
				return false;
		}

		int noOfPointers = 0;
		int length = macAddress.length();
		for (int i = 0; i < length; i++) {
			char c = macAddress.charAt(i);
			if (c == ':')
				noOfPointers++;
		}

		// StringTokenizer drops empty fields, so comparing the token count with colons+1 rejects
		// doubled or edge colons. "01::ab" has 2 colons but yields only 2 tokens, not 3; "01:ab:"
		// fails the same way.
		int noOfTokens = noOfPointers + 1;

		StringTokenizer st = new StringTokenizer(macAddress, ":");
		while (st != null && st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.length() != 2)
				return false;
		}

		st = new StringTokenizer(macAddress, ":");
		if (st.countTokens() != noOfTokens) {
			return false;
		}

		while (st != null && st.hasMoreTokens()) {
			String token = st.nextToken();
			int number = 0;

			try {
				number = Integer.parseInt(token, 16);
			} catch (Exception e) {
				return false;
			}

			// A two-character token parsed as hex stays within 0..255 except for signed forms such
			// as "-1", which this range check rejects.
			if (number < 0 || number > 255)
				return false;
		}
		return true;
	}

	/**
	 * Turns the mode label into a raw row status. Enable writes 5 when the probing get failed with
	 * error index 2, 122 or 123, and 1 otherwise; disable writes 2.
	 */
	private void writeRowStatus(SNMP_Session session, ExceptionHandler h)
			throws SnmpException {
		int fastEthStatic = 1;
		String currentown = ((String) lookupItem(DeviceLabels.dhcpClientsRowStatusLabel)
				.getValue());
		VarBind vb = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.2."
				+ interfaceIndex);
		try {
			getSession().get(vb);
		} catch (SnmpException e) {
			if ((e.getErrorIndex() == 2) || (e.getErrorIndex() == 123)
					|| (e.getErrorIndex() == 122)) {
				fastEthStatic = 0;
			}
		}

		if (currentown.equals(DeviceLabels.enableLabel4)) {
			if (fastEthStatic == 0)
				vb.setValue(new Integer(5));
			else
				vb.setValue(new Integer(1));
		} else if (currentown.equals(DeviceLabels.disableLabel4)) {
			vb.setValue(new Integer(2));
		}
		// On a failed set, enable reports to h and rethrows. Disable retries once with 5 for the
		// same three error indexes, and otherwise reports and rethrows. A label matching neither
		// leaves the error swallowed.
		try {
			getSession().set(vb);
		} catch (SnmpException e) {
			if (currentown.equals(DeviceLabels.enableLabel4)) {
				h.onError(e);
				e.printStackTrace();
				throw e;
			} else if (currentown.equals(DeviceLabels.disableLabel4)) {
				// retry with row status 5 for these error indexes
				if ((e.getErrorIndex() == 2) || (e.getErrorIndex() == 123)
						|| (e.getErrorIndex() == 122)) {
					vb.setValue(new Integer(5));
					try {
						getSession().set(vb);
					} catch (SnmpException ex) {
						h.onError(ex);
						ex.printStackTrace();
						throw ex;
					}
				} else {
					h.onError(e);
					e.printStackTrace();
					throw e;
				}
			}

		}
	}

	// true if the walked table holds a FastEthernet row whose second column is 1
	private boolean hasStaticFastEthernet() throws SnmpException {
		// Walks two columns of another table together. Each result row is a Vector of VarBinds in
		// the order they were added, so element 0 is the name string and element 1 the integer.
		// The walk stops at the first match and reads the session field rather than getSession().
		MibTableWalker mibTableWalker = new MibTableWalker(super.session);
		Vector entries = new Vector();
		entries.add(new VarBind(".1.3.6.1.4.1.81.31.1.2.1.3"));
		entries.add(new VarBind(".1.3.6.1.4.1.81.31.1.2.1.16"));
		mibTableWalker.addAllEntries(entries);

		Object ifDescr = null;
		Object tftpIfRowStatus = null;
		Vector results = mibTableWalker.walkAll();
		int resultCount = results.size();
		this.names = new String[resultCount];
		this.types = new Integer[resultCount];
		for (int i = 0; i < resultCount; i++) {
			int vbIndex = 0;
			entries = ((Vector) results.elementAt(i));
			this.names[i] = ((String) ((VarBind) entries.elementAt(vbIndex++))
					.getValue());
			this.types[i] = ((Integer) ((VarBind) entries.elementAt(vbIndex++))
					.getValue());
			if ((names[i].startsWith("FastEthernet")) && (types[i].intValue() == 1))
				return true;
		}
		return false;
	}

	/**
	 * Fetches the bitmap bytes for the given index with a single Get. Any SnmpException yields
	 * null, which the bit writers treat as "write nothing" and the flag properties treat as false.
	 */
	private byte[] readClientId(int interfaceIndex) {
		Vector vbs = new Vector();
		vbs.add(new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.19." + interfaceIndex));
		SnmpRequest req = new SnmpRequest("Get");
		req.setVarBinds(vbs);
		try {
			ResponseEvent resp = getSession().sendRequest(req);
			vbs = resp.getVarBinds();
			VarBind vb = (VarBind) vbs.get(0);
			return vb.getRawBytes();
		} catch (SnmpException e) {
		}
		return null;
	}

	/**
	 * Order matters here. The row status is written before any other column, and the client id is
	 * derived before it is written. The two handled ids are then removed from theIds so the later
	 * superclass call does not write them again; theIds is the caller's Vector and is changed in
	 * place.
	 */
	public void performDependencies(Vector theIds, ExceptionHandler h)
			throws Exception {
		int fastEthStatic = 1;
		String currentown = ((String) lookupItem(DeviceLabels.dhcpClientsRowStatusLabel)
				.getValue());
		VarBind vb1 = new VarBind(".1.3.6.1.4.1.6889.2.1.17.1.1.1.2."
				+ interfaceIndex);

		if (theIds.contains(DeviceLabels.dhcpClientsRowStatusLabel)) {
			try {
				// A static FastEthernet entry aborts with a plain Exception. That is not an
				// SnmpException, so it passes this catch and leaves performDependencies. SNMP
				// errors with index 2, 122 or 123, whether from the walk or rethrown by
				// writeRowStatus, clear fastEthStatic, which later blocks the activation set.
				// Other SNMP errors are dropped here.
				if (hasStaticFastEthernet()) {
					throw new Exception("There is static IP interface on this interface.");
				}
				writeRowStatus(getSession(), h);
			} catch (SnmpException e) {
				if ((e.getErrorIndex() == 2) || (e.getErrorIndex() == 123)
						|| (e.getErrorIndex() == 122)) {
					fastEthStatic = 0;
				}
			}
		}

		// Either id triggers the derivation, but only the client-id label is written, through a
		// one-element Vector passed to the superclass.
		if ((theIds.contains(DeviceLabels.dhcpClientsClientIdLabel))
				|| (theIds.contains(DeviceLabels.dhcpClientsDefaultClientIdLabel))) {
			setDefaultClientId();
			Vector clientidvec = new Vector();
			clientidvec.add(DeviceLabels.dhcpClientsClientIdLabel);
			super.performDependencies(clientidvec, h);
		}

		theIds.remove(DeviceLabels.dhcpClientsClientIdLabel);
		theIds.remove(DeviceLabels.dhcpClientsRowStatusLabel);

		if (theIds.contains(DeviceLabels.dhcpClientsRequestDefaultRouterLabel)) {
			writeFlagBit3(interfaceIndex);
		}

		if (theIds.contains(DeviceLabels.dhcpClientsRequestDnsServersLabel)) {
			writeFlagBit6(interfaceIndex);
		}

		if (theIds.contains(DeviceLabels.dhcpClientsRequestDomainNameLabel)) {
			writeFlagBit15(interfaceIndex);
		}

		// Turning the option off forces 0 into the requested-lease-time column. Turning it on
		// writes nothing here; the lease value itself goes through the superclass if its id is
		// still in theIds.
		if (theIds.contains(DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel)) {
			Boolean enableRLeaseT = (Boolean) lookupItem(
					DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel)
					.getValue();
			if (!enableRLeaseT.booleanValue()) {
				long reqLeaseTime = 0L;
				writeLeaseTime(interfaceIndex, reqLeaseTime);
			}
		}
		super.performDependencies(theIds, h);

		// Rereads the row status, and only a raw value of "1" counts as active. A failed read
		// leaves currentstate at 0, so the activation below is still tried.
		int currentstate = 0;
		try {
			if (getSession().get(vb1).getValue().toString().equals("1"))
				currentstate = 1;
		} catch (SnmpException e) {
			e.printStackTrace();
		}

		// activate the row if it is enabled but not yet active
		if ((currentown.equals(DeviceLabels.enableLabel4)) && (fastEthStatic != 0)
				&& (currentstate == 0)) {
			vb1.setValue(new Integer(1));
			try {
				getSession().set(vb1);
			} catch (SnmpException e) {
				h.onError(e);
				e.printStackTrace();
			}
		}
		// Reached even when the activation set fails, because that error is only reported to h,
		// not rethrown.
		saveAll();
	}

	/**
	 * The static wrappers let the attribute classes call this instance's private validator and
	 * bitmap reader.
	 */
	public static boolean isValidMacAddress(ConfigurationDhcpClient ob, String macAddress) {
		return ob.isValidMacAddress(macAddress);
	}

	public static byte[] readClientId(ConfigurationDhcpClient ob, int interfaceIndex) {
		return ob.readClientId(interfaceIndex);
	}
}
