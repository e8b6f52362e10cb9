/*
 * An editable, non-opaque JTree that scrolls its enclosing viewport during drag and drop when the
 * drag point comes within 30 pixels of a viewport edge. setScrollPane must be called before either
 * Autoscroll method, because both read the viewport from that pane.
 */
package jaltatia.util;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class AutoscrollTree extends JTree
		implements Autoscroll {

	private JScrollPane scrollPane;
	static final int SCROLL_INSET = 30;
	static final int SCROLL_STEP = 40;
	
	public AutoscrollTree() {
        super();
		setOpaque(false);
        super.setEditable(true);
    }
	
	public void setScrollPane(JScrollPane sp) {
		scrollPane = sp;
	}
	
	/**
	 * Converts the point to viewport coordinates and moves 40 pixels toward each near edge,
	 * limited to 0 and to tree size minus visible size. Example: a viewport 200 high over a
	 * 1000-high tree, drag point at viewport y 185. At y 700, 700+200+40 is below 1000, so y
	 * becomes 740; at y 780 it is not, so y becomes 800.
	 */
	public void autoscroll(Point p) {
		JViewport viewPort = scrollPane.getViewport();
		Dimension s = viewPort.getSize();
		Point buttonPos = (Point)SwingUtilities.convertPoint(this, p, viewPort);
		
		if (buttonPos.getY()<=SCROLL_INSET) {
			viewPort.setViewPosition(new Point((int)viewPort.getViewPosition().getX(), Math.max(0, (int)viewPort.getViewPosition().getY() - SCROLL_STEP)));
		}
		if (s.getHeight() - buttonPos.getY() <= SCROLL_INSET) {
			viewPort.setViewPosition(new Point((int)viewPort.getViewPosition().getX(),
								   (viewPort.getViewPosition().getY() + s.getHeight()+SCROLL_STEP < getSize().getHeight())
								   ? (int)viewPort.getViewPosition().getY()+ SCROLL_STEP
								   : (int)(getSize().getHeight() - s.getHeight()))); 
		}
	
		if (buttonPos.getX()<=SCROLL_INSET) {
			viewPort.setViewPosition(new Point(Math.max(0, (int)viewPort.getViewPosition().getX() - SCROLL_STEP),
											   (int)viewPort.getViewPosition().getY()));
		}
		if (s.getWidth() - buttonPos.getX() <= SCROLL_INSET) {
			viewPort.setViewPosition(new Point((viewPort.getViewPosition().getX() + s.getWidth()+SCROLL_STEP < getSize().getWidth())
											   ? (int)(viewPort.getViewPosition().getX()+ SCROLL_STEP)
											   : (int)(getSize().getWidth() - s.getWidth()),	   
											   (int)viewPort.getViewPosition().getY()));
		}
		
	}
	
	/**
	 * Each inset is the amount of the tree hidden beyond that side of the viewport plus 40, so the
	 * trigger band grows as more of the tree is out of view.
	 */
	public Insets getAutoscrollInsets() {
		JViewport viewPort = scrollPane.getViewport();
		Dimension raw = viewPort.getViewSize();
		Dimension s = viewPort.getExtentSize();
return new Insets((int)viewPort.getViewPosition().getY()+SCROLL_STEP,
						 (int)viewPort.getViewPosition().getX()+SCROLL_STEP,
						 (int)(raw.getHeight() - viewPort.getViewPosition().getY() - s.getHeight())+SCROLL_STEP,
						 (int)(raw.getWidth() - viewPort.getViewPosition().getX() - s.getWidth())+SCROLL_STEP);
	}
}
