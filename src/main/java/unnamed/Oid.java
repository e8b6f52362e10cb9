package unnamed;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * An SNMP object identifier.  It is given in dotted form, with or without a
 * leading dot, and always shown with one (".1.3.6.1.2.1.1.1.0").  Arcs are
 * unsigned 32-bit numbers.
 */
public class Oid implements Comparable, Serializable {
    private int[] arcs;

    public Oid(String oid) throws NumberFormatException {
        StringTokenizer t = new StringTokenizer(oid.trim(), ".");
        arcs = new int[t.countTokens()];
        for (int i = 0; i < arcs.length; i++)
            arcs[i] = (int) Long.parseLong(t.nextToken().trim());
    }

    public Oid(int[] arcs) {
        this.arcs = (int[]) arcs.clone();
    }

    /** The OID followed by the arcs of suffix (a number, a dotted string or an Oid). */
    public static Oid append(Oid oid, Object suffix) {
        return new Oid(oid.toString() + "." + suffix);
    }

    public static Oid append(Oid oid, int suffix) {
        return append(oid, new Long(suffix & 0xffffffffL));
    }

    public int[] getComponents() {
        return (int[]) arcs.clone();
    }

    public int[] toIntArray() {
        return getComponents();
    }

    public int[] getArcs() {
        return getComponents();
    }

    public int length() {
        return arcs.length;
    }

    /** The arcs from index start on. */
    public Oid subOid(int start) {
        return subOid(start, arcs.length);
    }

    /** The arcs from index start to index end (exclusive). */
    public Oid subOid(int start, int end) {
        int[] sub = new int[end - start];
        System.arraycopy(arcs, start, sub, 0, sub.length);
        return new Oid(sub);
    }

    /** Is this OID below (longer than and starting with) the given one? */
    public boolean isChildOf(Oid parent) {
        if (parent == null || arcs.length <= parent.arcs.length)
            return false;
        for (int i = 0; i < parent.arcs.length; i++)
            if (arcs[i] != parent.arcs[i])
                return false;
        return true;
    }

    /** Lexicographic order of the arcs, as GetNext walks them. */
    public int compareTo(Object other) {
        int[] b = ((Oid) other).arcs;
        for (int i = 0; i < arcs.length && i < b.length; i++)
            if (arcs[i] != b[i])
                return Integer.compareUnsigned(arcs[i], b[i]);
        return arcs.length - b.length;
    }

    public boolean equals(Object other) {
        return other instanceof Oid && compareTo(other) == 0;
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(arcs);
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < arcs.length; i++)
            s.append('.').append(arcs[i] & 0xffffffffL);
        return s.toString();
    }
}
