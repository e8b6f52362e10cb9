package unnamed;

import jaltatia.snmp.SNMP_Session;

public class AddressUtil {

    /**
     * Packs the four octets of a dotted ip address into an int key
     */
    public static int ipToInt(String ip) {
        Oid oid = new Oid("." + ip);
        int[] cop = oid.getComponents();
        int key = 0;
        for (int ci = 0; ci < 4; ci++) {
            key = (key << 8) + cop[ci];
        }
        return key;
    }
    
     /**
     * Return device's ip from snmp session object
     */
    public static String sessionAddress(Object sess) {
        // sess must be an SNMP_Session; any other object throws ClassCastException.
        return ((SNMP_Session)sess).b().toString();
    }
    
}
