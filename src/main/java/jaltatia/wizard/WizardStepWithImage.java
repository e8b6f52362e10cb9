package jaltatia.wizard;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

/**
 * Default implementation of a WizardStep containing image.
 */
public abstract class WizardStepWithImage extends DefaultWizardStep {

	/**
	 * Field initialisers run before the constructor body, so jbInit() finds these components
	 * created.
	 */
	protected JPanel m_contentPanel = new JPanel();
	protected JPanel m_southPanel = new JPanel();
	protected JPanel m_eastPanel = new JPanel();

	protected GridBagLayout m_gridBagLayout = new GridBagLayout();
	protected BorderLayout m_eastBorderLayout = new BorderLayout();
	protected JLabel m_imageLabel = new JLabel();
	protected BorderLayout m_southBorderLayout = new BorderLayout();

	/**
	 * Constructor.
	 */
	public WizardStepWithImage() {

		try {
			// Failures are logged and the step is still constructed.
			jbInit();
		}
		catch (Exception e) {

			LogManager.getDefaultLog().error(
				"Failed in: WizardStepWithImage.WizardStepWithImage ", e);
		}
	}

	/**
	 * Initialization of GUI components.
	 */
	private void jbInit() throws Exception {

		m_contentPanel.setOpaque(false);
		m_contentPanel.setLayout(m_gridBagLayout);
		m_eastPanel.setLayout(m_eastBorderLayout);
		m_eastPanel.setOpaque(false);
		m_southPanel.setOpaque(false);
		m_southPanel.setLayout(m_southBorderLayout);

		// Layout: the image is in column 0 and the east panel in column 1, both in row 0. The
		// south panel spans both columns in row 1.
		m_contentPanel.add(
			m_eastPanel,
				new GridBagConstraints(
					1, 0,
					1, 1,
					1.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(30, 0, 0, 0), 0, 0));

		// A horizontal weight of 0 keeps the image at its natural width, so the east panel
		// receives all extra width.
		m_contentPanel.add(
			m_imageLabel,
				new GridBagConstraints(
					0, 0,
					1, 1,
					0.0, 1.0,
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.NONE,
					new Insets(30, 10, 10, 5), 0, 0));

		m_contentPanel.add(
			m_southPanel,
				new GridBagConstraints(
					0, 1,
					2, 1,
					1.0, 1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(0, 10, 10, 10), 0, 0));
	}

	/**
	 * Creates the panel of caller's content where an image is added automatically
	 * at the west side.
	 */
	protected JPanel createContentPanel(
		DefaultWizardStep step) {

		// Every call returns the same panel built in the constructor. The step argument is not
		// used.
		return m_contentPanel;
	}

	/**
	 * Sets the east panel.
	 *
	 */
	protected void setEastPanel(
		JPanel panel) {

		// Clearing first makes repeated calls replace the content instead of adding to it. A null
		// panel leaves the area empty.
		m_eastPanel.removeAll();

		if (panel != null) {

			m_eastPanel.add(panel);
		}

		m_contentPanel.revalidate();
	}

	/**
	 * Sets the south panel.
	 *
	 */
	protected void setSouthPanel(
		JPanel panel) {

		m_southPanel.removeAll();

		if (panel != null) {

			m_southPanel.add(panel);
		}
		else {

			if (LogManager.getDefaultLog().isDebugEnabled()) {

				LogManager.getDefaultLog().debug("0000000000000000");
			}

			// For a null panel the south area is re-added with zero size and zero weights. It then
			// takes no space and leaves all extra height to row 0.
			m_contentPanel.remove(m_southPanel);

			Dimension dim = new Dimension(0, 0);
			m_southPanel.setMinimumSize(dim);
			m_southPanel.setPreferredSize(dim);
			m_southPanel.setMaximumSize(dim);
			m_southPanel.setBorder(BorderFactory.createLineBorder(Color.red));

			m_contentPanel.add(
				m_southPanel,
					new GridBagConstraints(
						0, 1,
						2, 1,
						0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH,
						new Insets(0, 10, 10, 10), 0, 0));
		}

		m_contentPanel.revalidate();
	}

	/**
	 * Sets the new image.
	 *
	 */
	public void setImage(
		String imageName) {

		ImageIcon imageIcon = new ImageIcon(
		
			ViewUtils.getImage(
				imageName,
				getDefaultImageName()));

		m_imageLabel.setIcon(imageIcon);
	}

	/**
	 * Returns default image name that should be used if the image provided
	 * is inaccessible.
	 *
	 */
	protected String getDefaultImageName() {

		return "wizard.gif";
	}

        /**
         * Returns the image name for this step.
         *
         */
        protected abstract String getImageName();

	/**
	 * Creates and returns east panel that would be assigned to this wizard step.
	 *
	 */
	protected abstract JPanel getEastPanel();

	/**
	 * Creates and returns south panel that would be assigned to this wizard step.
	 *
	 */
	protected abstract JPanel getSouthPanel();

	/**
	 * Sets the panels and image before initializing its base class.
	 *
	 */
	public void init(
		Wizard wizard) {

		// Panels and image are placed before super.init(), so the content panel is complete when
		// it is wrapped with the button panel.
		setEastPanel(getEastPanel());

		setSouthPanel(getSouthPanel());

		setImage(getImageName());

		super.init(wizard);
	}
}
