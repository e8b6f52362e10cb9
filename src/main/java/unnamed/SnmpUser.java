/*
 * SNMP user credentials that build connection options when executed. A null constructor argument
 * keeps its default: an empty name or password, or the level NoAuthNoPriv. The protocols always
 * start as MD5 and DES. Equality compares all six strings, and hashCode joins them with "#" and
 * caches the result until setSecurityLevel resets it.
 */
package unnamed;

public class SnmpUser extends Executable {
	public SnmpUser(String userName, String authPassword, String privPassword) {
		this(userName, authPassword, privPassword, null);
	}

	public SnmpUser(String userName, String authPassword, String privPassword, String securityLevel) {
		this.userName = "";
		this.authPassword = "";
		this.privPassword = "";
		authProtocol = "MD5";
		privProtocol = "DES";
		this.securityLevel = "NoAuthNoPriv";
		cachedHash = -1;
		if (userName != null) {
			this.userName = userName;
		}
		if (authPassword != null) {
			this.authPassword = authPassword;
		}
		if (privPassword != null) {
			this.privPassword = privPassword;
		}
		if (securityLevel != null) {
			this.securityLevel = securityLevel;
		}
	}

	/**
	 * Two users are equal only when all six strings match; cachedHash takes no part.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SnmpUser)) {
			return false;
		} else {
			SnmpUser user = (SnmpUser) obj;
			return userName.equals(user.userName) && authPassword.equals(user.authPassword)
					&& privPassword.equals(user.privPassword) && authProtocol.equals(user.authProtocol)
					&& privProtocol.equals(user.privProtocol) && securityLevel.equals(user.securityLevel);
		}
	}

	public void setAuthProtocol(String authPrt) {
		authProtocol = authPrt;
	}

	public void setPrivProtocol(String privPrt) {
		privProtocol = privPrt;
	}

	public void setSecurityLevel(String sLevel) {
		securityLevel = sLevel;
		cachedHash = -1;
	}

	public int hashCode() {
		String delimeter = "#";
		// -1 means no cached value, so a string whose hash is really -1 is recomputed on every
		// call.
		if (cachedHash == -1) {
			String ncom = userName + delimeter + authPassword + delimeter + privPassword + delimeter + authProtocol
					+ delimeter + privProtocol + delimeter + securityLevel;
			cachedHash = ncom.hashCode();
		}
		return cachedHash;
	}

	public String toString() {
		return "User: " + userName + " Security level: " + securityLevel;
	}

	public ConnectionOptions execute() throws Exception {
		return getOptions();
	}

	/**
	 * Each call builds a new ProtocolHeader, with the protocol and level names converted by
	 * SnmpSecurity.
	 */
	public ConnectionOptions getOptions() throws Exception {
		return new ProtocolHeader(userName, authPassword, privPassword, SnmpSecurity.authProtocol(authProtocol),
				SnmpSecurity.privProtocol(privProtocol), SnmpSecurity.securityLevel(securityLevel));
	}

	public String userName;
	public String authPassword;
	public String privPassword;
	public String authProtocol;
	public String privProtocol;
	public String securityLevel;
	public int cachedHash;
}
