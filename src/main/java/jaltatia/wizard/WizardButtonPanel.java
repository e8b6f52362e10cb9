package jaltatia.wizard;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Predefined panel of wizard buttons.
 */

public class WizardButtonPanel extends JPanel {

	// Array of buttons.
	JButton[] m_buttons;

	// Action listener for buttons.
	ActionListener m_listener;

	/**
	 * Constants for buttons (to get button by label).
	 */
	public static final String NEXT = "Next";
	public static final String BACK = "Back";
	public static final String CANCEL = "Cancel";
	public static final String FINISH = "Finish";

	/**
	 * Constructs the ButtonPanel.
	 *
	 */
	public WizardButtonPanel(
		ActionListener l) {

		// A null array makes the next constructor use the default buttons.
		this(null, l);
	}

	/**
	 * Constructs the ButtonPanel.
	 *
	 */
	public WizardButtonPanel(
		JButton[] buttons,
		ActionListener l) {

		this(buttons);

		setActionListener(l);
	}

	/**
	 * Constructs the ButtonPanel.
	 *
	 */
	public WizardButtonPanel(
		JButton[] buttons) {

		if (buttons == null) {

			buttons = createDefaultButtons();
		}
			
		m_buttons = buttons;

		// One row, with one equal-width cell per button.
		setLayout(new GridLayout(1, buttons.length));

		for (int i = 0; i < buttons.length; i++) {

			JButton button = buttons[i];

			button.addActionListener(
				new ActionListener() {

					public void actionPerformed(
						ActionEvent event) {

						// The field is read at click time, so setActionListener() takes effect for
						// all buttons at once. A listener must be set before any click.
						m_listener.actionPerformed(event);
					}
				});

			add(button);
		}

		setOpaque(false);
	}

        /**
         * Creates a set of default buttons.
         */
        public static JButton[] createDefaultButtons() {

		return new JButton[] {

			createButton(WizardButtonPanel.CANCEL),

			createButton(WizardButtonPanel.BACK),

			createButton(WizardButtonPanel.NEXT),

			createButton(WizardButtonPanel.FINISH)
		};
        };

        /**
         * Creates button with blank margins and not opaque.
         */
        public static JButton createButton(
                String text) {

                JButton button = new JButton(text);

                button.setMargin(new Insets(0, 0, 0, 0));

                button.setOpaque(false);

                return button;
        };

	/**
	 * Sets action listener for the buttons.
	 *
	 */
	public void setActionListener(
		ActionListener
			listener) {

		m_listener = listener;
	}

	/**
	 * Returns button with the label given.
	 *
	 */
	public JButton getButton(
		String text) {

		for (int i = 0; i < m_buttons.length; i++) {

			JButton button = m_buttons[i];

			// Lookup is by visible label. Changing a button's text hides it from getButton() and
			// setEnabled(String, boolean).
			if (button.getText().equals(text)) {

				return button;
			}
		}

		return null;
	}

	/**
	 * Sets the enabled status of the button with specific label.
	 *
	 */
	public void setEnabled(
		String
			label,
		boolean
			enabled) {

		JButton button = getButton(label);

		// An unknown label is ignored.
		if (button != null) {

			button.setEnabled(enabled);
		}
	}

	public void setButtonEnabled(String label, boolean enabled) {
		setEnabled(label, enabled);
	}

	/**
	 * Sets the enabled status of buttons with specific labels.
	 *
	 */
	public void setEnabled(
		String[]
			buttonsEnabled) {

		for (int i = 0; i  < m_buttons.length; i++) {

			// Enables exactly the listed labels and disables all others. Example: {"Next"} leaves
			// Cancel, Back and Finish disabled.
			m_buttons[i].setEnabled(
				Arrays.asList(buttonsEnabled).contains(m_buttons[i].getText()));
		}
	}
}
