package unnamed;

/**
 * The value converters of form fields by kind.
 */
public interface FieldKinds {
    ValueConverter LONG = ValueConverter.LONG;
}
