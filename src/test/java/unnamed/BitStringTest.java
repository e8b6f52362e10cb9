package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The bit masks the status and port views read: bit 0 is the first byte's high bit. */
public class BitStringTest {

    @Test
    public void masksAndBitsFollowSnmpBitsOrder() {
        byte[] mask = new BitString("1101_1000 0000_0010", (byte) 0).getBytes();
        assertArrayEquals(new byte[] { (byte) 0xd8, 0x02 }, mask);
        assertTrue(BitString.getBit(mask, 0));
        assertFalse(BitString.getBit(mask, 2));
        assertTrue(BitString.getBit(mask, 14));
        assertFalse(BitString.getBit(mask, 40));
        assertTrue(BitString.bytesIntersect(mask, new byte[] { 0x00, 0x02 }));
        assertFalse(BitString.bytesIntersect(mask, new byte[] { 0x20, 0x01 }));

        BitString slots = new BitString(new Integer(0));
        slots.setBit(32, true);
        assertEquals("00000000 00000000 00000000 00000000 10000000", slots.toBitString());

        BitString mac = new BitString("00:1A:2b:3c:4d:5e", (byte) 1);
        assertEquals("00:1a:2b:3c:4d:5e", mac.formatHex(":"));
    }
}
