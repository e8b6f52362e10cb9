/*
 * Supplies a layout for eight-port modules: ports sit in one row at y=4, 18 apart from x=46 to
 * x=172, and subclasses choose only the port class and icon.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

public abstract class MediaModule8 extends MediaModuleG350
{

    public MediaModule8()
    {
        portLocations = (new Point[] {
            new Point(46, 4), new Point(64, 4), new Point(82, 4), new Point(100, 4), new Point(118, 4), new Point(136, 4), new Point(154, 4), new Point(172, 4)
        });
    }

    public Point getPortLocation(int i)
    {
        // Valid indices are 0 to 7; others throw ArrayIndexOutOfBoundsException.
        return portLocations[i];
    }

    public int getPortCount()
    {
        return 8;
    }

    public Point portLocations[];
}
