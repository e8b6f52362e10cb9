/*
 * Swing status bar that shows a busy, idle or failed label and icon, driven by the request
 * counting it inherits. The constructor builds the layout and sets a one-second delay, so idle or
 * failed appears a second after the last request ends.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

public class StatusPanel extends RequestStatusHandler {
	/**
	 * The fixed width of 150 keeps the layout steady as the text changes.
	 */
	public JLabel statusLabel = new JLabel() {
		public Dimension getPreferredSize() {
				return new Dimension(150, (int)super.getPreferredSize().getHeight());
		}
	};
	public JLabel iconHolder = new JLabel();
	public JLabel busyIcon = null;
	public JLabel idleIcon = null;
	public JLabel failedIcon = null;
	public JPanel rootPanel = new JPanel();
	public Object lock = new Object();

	public JComponent getComponent() {
		return (JComponent)rootPanel;
	}
	public StatusPanel() {
		Image imBusy = ViewUtils.loadImage("mon_ani.gif");
		Image imIdle = ViewUtils.loadImage("mon_en.gif");
		Image imFailed = ViewUtils.loadImage("mon_dis.gif");
	
		// create Objects for different icons which will be used by the StatusPanel
		iconHolder.setLayout(new BorderLayout());
		ViewUtils.initialize();
		
		busyIcon = new JLabel(new ImageIcon(imBusy));
		idleIcon = new JLabel(new ImageIcon(imIdle));
		failedIcon = new JLabel(new ImageIcon(imFailed));
		
		rootPanel.setLayout(new BorderLayout());
		rootPanel.add(statusLabel, BorderLayout.WEST);
		rootPanel.add(iconHolder, BorderLayout.CENTER);
		// An empty panel with the label's preferred size balances the west label, which keeps the
		// icon centred between them.
		JPanel p = new JPanel();
		p.setPreferredSize(statusLabel.getPreferredSize());
		rootPanel.add(p, BorderLayout.EAST);

		setDelay(1000);
	}


	/**
	 * Swaps the single child of the holder, then validates the root so the new label is laid out
	 * before the repaint.
	 */
	public void showIcon(JLabel icon) {
		iconHolder.removeAll();
		iconHolder.add(icon, BorderLayout.CENTER);
		rootPanel.validate();
		iconHolder.repaint();
	}
	public void showBusy() {
		statusLabel.setText("Busy");
		showIcon(busyIcon);
	}
	public void showIdle() {
		statusLabel.setText("Idle");
		showIcon(idleIcon);
	}
	public void showFailed() {
		statusLabel.setText("Communication Failed");
		showIcon(failedIcon);
	}
}
