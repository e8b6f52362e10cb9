/*
 * A PortMM_ trunk port with short name TRUNK and long name FXO Trunk.
 */
package jaltatia.g350dm.element;

public class PortMM_Trunk extends PortMM_ {

    public PortMM_Trunk() {
        super("TRUNK", "FXO Trunk");
    }
}
