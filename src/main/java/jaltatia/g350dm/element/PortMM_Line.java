/*
 * A PortMM_ line port with short name LINE and long name FXS Line.
 */
package jaltatia.g350dm.element;

public class PortMM_Line extends PortMM_ {

    public PortMM_Line() {
        super("LINE", "FXS Line");
    }
}
