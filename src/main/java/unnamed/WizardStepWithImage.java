/*
 * Lays out a wizard step on a two-row grid: the image at top left, the content to its right, and a
 * bottom panel spanning both columns. On attach, the panels and image name supplied by the
 * subclass are installed before the base attach runs. createPanel always returns the same
 * mainPanel, and setBottomPanel collapses the bottom row when it is given null.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

/**
 * A wizard step with an image beside its content panel and a bottom panel below both.
 	-------------------------------
	| imageLabel | contentPanel   | <- getContentPanelForStep()
	-------------------------------
	| bottomPanel                 | <- getImagePanelForStep()
	-------------------------------

 */
public abstract class WizardStepWithImage extends AbstractWizardStep {
	public JPanel mainPanel = new JPanel();
	public JPanel bottomPanel = new JPanel();
	public JPanel contentPanel = new JPanel();
	public GridBagLayout gridLayout  = new GridBagLayout();
	/**
	 * Content layout.
	 */
	public BorderLayout topLayout = new BorderLayout();
	public JLabel imageLabel = new JLabel();
	/**
	 * Bottom panel layout.
	 */
	public BorderLayout bottomLayout = new BorderLayout();

	public WizardStepWithImage() {
		try {
			// Layout errors are logged rather than thrown, so construction still completes.
			buildLayout();
		}
		catch (Exception ex) {
			LogManager.getDefaultLog().error("Failed in: " + "WizardStepWithImage.WizardStepWithImage ", ex);
		}
	}

	private void buildLayout() throws Exception {
		mainPanel.setOpaque(false);
		mainPanel.setLayout(gridLayout);
		contentPanel.setLayout(topLayout);
		contentPanel.setOpaque(false);
		bottomPanel.setOpaque(false);
		bottomPanel.setLayout(bottomLayout);
		// Column 1 with weights of 1.0 both ways, so the content takes the extra width, below a
		// 30-pixel top inset.
		mainPanel.add(contentPanel,
					  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(30, 0, 0, 0), 0, 0));
		// With weightx 0 and no fill, the image keeps its natural size, anchored top left in
		// column 0.
		mainPanel.add(imageLabel,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10, 5), 0, 0));
		// gridwidth 2 spans both columns. Its weighty of 1.0 makes the bottom row share extra
		// height with the top row.
		mainPanel.add(bottomPanel,
					  new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
	}

	public void attach(WizardNavigator z) {
		setContentPanel(getContentPanelForStep());
		setBottomPanel(getImagePanelForStep());
		setImageName(getImageNameForStep());
		// WizardStepBase calls this method first and sets the help ID only after it returns.
		super.attach(z);
	}

	public JPanel createPanel(AbstractWizardStep abstractWizardStep) {
		return mainPanel;
	}

	public void setContentPanel(JPanel panel) {
		// Clearing first keeps repeated attaches from stacking panels.
		contentPanel.removeAll();
		if (panel != null) {
			contentPanel.add(panel);
		}
		// revalidate makes the grid lay out again after its children change.
		mainPanel.revalidate();
	}

	// can pass in null
	public void setBottomPanel(JPanel panel) {
		bottomPanel.removeAll();
		if (panel != null) {
			// After a null call, the bottom panel keeps its zero sizes and zero weights even when
			// a non-null panel is added later.
			bottomPanel.add(panel);
		}
		else {
			if (LogManager.getDefaultLog().isDebugEnabled())
				LogManager.getDefaultLog().debug("0000000000000000");
			// The empty panel is re-added with zero weights and zero sizes, so the content row
			// gets all the spare height.
			mainPanel.remove(bottomPanel);
			Dimension d = new Dimension(0, 0);
			bottomPanel.setMinimumSize(d);
			bottomPanel.setPreferredSize(d);
			bottomPanel.setMaximumSize(d);
			bottomPanel.setBorder(javax.swing.BorderFactory.createLineBorder(Color.red));
			mainPanel.add(bottomPanel, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
		}
		mainPanel.revalidate();
	}

	public void setImageName(String imageName) {
		// getImageDir's value is passed as findImage's second argument.
		ImageIcon icon = new ImageIcon(ViewUtils.findImage(imageName, getImageDir()));
		imageLabel.setIcon(icon);
	}

	public String getImageDir() {
		return "wizard.gif";
	}

	/**
	 * Return the content panel for the step.
	 * @return the content panel
	 */
	public abstract JPanel getContentPanelForStep();

	/**
	 * Returns the image name for the step.
	 * @return the image name
	 */
	public abstract String getImageNameForStep();

	/**
	 * Return the image panel for the step.
	 * @return the image panel
	 */
	public abstract JPanel getImagePanelForStep();
}
