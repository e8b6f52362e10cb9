/*
 * Split pane that holds back a proportional divider location until its first paint. Earlier calls
 * only store the fraction, and the last one stored is applied. Example: setDividerLocation(0.3)
 * before display takes effect at first paint; later calls go straight through.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JSplitPane;

public class SplitPaneFixer extends JSplitPane {
	public boolean dividerPending = false;

	public boolean dividerSet = false;

	public double dividerLocation;

	public SplitPaneFixer() {
		super();
	}

	public SplitPaneFixer(final int newOrientation) {
		super(newOrientation);
	}

	public void setDividerLocation(final double proportionalLocation) {
		if (!dividerPending) {
			dividerSet = true;
			dividerLocation = proportionalLocation;
		} else {
			super.setDividerLocation(proportionalLocation);
		}
	}

	public void paint(final Graphics g) {
		if (!dividerPending) {
			if (dividerSet) {
				super.setDividerLocation(dividerLocation);
			}
			dividerPending = true;
		}
		super.paint(g);
	}
}
