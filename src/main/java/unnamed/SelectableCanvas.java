/*
 * Swing component that draws a list of ElementView items and turns mouse input into tool events
 * for registered listeners. Items are rendered into an off-screen ARGB buffer that is rebuilt only
 * after invalidateBuffer; selection outlines and overlays are then drawn on top at every paint.
 * Press, release, move and exit events are hit-tested against the items and passed through the
 * dispatcher to each listener in order, and selection changes trigger a repaint through
 * selectionListener.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class SelectableCanvas extends JComponent {
	public Vector listeners = new Vector();

	public boolean pressed = false;
	public SelectionModel selection = null;
	
	/**
	 * Offset of all drawing from the component's corner: paint translates by it, and hitTest
	 * subtracts it from mouse coordinates.
	 */
	public Point origin = new Point(3, 3);
	public ElementView hovered = null;
	public String tooltip = null;
	public Point tooltipLocation = null;
	
	public boolean repaintPending = false;
	
	public Vector overlays = new Vector();
	public ImageProvider renderer = null;
	
	public ToolEventListener dispatcher = new ToolEventListener() {
		public ToolEventListener current = null;
		
		public void onSelect(ClickContext ctx) {
			// Listeners are called in the order they were added; if one throws, the rest do not
			// receive the event.
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onSelect(ctx);
			}
		}

		public void onRelease(ClickContext ctx) {
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onRelease(ctx);
			}
		}
		
		public void onToggle(ClickContext ctx) {
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onToggle(ctx);
			}
		}
		
		public void onDrag(ClickContext ctx) {
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onDrag(ctx);
			}
		}

		public void onEnter(ClickContext ctx) {
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onEnter(ctx);
			}
		}

		public void onExit(ClickContext ctx) {
			for (int i = 0; i < listeners.size(); i++) {
				current = (ToolEventListener)listeners.elementAt(i);
				current.onExit(ctx);
			}
		}
	};
	
	public SelectableCanvas() {
		initListeners();
		// A non-null text makes JComponent register with the tooltip manager; the overrides below
		// then serve the text from the tooltip field instead.
		super.setToolTipText("");
		new DragGestureHandler(this);
	}
	
	public void initListeners() {
		// The selection is replaced before any mouse listener exists, so the canvas starts with an
		// empty model that it listens to.
		setSelection(new SelectionModel());
		
		addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) { 
				handleKeyTyped(e);
			}
		});
		
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				handleMove(e);
			}
		});
		
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				handlePress(e);
			}
			public void mouseReleased(MouseEvent e) {
				handleRelease(e);
			}
			public void mouseExited(MouseEvent e) {
				handleExit(e);
			}
		});
	}
		
	public void addListener(ToolEventListener listener) {
		listeners.addElement(listener);
	}
	
	public void addPopupHandler(ToolEventListener handler) { addListener(handler); }

	public void refresh(boolean invalidate) { repaint2(invalidate); }

	public void removeListener(ToolEventListener listener) {
		listeners.removeElement(listener);
	}
	
	public Vector items = null;
	public void setItems(List items) {
		// Copies the list and drops each element that is not an ElementView, so paint and hitTest
		// can cast freely; the buffer is marked stale, but no repaint is requested.
		this.items = new Vector(items);
		for (Object o : items) {
			if (!(o instanceof ElementView)) {
				this.items.remove(o);
			}
		}
		invalidateBuffer();
	}
	
	public void setSelection(SelectionModel model) {
		selection = model;
		// Removing first keeps the listener from being registered twice when the same model is set
		// again.
		model.removeListener(this.selectionListener);
		model.addListener(this.selectionListener);
	}
	public SelectionModel getSelection() {
		return selection;
	}

	public void setRenderer(ImageProvider renderer) {
		this.renderer = renderer;
	}
	/**
	 * A renderer set on the canvas overrides all items; without one, each item's container view
	 * draws it, and a null item gets no renderer.
	 */
	public ImageProvider rendererFor(ElementView item) {
		if (item == null) return null;
		if (renderer == null)
			return item.getContainerView();
		else
			return renderer;
	}
	
	public Dimension dim = null;
	public BufferedImage buffer;
	
	public boolean bufferValid = false;
	public void invalidateBuffer() {
		bufferValid = false;
	}

	public void repaint() {
		repaint2(false);
	}
	
	public void repaint2(boolean invalidate) {
		if (invalidate) this.invalidateBuffer();
		// repaint() is overridden to call repaint2, so this must call super.repaint to reach Swing
		// without looping.
		super.repaint();
		
		repaintPending = false;
	}
	
	public void paint(Graphics g) {
		g.translate(origin.x, origin.y);
		
		if (items == null) {
			return;
		}
		
		if (!bufferValid) {
			Dimension dim = this.dim;
			// Before getPreferredSize has run, a 1000 by 1000 buffer is used.
			if (dim == null) {
				dim = new Dimension(1000, 1000);
			}
			
			// The image is reused while its size matches, and it is cleared to full transparency
			// on each rebuild so that removed items do not linger.
			if (buffer == null //
					|| buffer.getHeight() != dim.height //
					|| buffer.getWidth() != dim.width) {
				buffer = new BufferedImage(
						dim.width,
						dim.height,
						BufferedImage.TYPE_INT_ARGB);
			}
			Graphics2D bg = (Graphics2D)buffer.getGraphics();
			bg.setComposite(AlphaComposite.Clear);
			bg.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
			bg.setComposite(AlphaComposite.SrcOver);
			
			for(int i = 0; i < items.size(); i++) {
				ElementView item = (ElementView)items.elementAt(i);
				ImageProvider r = rendererFor(item);
				// Items are drawn in list order, so later items lie on top.
				if (r == null) continue;
				
				Image img = r.getImage(item);
				if (img != null) {
					Point point = r.getLocation(item);
					bg.drawImage(img, point.x, point.y, null);
				}
			}
			
			bufferValid = true;
		}
		
		g.drawImage(buffer, 0, 0, null);
		 

		drawSelection(g);
		
		drawOverlays(g);
		
		super.paint(g);
	}
	
	public void drawSelection(Graphics g) {
		List items = selection.getItems();
		if (items == null) return;
		
		Color color = Color.blue;
		
		Iterator iter = items.iterator();
		while(iter.hasNext()) {
			ElementView item = null;
			try {
				item = (ElementView)iter.next();
			} catch (Exception e) { /* not an item, so skip */ continue; }
			// Selected objects that are not ElementViews, or are not on this canvas, are skipped.
			if (!this.items.contains(item)) continue;
			
			ImageProvider r = rendererFor(item);
			if (r == null) continue;
			if (!r.isVisible(item)) continue;
			
			Rectangle bounds = r.getBounds(item);
			Point location = r.getLocation(item);
			if (bounds == null) continue;
			
			g.setColor(color);
			
			// Three nested rectangles give a three-pixel outline that grows outward; for example,
			// bounds at (10,10) of size 20x20 with location (0,0) draw at (10,10) size 20, at
			// (9,9) size 21, and at (8,8) size 23.
			g.drawRect(bounds.x + location.x, bounds.y + location.y, bounds.width, bounds.height);
			g.drawRect(bounds.x + location.x - 1, bounds.y + location.y - 1, bounds.width + 1, bounds.height + 1);
			g.drawRect(bounds.x + location.x - 2, bounds.y + location.y - 2, bounds.width + 3, bounds.height + 3);
		}
	}
	
	public void drawOverlays(Graphics g) {
		for(int i = 0; i < overlays.size(); i++) {
			((Painter)overlays.elementAt(i)).paint(this, g);
		}
	}
	
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		if (items == null) return dim;
		
		// Starts from zero and grows to cover every item image; the result is stored in dim, so
		// paint sizes its buffer to it.
		dim = new Dimension(0, 0);
		for(ElementView item : (Vector<ElementView>) items) {
			ImageProvider r = rendererFor(item);
			if (r == null) continue;
			
			Image img = r.getImage(item);
			if (img != null) {
				Point location = r.getLocation(item);
				Dimension size = new Dimension(location.x + img.getWidth(null), location.y + img.getHeight(null));
				// For example, with origin (3,3) and a 50x40 image at (10,20), size is 60x60, so
				// an empty extent becomes 63x63.
				if (size.width > origin.x + dim.width) dim.width = origin.x + size.width;
				if (size.height > origin.y + dim.height) dim.height = origin.y + size.height;
			}
		}
			
		this.dim = dim;
		return dim;
	}
	
	public void setToolTipText(String tooltip) {
		this.tooltip = tooltip;
	}
	public String getToolTipText() {
		return this.tooltip;
	}
	
	public void setTooltipLocation(Point location) {
		tooltipLocation = location; 
	}
	public Point getToolTipLocation(MouseEvent evt) {
		return tooltipLocation;
	}
	
	public void handlePress(MouseEvent e) {
		pressed = true;
		repaintPending = true;
		this.requestFocus();
		ElementView item = hitTest(e);
		// A press reaches listeners as onToggle, with the hit item, or null for empty space.
		dispatcher.onToggle(new ClickContext(this, item, e));
	}

	public void handleMove(MouseEvent e) {
		ElementView item = hitTest(e);
		
		// Leaving the previously hovered item is reported before entering the new one; moving
		// within the same item is reported as onDrag even when no button is pressed.
		if (hovered != null && item != hovered) {
			ClickContext ctx = new ClickContext(this, hovered, e);
			dispatcher.onExit(ctx);
		}
		
		if (item != null) {
			ClickContext ctx = new ClickContext(this, item, e);
			
			if (item != hovered) {
				dispatcher.onEnter(ctx);
			} else {
				dispatcher.onDrag(ctx);
			}
		}
		
		hovered = item;
		
	}

	public void handleExit(MouseEvent e) {
		ElementView item = null;

		if (hovered == null) return;
		
		ClickContext ctx = new ClickContext(this, hovered, e);
		dispatcher.onExit(ctx);
		
		hovered = null;
	}
	
	public void handleRelease(MouseEvent e) {
		ElementView item = hitTest(e);
		pressed = false;
		ClickContext ctx = new ClickContext(this, item, e);
		
		// A single click reports onSelect and a double click reports onRelease; triple and later
		// clicks report nothing.
		if (e.getClickCount() == 1) {
			dispatcher.onSelect(ctx);
		} else if (e.getClickCount() == 2) {
			dispatcher.onRelease(ctx);
		}
	}
	
	public void handleKeyTyped(KeyEvent e) {
		
	}
	
	public ElementView hitTest(MouseEvent e) {
		if (items == null) return null;
		Iterator iter = items.iterator();
		int size = items.size();
		// The search runs from the last item back, so the item drawn on top wins where items
		// overlap.
		for(int i = 0; i < size; i++) {
			// test in reverse order
			ElementView o = (ElementView)items.elementAt(size - i - 1);
			ImageProvider r = rendererFor(o);
			
			if (r == null) continue;
			if (r.getBounds(o) == null) continue;
			if (!r.isVisible(o)) continue;
			
			if (contains(//
					new Point( //
							e.getX() - origin.x, //
							e.getY() - origin.y), //
					r.getLocation(o), //
					r.getBounds(o))) {
				return o;
			}
		}
		return null;
	}
	
	public boolean contains(Point point, Point elementLocation, Rectangle elementBounds) {
		// Both edges are inclusive, so the area is one pixel wider and taller than the bounds; for
		// example, bounds x 0, width 10 at location 5 accept x from 5 to 15.
		return point.x >= elementLocation.x + elementBounds.x //
			&& point.x <= elementLocation.x + elementBounds.x + elementBounds.width //
			&& point.y >= elementLocation.y + elementBounds.y //
			&& point.y <= elementLocation.y + elementBounds.y + elementBounds.height;
	}
	
	public SelectionListener selectionListener = new SelectionListener() {
		public void onChange(SelectionModel model) {
			// Any selection change repaints, and this listener never vetoes a change.
			repaint();
		}

		public boolean canChange(SelectionModel model) {
			return true;
		}
	};
}
