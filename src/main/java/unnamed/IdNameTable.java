package unnamed;

import java.util.Vector;

/**
 * Codes of a MIB enumeration and the names shown for them; selectable ones can be set.
 */
public class IdNameTable {
    public Vector names = new Vector();
    public Vector codes = new Vector();
    public Vector selectable = new Vector();

    public void add(String name, Integer code, boolean canSelect) {
        names.add(name);
        codes.add(code);
        if (canSelect) {
            selectable.add(name);
        }
    }

    public String getName(Integer code) {
        int i = codes.indexOf(code);
        return i < 0 ? PortLabels2.unknownLabel : (String) names.elementAt(i);
    }

    public Integer getCode(String name) {
        int i = names.indexOf(name);
        return i < 0 ? null : (Integer) codes.elementAt(i);
    }

    public Vector getSelectableNames() {
        return selectable;
    }
}
