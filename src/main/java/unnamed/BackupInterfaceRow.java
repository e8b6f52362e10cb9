/*
 * Read-only property that names the interface which backs up, or is backed up by, this one. Each
 * constructor puts two index OIDs for the given row into oids, and oidsSet exposes them with no
 * dependency. namesSet declares oidsSet as the set it depends on. Its getOids calls
 * findBackupIndex on the session results, then builds two name OIDs for the index it finds.
 * computeDefault joins the two fetched names after a direction prefix.
 */
package unnamed;

import java.util.HashSet;

public class BackupInterfaceRow extends SnmpProperty {
	public VarBind primaryOid = null;

	public VarBind secondaryOid = null;

	/**
	 * Holds the two index OIDs added by either constructor; oidsSet returns this same set.
	 */
	public HashSet oids = new HashSet();

	/**
	 * Only ever set to true, by findBackupIndex. If both flags end up true, computeDefault uses
	 * "Backup Of - " because that check runs last.
	 */
	public boolean isBackupOf = false;

	public boolean isBackupBy = false;

	/**
	 * Created only in namesSet.getOids. While either name is null, computeDefault returns null.
	 */
	public VarBind primaryName = null;

	public VarBind secondaryName = null;

	public String label = null;

	public OidSet oidsSet = new OidSet() {
		public HashSet getOids() {
			return oids;
		}

		public OidSet getDependsOn() {
			return null;
		}
	};

	public OidSet namesSet = new OidSet() {
		public HashSet getOids() {
			// Returns null, not an empty set, when neither index OID holds a nonzero value.
			final int ix = findBackupIndex();
			if (ix == -1) {
				return null;
			}
			// Both name OIDs are rebuilt from the found index on every call, which replaces the
			// objects that computeDefault later looks up.
			primaryName = new VarBind(new StringBuffer().append(".1.3.6.1.2.1.31.1.1.1.1.").append(ix).toString());
			secondaryName = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.").append(ix)
					.toString());
			HashSet oids = new HashSet();
			oids.add(primaryName);
			oids.add(secondaryName);
			return oids;
		}

		public OidSet getDependsOn() {
			return oidsSet;
		}
	};

	public BackupInterfaceRow(final int index) {
		primaryOid = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17.").append(index)
				.toString());
		secondaryOid = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20.").append(index)
				.toString());
		oids.add(primaryOid);
		oids.add(secondaryOid);
	}

	/**
	 * Keeps the label and otherwise builds the same two OIDs as the single-argument constructor.
	 */
	public BackupInterfaceRow(final int index, final String label) {
		this.label = label;
		primaryOid = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.17.").append(index)
				.toString());
		secondaryOid = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.20.").append(index)
				.toString());
		oids.add(primaryOid);
		oids.add(secondaryOid);
	}

	public String getId() {
		return SerialPortLabels.backupName;
	}

	public OidSet getGetOids() {
		return namesSet;
	}

	public OidSet getSetOids() {
		return null;
	}

	public boolean isActive() {
		return (getActualValue() != null);
	}

	public Object computeDefault() {
		if ((primaryName == null) || (secondaryName == null)) {
			return null;
		}
		final String primaryOidVar = (String) getSession().getResults().getValue(primaryName);
		final String secondaryOidVar = (String) getSession().getResults().getValue(secondaryName);
		String prefix = null;
		// Returns null until both name values are present in the session results.
		if ((primaryOidVar == null) || (secondaryOidVar == null)) {
			return prefix;
		}
		if (isBackupBy) {
			prefix = "Backup By - ";
		}
		if (isBackupOf) {
			prefix = "Backup Of - ";
		}
		// Example: with isBackupBy set and names "S1" and "wan", the result is "Backup By - S1
		// (wan)". An empty second name leaves out the parentheses.
		String val = new StringBuffer().append(prefix).append(primaryOidVar).toString();
		if (!"".equals(secondaryOidVar)) {
			val = new StringBuffer().append(val).append(" (").append(secondaryOidVar).append(")").toString();
		}
		return val;
	}

	public boolean isReadOnly() {
		return true;
	}

	public Object[] getLegalValues() {
		return null;
	}

	/**
	 * Checks the first index value before the second, and the first nonzero one wins. Example:
	 * values 0 and 7 set isBackupOf and return 7; null or 0 for both returns -1.
	 */
	public int findBackupIndex() {
		final Integer ix1 = (Integer) getSession().getResults().getValue(primaryOid);
		final Integer ix2 = (Integer) getSession().getResults().getValue(secondaryOid);
		if ((ix1 != null) && (ix1.intValue() != 0)) {
			isBackupBy = true;
			return ix1.intValue();
		}
		if ((ix2 != null) && (ix2.intValue() != 0)) {
			isBackupOf = true;
			return ix2.intValue();
		}
		return -1;
	}
}
