package unnamed;

/**
 * The BER encoder the SNMP codecs call: the encoder of BerEncoder, whose
 * headers are written fixed-width (0x30 0x82 hh ll) so that the codecs can
 * patch the lengths afterwards.
 */
public class AsnWriter extends BerEncoder {
}
