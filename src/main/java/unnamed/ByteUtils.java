package unnamed;

/**
 * Octet-string tables of the Lannet MIBs.
 */
public class ByteUtils {

    /** One unsigned value an octet (e.g. chGroupList: the module type of each slot). */
    public static int[] readIntTable(byte[] bytes) {
        int[] table = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            table[i] = bytes[i] & 0xFF;
        }
        return table;
    }
}
