package unnamed;

/**
 * A property whose value is the raw octets of its MIB object (bit masks and the like).
 */
public class SnmpValueProperty extends ConfigRow {

  public SnmpValueProperty(String name, String oid, Pair2[] valueMapping, boolean readOnly, boolean required) {
    super(name, oid, valueMapping, readOnly, required);
  }

  public Object fetchValue() {
    return getRawBytes();
  }

  public Object getRawBytes() {
    if (getSession() == null) {
      return null;
    }
    return getSession().getMib().getBytes(getOid());
  }

  public byte[] getBytes() {
    return (byte[]) getActualValue();
  }
}
