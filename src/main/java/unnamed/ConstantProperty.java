package unnamed;

/**
 * The fault mask of an element: the raw octets of the MIB object it is built with,
 * read only, under the id StatusConstants.faultMask.
 */
public class ConstantProperty extends SnmpValueProperty {

  public ConstantProperty(String oid) {
    super(StatusConstants.faultMask, oid, null, true, true);
  }
}
