/*
 * Base for media-module ports. getName joins the owning module's name with the index, so setModule
 * must run first. getDescription adds the type and label, and the label joins a chassis suffix
 * from getValue, V, getType and a padded index.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.VPort;

public abstract class PortMM extends VPort
{

  public PortMM()
  {
  }

  public String getChassisLabel()
  {
    return ChassisG350.getVersionSuffix(getValue());
  }

  public String getName()
  {
    return getModule().getName() + ", Port-" + getIndex();
  }

  public String getDescription()
  {
    return getName() + ", " + getPortType() + ", " + getPortLabel();
  }

  public abstract Object getPortType();

  public String getPortLabel()
  {
    // index is zero-padded to two digits
    String s = "" + getIndex();
    if(s.length() == 1)
      s = "0" + s;
    // For example, index 7 with chassis suffix S and getType returning T gives SVT07; indices of
    // 10 or more stay unpadded.
    return getChassisLabel() + "V" + getType() + s;
  }
}
