/*
 * Provides one shared pick mode for choosing a component by clicking it. start gives the component
 * the hand cursor, shows the glass pane and attaches mouseListener to it. The next press restores
 * the default cursor, hides the pane and detaches the listener. It then finds the deepest
 * component under the press and sends it, with the point in that component's coordinates, to every
 * PickListener added.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import lucent.util.ViewUtils;

public class CursorPicker {
	public MouseListener mouseListener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				JRootPane rpane = ViewUtils.getRootPane((Component)e.getSource());
				Cursor glassPaneCursor = rpane.getGlassPane().getCursor();
				// A press only counts while the glass pane still carries pickCursor, so it is
				// ignored unless a pick is pending.
				if (glassPaneCursor != pickCursor) {
					return;
				} // end of if
				ViewUtils.setCursor(e.getComponent(), Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				rpane.getGlassPane().setVisible(false);
				// Detaching here means each start call serves exactly one press.
				rpane.getGlassPane().removeMouseListener(this);

				// The search starts at the root pane once the glass pane is hidden, and uses the
				// event point as root pane coordinates.
				Component realCmp = SwingUtilities.getDeepestComponentAt(rpane, e.getPoint().x, e.getPoint().y);
				Point point = SwingUtilities.convertPoint(rpane, e.getPoint(), realCmp);

				for (Iterator it = listeners.iterator(); it.hasNext(); ) {
					PickListener pl = (PickListener)it.next();
					pl.onPick(realCmp, point);
				} // end of for ()
			}
		};
	
	public Cursor pickCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	public HashSet listeners = new HashSet();
	private static CursorPicker instance = new CursorPicker();

	public static CursorPicker getInstance() {
		return instance;
	}

	public void start(Component cmp) {
		ViewUtils.setCursor(cmp, pickCursor);
		ViewUtils.getRootPane(cmp).getGlassPane().setVisible(true);
		// Removing the listener before adding it stops repeated start calls from attaching it
		// twice.
		ViewUtils.getRootPane(cmp).getGlassPane().removeMouseListener(mouseListener);
		ViewUtils.getRootPane(cmp).getGlassPane().addMouseListener(mouseListener);
	}

	public void addListener(PickListener pickListener) {
		listeners.add(pickListener);
	}
}
