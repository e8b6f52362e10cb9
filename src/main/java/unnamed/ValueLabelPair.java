/*
 * Holds one value with its display label for ValueLabelMapper. The constructor sets both, and the
 * getters return them.
 */
package unnamed;

public class ValueLabelPair {

    public ValueLabelPair(Object value, Object label) {
        this.label = null;
        this.value = null;
        this.value = value;
        this.label = label;
    }

    public Object getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public Object label;
    public Object value;
}
