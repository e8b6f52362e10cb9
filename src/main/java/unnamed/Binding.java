package unnamed;

/**
 * Pairs a value with a target element.
 */

public class Binding {
    /**
     * Both fields are public and can be reassigned after construction.
     */
    public Object value;
    public NamedElement target;
    public Binding(Object value, NamedElement target) {
        this.value = value;
        this.target = target;
    }

}
