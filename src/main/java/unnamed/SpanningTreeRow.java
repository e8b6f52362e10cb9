/*
 * Boolean property that forces protocol migration on one bridge port. It reads the port's own OID
 * and the shared root OID, and it can be edited only while the session state holds the root-bridge
 * flag for that root OID. A set writes the port OID with one of two codes, chosen by the current
 * value. Its default is false.
 */
package unnamed;

import java.util.HashSet;

/**
 * Configure Spanning-Tree bridge, Force BPDU Migration Check.
 */
public class SpanningTreeRow extends SnmpProperty {
	/**
	 * The field is static, so every instance reads the same root OID, and isRoot checks it.
	 */
	public static VarBind rootId = new VarBind( ".1.3.6.1.2.1.17.2.16.0" );
	public VarBind portVarBind = null;
	public HashSet oids = new HashSet();

	public SpanningTreeRow( final RangeBounds rb ) {
		portVarBind = new VarBind( ".1.3.6.1.2.1.17.2.19.1.1" + OidSuffixes.buildIndexSuffix(rb) );
		oids.add( portVarBind );
		oids.add( rootId );
	}

	public String getId() {
		return SpanningTreeStrings.stpForceProtocolMigrationLabel;
	}

	/**
	 * Stores the value and also passes the port's OID to the session state.
	 */
	public void setValue( final Object value ) {
		super.setValue(value);
		getSession().getState().set(portVarBind);
	}
	
	public void clearValue(final Object v) {;};

	public boolean isRoot() {
		return FlagCodes.rootBridge.equals( getSession().getState().get( rootId ) );
	}

	public boolean isReadOnly() {
		return ! isRoot();
	}

	public OidSet getSetOids() {
		// The current value must be a non-null Boolean. true sends forceMigrationTrue and false
		// sends forceMigrationFalse.
		final Integer intValue = ( ((Boolean) getCurrentValue()).booleanValue() ) ? FlagCodes.forceMigrationTrue : FlagCodes.forceMigrationFalse;
		return OidSet.ofOid( new VarBind( this.portVarBind.getOid(), intValue ), null );
	}

	public OidSet getGetOids() {
		return OidSet.of( oids, null );
	}

	public Object computeDefault() {
		return Boolean.FALSE;
	}

	public Object[] getLegalValues() {
			return null;
	}


}
