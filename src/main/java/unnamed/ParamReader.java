package unnamed;

import java.util.Map;

/**
 * Reads the SNMP launch parameters of SNMP_Session.createFromMap.
 * The security keys:
 * <ul>
 * <li>Community, WriteCommunity: the read and write community (SNMP v1/v2c);
 *     WriteCommunity defaults to Community, both to "public".</li>
 * <li>User, AuthPassword, PrivPassword, AuthProtocol (MD5 or SHA, default MD5),
 *     PrivProtocol (DES), SecurityLevel (NoAuthNoPriv, AuthNoPriv, AuthPriv;
 *     default AuthPriv with a PrivPassword, AuthNoPriv with an AuthPassword):
 *     an SNMPv3 (USM) user.</li>
 * </ul>
 */
public class ParamReader {

    /** The user given with "User", else the communities, else null (the session's default). */
    public static Executable readSecurity(Map map) {
        String user = readString("User", map);
        if (user != null) {
            String authPassword = readString("AuthPassword", map);
            String privPassword = readString("PrivPassword", map);
            String level = readString("SecurityLevel", map);
            if (level == null)
                level = (privPassword != null) ? "AuthPriv" : (authPassword != null) ? "AuthNoPriv" : "NoAuthNoPriv";
            SnmpUser snmpUser = new SnmpUser(user, authPassword, privPassword, level);
            if (readString("AuthProtocol", map) != null)
                snmpUser.setAuthProtocol(readString("AuthProtocol", map));
            if (readString("PrivProtocol", map) != null)
                snmpUser.setPrivProtocol(readString("PrivProtocol", map));
            return snmpUser;
        }
        String community = readString("Community", map);
        String writeCommunity = readString("WriteCommunity", map);
        if (community == null && writeCommunity == null)
            return null;
        return new CommunityKey(community, (writeCommunity != null) ? writeCommunity : community);
    }

    public static String readString(String key, Map map) {
        Object value = map.get(key);
        return (value == null) ? null : value.toString();
    }

    /** A byte array, or a string of hex digits (other characters are skipped). */
    public static byte[] readBytes(String key, Map map) {
        Object value = map.get(key);
        if (value == null || value instanceof byte[])
            return (byte[]) value;
        String hex = value.toString().replaceFirst("^0[xX]", "").replaceAll("[^0-9a-fA-F]", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    /** The number, or -1 if the key is absent. */
    public static int readInt(String key, Map map) throws NumberFormatException {
        Object value = map.get(key);
        if (value == null)
            return -1;
        if (value instanceof Number)
            return ((Number) value).intValue();
        return Integer.parseInt(value.toString().trim());
    }

    /** "V1" = 0, "V2c" = 1, "V3" = 3, as the SNMP message version field */
    public static int toVersionCode(String version) {
        if ("V1".equalsIgnoreCase(version))
            return 0;
        if ("V2c".equalsIgnoreCase(version) || "V2".equalsIgnoreCase(version))
            return 1;
        if ("V3".equalsIgnoreCase(version))
            return 3;
        return -1;
    }
}
