/*
 * Callback that CursorPicker invokes with the clicked component and the press point in that
 * component's coordinates.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;

public interface PickListener {

	public void onPick(Component cmp, Point point);
}
