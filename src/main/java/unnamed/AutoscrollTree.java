/*
 * A JTree that scrolls its enclosing viewport while a drag hovers near an edge, as the
 * drag-and-drop Autoscroll interface asks. getAutoscrollInsets marks a 40-pixel band inside the
 * visible area. autoscroll then moves the view 40 pixels toward each edge the cursor is within 30
 * pixels of. Both methods work through the scroll pane passed to setScrollPane.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class AutoscrollTree extends JTree implements Autoscroll
{
	/**
	 * Must be set before a drag reaches autoscroll or getAutoscrollInsets, since both read its
	 * viewport.
	 */
	private JScrollPane scrollPane;

	public AutoscrollTree()
	{
		super();
		this.setOpaque(false);
		super.setEditable(true);
	}

	public void setScrollPane(JScrollPane scrollPane)
	{
		this.scrollPane = scrollPane;
	}

	public void autoscroll(Point cursorLocn)
	{
		JViewport vp = scrollPane.getViewport();
		Dimension viewSize = vp.getSize();
		Point viewCursor = SwingUtilities.convertPoint(this, cursorLocn, vp);

		if (viewCursor.getY() <= 30.0)
		{ //scroll up
			vp.setViewPosition(new Point((int) vp.getViewPosition().getX(),
				Math.max(0, (int) vp.getViewPosition().getY() - 40)));
		}

		// Steps down 40 unless that would pass the tree's height, in which case it clamps to the
		// last full page: with a tree 500 high, a viewport 200 high and position 270,
		// 270+200+40=510 is not below 500, so the view lands at 300.
		if (viewSize.getHeight() - viewCursor.getY() <= 30.0)
		{
			//scroll down
			vp.setViewPosition(new Point((int) vp.getViewPosition().getX(),
				(vp.getViewPosition().getY() + viewSize.getHeight() + 40 < this.getSize().getHeight())
					? (int) vp.getViewPosition().getY() + 40 : (int) (this.getSize().getHeight() - viewSize.getHeight())));
		}

		if (viewCursor.getX() <= 30.0)
		{ //scroll left
			vp.setViewPosition(new Point(Math.max(0, (int) vp.getViewPosition().getX() - 40), (int) vp.getViewPosition()
				.getY()));
		}

		if (viewSize.getWidth() - viewCursor.getX() <= 30.0)
		{ //scroll right
			vp.setViewPosition(new Point(
				(vp.getViewPosition().getX() + viewSize.getWidth() + 40 < this.getSize().getWidth())
					? (int) (vp.getViewPosition().getX() + 40) : (int) (this.getSize().getWidth() - viewSize.getWidth()),
				(int) vp.getViewPosition().getY()));
		}
	}

	public Insets getAutoscrollInsets()
	{
		JViewport vp = scrollPane.getViewport();
		Dimension viewSize = vp.getViewSize();
		Dimension extentSize = vp.getExtentSize();

		// Insets are measured from the tree's edges, so the distance from each tree edge to the
		// visible edge is added to 40; with the view at y=100 the top band runs from 100 to 140.
		return new Insets((int) vp.getViewPosition().getY() + 40, //top
			(int) vp.getViewPosition().getX() + 40, // left
			(int) (viewSize.getHeight() - vp.getViewPosition().getY() - extentSize.getHeight()) + 40, // bottom
			(int) (viewSize.getWidth() - vp.getViewPosition().getX() - extentSize.getWidth()) + 40); // right
	}
}
