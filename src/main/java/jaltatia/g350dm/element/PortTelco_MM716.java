/*
 * Container port that owns twenty-four analog line elements and lays their icons out in two rows
 * of twelve over its own zero-size icon. It passes its module and a derived index range down to
 * each line. Drops onto the port icon are refused.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;
import java.util.Vector;

import unnamed.ElementView;
import unnamed.ContainerNode;
import unnamed.IconView;

public class PortTelco_MM716 extends Port implements ElementView, ContainerNode {
    public IconView icon = new IconView("TelCoPort.gif") {
        public boolean canDrop(ElementView elementview) {
            return false;
        }

    };
    public Vector lines = new Vector();

    public PortTelco_MM716() {
        // Replaces the empty vector from the field initializer; setModule and setIndex walk
        // whatever this holds.
        lines = createLines();
        icon.setBounds(new Rectangle(0, 0, 0, 0));
    }


    public Vector createLines() {
        Vector result = new Vector();
        for(int k = 0; k < 24; k++) {
            PortTelcoMinor_Line tpm = new PortTelcoMinor_Line();
            result.add(tpm);
            // every other group of six lines is shifted by one pixel
            int lineSize = 8;
            // Example: k = 7 gives x = 15 + 70 + 1 = 86 and y = 3; k = 13 starts the second row at
            // x = 25, y = 11.
            int x = 15 + k % 12 * 10 + 1*((k/6)%2);
            int y = 3 + k/12 * lineSize;
            tpm.getContainerView().setAnchor(this, new Point(x, y));
            tpm.getContainerView().setBounds(new Rectangle(-1, -1, 10, 7));
        }
        return result;
    }

    public IconView getContainerView() {
        return icon;
    }

    public String getName() {
        return "Telco Port";
    }

    public void setModule(Module module) {
        super.setModule(module);

        for (int i = 0; i < lines.size(); i++) {
            PortTelcoMinor_Line ptl = (PortTelcoMinor_Line)lines.get(i);
            ptl.setModule(module);
        }
    }

    public void setIndex(int i) {
        for (int j = 0; j < lines.size(); j++) {
            PortTelcoMinor_Line ptl = (PortTelcoMinor_Line)lines.get(j);
            ptl.setIndex(12*(i-1)+j+1);
        }
    }

    public String getDescription() {
        return "Telco Port";
    }

    public void applyProperties(Map map) throws Exception {
    }

    public Vector getChildren() {
        return this.lines;
    }

}
