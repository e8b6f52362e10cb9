/*
 * Keeps iconified internal frames stacked upward from the lower right corner of a desktop pane,
 * and sizes one chosen frame to fit the desktop. Iconify and deiconify rearrange the icons and
 * repaint; arrangeAll also refits the managed frame.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

public class IconArrangingDesktopManager extends DefaultDesktopManager {
	private JDesktopPane desktop;
	public JInternalFrame managedFrame;
	public void setManagedFrame(JInternalFrame f) {
		managedFrame = f;
	}
	/**
	  * Desktop manager that stacks iconified frames upward
	  * from the lower right-hand corner of the desktop.
	  **/
	public IconArrangingDesktopManager(JDesktopPane vd) {
		desktop = vd;
	}
	public void iconifyFrame(JInternalFrame frame) {
		super.iconifyFrame(frame);
		arrangeIcons();
		desktop.repaint();
	}
	public void deiconifyFrame(JInternalFrame frame) {
		super.deiconifyFrame(frame);
		arrangeIcons();
		desktop.repaint();
	}
	public void arrangeAll() {
		arrangeIcons();
		fitFrameToDesktop();
	}
	/**
	 * Both branches cap the height at the desktop height and use the preferred width. For a
	 * 600-pixel desktop, an 800-pixel frame becomes 600 high, and a frame preferring 400 gets 400.
	 */
	public void fitFrameToDesktop() {
		if (managedFrame == null) return;
		if (managedFrame.isIcon()) return;
		if (managedFrame.getHeight() > desktop.getHeight()) {
			Dimension d = new Dimension(managedFrame.getPreferredSize().width, desktop.getHeight());
			managedFrame.setSize(d);
		} else {
			Dimension d = new Dimension(managedFrame.getPreferredSize().width, Math.min(desktop.getHeight(), managedFrame.getPreferredSize().height));
			managedFrame.setSize(d);
		}
	}
	/**
	 * Icons are placed in getAllFrames order. Each one is right-aligned, and the remaining height
	 * shrinks by that icon's height. On an 800x600 desktop, two 160x30 icons land at (640,570) and
	 * (640,540).
	 */
	private void arrangeIcons() {
		Dimension remainingSize = desktop.getSize();
		JInternalFrame[] frames = desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			JInternalFrame.JDesktopIcon icon = frames[i].getDesktopIcon();
			if (frames[i].isIcon()) {
				icon.setLocation((int)(remainingSize.getWidth() - icon.getSize().getWidth()),  (int)(remainingSize.getHeight() - icon.getSize().getHeight()));
				remainingSize = new Dimension((int)remainingSize.getWidth(), (int) (remainingSize.getHeight() - icon.getSize().getHeight()));
			}
		}
	}
}
