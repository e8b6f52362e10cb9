package unnamed;

/**
 * Identifier made of the gateway number and an index.
 */
public class IndexedIdentifier extends SnmpProperty {
    public int index = -1;
    public IndexedIdentifier(int index) {
       super();
       this.index = index;
    }

    public OidSet getGetOids() {
        // Shares the gateway number's oids, because the value is derived from that property.
        return getSnmpProperty(MediaGatewayLabels.gatewayNumber).getGetOids();
    }

    /**
     * Last three digits of the gateway number (zero padded), "V" and the index.
     */
    public Object getValue() {
        String number = "00" + getSnmpProperty(MediaGatewayLabels.gatewayNumber).getValue();
        if(number.length() > 3) {
            // Keeps the last three digits: 7 gives "007" and 1234 gives "234". With index 2, the
            // result is "007V2".
            number = number.substring(number.length() - 3);
        }
        String portIndex = Integer.toString(index);
        return number + "V" + portIndex;
    }

    public OidSet getSetOids() {
        return null;
    }

    public Object computeDefault() {
        return null;
    }

    public boolean isReadOnly() {
        return true;
    }

    public String getId() {
        return MediaGatewayLabels.mmIdentifier;
    }

    public Object[] getLegalValues() {
        return null;
    }

}
