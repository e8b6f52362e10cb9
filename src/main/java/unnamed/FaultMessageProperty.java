package unnamed;

import java.util.Vector;

/**
 * The fault messages of an element: the bits of its fault mask ({@link StatusConstants#faultMask})
 * translated by {@link #parseFaults(byte[])}.
 */
public abstract class FaultMessageProperty extends SnmpProperty {

  public abstract Vector parseFaults(byte[] bits);

  public String getId() {
    return StatusConstants.faultMessages;
  }

  public Object getActualValue() {
    try {
      byte[] bits = (byte[]) getProperty(StatusConstants.faultMask).getActualValue();
      return parseFaults(bits);
    }
    catch (Exception e) {
      return null;
    }
  }

  public Object computeDefault() {
    return null;
  }

  public boolean isReadOnly() {
    return true;
  }

  public boolean isActive() {
    return getActualValue() != null;
  }

  public Object[] getLegalValues() {
    return null;
  }

  public OidSet getGetOids() {
    SnmpProperty mask = getSnmpProperty(StatusConstants.faultMask);
    return mask == null ? null : mask.getGetOids();
  }

  public OidSet getSetOids() {
    return null;
  }
}
