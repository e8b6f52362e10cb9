package unnamed;

/**
 * The fault status octets of an element, read from the given OID.
 */
public class FaultStatusProperty extends ConstantProperty {

  public FaultStatusProperty(String oid) {
    super(oid);
  }
}
