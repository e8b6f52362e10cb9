/*
 * Two-way converter over a fixed array of value/label pairs. encode returns the first label whose
 * value equals the input, and decode the first value whose label equals it. Both use a linear
 * search, and input with no match comes back unchanged.
 */
package unnamed;

public class ValueLabelMapper implements Converter {

    public ValueLabelMapper(ValueLabelPair t[]) {
        pairs = null;
        pairs = t;
    }

    public Object encode(Object value) {
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].getValue().equals(value)) {
                return pairs[i].getLabel();
            }
        }

        return value;
    }

    public Object decode(Object value) {
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].getLabel().equals(value)) {
                return pairs[i].getValue();
            }
        }

        return value;
    }

    public ValueLabelPair pairs[];
}
