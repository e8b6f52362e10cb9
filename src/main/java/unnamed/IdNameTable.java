package unnamed;

import java.util.Vector;

/**
 * Two-way table between the names shown and the codes the agent holds.
 * Names added as not settable are shown but have no code to set.
 */
public class IdNameTable {

  public Vector names = new Vector();
  public Vector codes = new Vector();
  public Vector settable = new Vector();

  public void add(String name, Integer code, boolean canSet) {
    names.add(name);
    codes.add(code);
    settable.add(Boolean.valueOf(canSet));
  }

  public String getName(Integer code) {
    int i = codes.indexOf(code);
    return i < 0 ? null : (String) names.get(i);
  }

  public Integer getCode(Object name) {
    int i = names.indexOf(name);
    if (i < 0 || !((Boolean) settable.get(i)).booleanValue()) return null;
    return (Integer) codes.get(i);
  }
}
