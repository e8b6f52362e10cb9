package unnamed;

/**
 * DS1-MIB dsx1LineType codes: the unframed DS1 line, dsx1Unframed(8).
 */
public interface LineTypes {
    Integer DS1 = new Integer(8);
}
