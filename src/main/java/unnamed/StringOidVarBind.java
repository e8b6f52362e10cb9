/*
 * Raw byte-string property whose instance OID is the prefix plus the current manIpAddr value. It
 * is read from the session cache and written back unchanged as its value. ByteOidVarBind finds it
 * by the id getId returns.
 */
package unnamed;

import java.util.HashSet;

public class StringOidVarBind extends SnmpProperty {

	public String oidPrefix = ".1.0.8802.1.1.2.1.1.7.1.1.1.";
	/**
	 * The single OID is rebuilt from the current address on every getOids call. The same HashSet
	 * is cleared and refilled, so a set returned earlier changes with later calls. getDependsOn
	 * ties the read to the manIpAddr get OIDs.
	 */
	public OidSet indexProvider = new OidSet() {
		public HashSet oids = new HashSet();
		public HashSet getOids() {
			oids.clear();
			oids.add(buildOid());
			return oids;
		}

		public OidSet getDependsOn() {
			return getSnmpProperty(LldpStrings.manIpAddr).getGetOids();
		}
	};


	public String getId() {
		return LldpStrings.lldpConfigManAddrPortsTxEnable;
	}

	public OidSet getSetOids() {
		VarBind oid = buildOid();
		oid.setValue(getValue());
		return OidSet.ofOid(oid, (OidSet)null);

	}

	public OidSet getGetOids() {
		return indexProvider;
	}

	public VarBind buildOid() {
		String manIpAddr = (String)getProperty(LldpStrings.manIpAddr).getActualValue();
		// Without an address there is no OID, so computeDefault then returns null.
		if (manIpAddr == null) {
			return null;
		} // end of if

		return new VarBind(oidPrefix + manIpAddr);
	}


	public Object computeDefault() {
		VarBind oid = buildOid();
		if (oid == null) {
			return null;
		}
		return getSession().getValueCache().getBytes(oid);
	}

	public boolean isReadOnly() {
		return false;
	}

	public Object[] getLegalValues() {
		return null;
	}

	public boolean isActive() {
		// The property counts as active only once a value is present.
		return getActualValue() != null;
	}

}
