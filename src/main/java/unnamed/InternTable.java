package unnamed;

import java.util.Hashtable;

// This class stores each key in the
// table one time. The return value is the pre-existing
// element if it previously existed, otherwise the method
// returns the newly added element.
abstract public class InternTable extends Hashtable {

    /**
     * Hashtable rejects null keys, so x must not be null; equal keys share the first stored
     * instance.
     */
    public Object intern(Object x) {
        Object y = get(x);
        if (y == null) {
            put(x, x);
            y = x;
        }
        return y;
    }

}
