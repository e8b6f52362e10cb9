package unnamed;

import java.util.HashSet;

/**
 * Boolean view of one bit in the port's shared TLV enable bit string. The bytes, active state and
 * get OIDs all come from the lldpPortConfigTlvsTxEnable component.
 */
public class LldpCapabilityBit1Property extends SnmpProperty {
    /**
     * Must name the same bit as the index passed to setBit. With most-significant-bit-first
     * numbering, 0x80 is bit 0, so bit 1 is 0x40.
     */
    private final byte[] flagMask = { 0x40 };
    public VarBind request = null;
    public HashSet entries = new HashSet();
    public RangeBounds port;
    
    public LldpCapabilityBit1Property(RangeBounds port) {
    	super();
    	this.port = port;
    }

    public String getId() {
        return LldpStrings.tlvTxSystemName;
    }

    public OidSet getSetOids() {
        // Sets or clears this property's bit in the shared TLV enable bits
        Boolean value = (Boolean)getValue();
        // getValue must hold a Boolean, since a null value fails at booleanValue. Only this bit is
        // changed, so the set writes back the whole bit string with the other bits as read.
        byte[] old = getRawBytes();
        
        if (value.booleanValue()) {
        	BitString.setBit(old, 1, true);
        } else {
        	BitString.setBit(old, 1, false);
        }
        
        // The TLV enable column followed by this property's port index suffix.
        request = new VarBind(".1.0.8802.1.1.2.1.1.6.1.4" + OidSuffixes.buildIndexSuffix(port));
        request.setValue((Object) old);
        return OidSet.ofOid(request, (OidSet) null);
    }

    public Object computeDefault() {
    	
        //The raw bits are on the value of the other Property (from getBase()).
        byte[] data = getRawBytes();
        //Format result
        if (data != null && BitString.bytesIntersect(this.flagMask, data)) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public void applyValue(Object newVal) {
    }

    public boolean isActive()
    {
        return ((SnmpValueProperty)getBase()).isActive();
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public Object[] getLegalValues()
    {
        return null;
    }

    public SnmpProperty getBase()
    {
        // Requires the TLV enable component in the same configuration. Without it, getRawBytes and
        // isActive fail.
        return (SnmpProperty)this.getConfiguration().getComponent(LldpStrings.lldpPortConfigTlvsTxEnable);
    }

    public byte[] getRawBytes() {
        //The raw bits are on the value of the other Property (from getBase()).
        return (byte[])((SnmpValueProperty)this.getBase()).getRawBytes();
    }

    public OidSet getGetOids()
    {
        return this.getBase().getGetOids();
    }
}
