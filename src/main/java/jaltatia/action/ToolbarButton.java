package jaltatia.action;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * This button appears flat and raised when the mouse passes over it and if
 * selected it shows a lowered border. If disabled (deselected) no border is
 * shown but the image icon still appears.
 * 
 * Out of the box Swing components are not sufficient to create this button
 * (e.g. it's hard to make it as flat when no border appears as when you hover
 * over it), so this extension provides a suitable look. We save space by
 * showing the icon without a surrounding button and only on hover add a bevel
 * border.
 * 
 * The user may decide whether the button will show only text, only the icon or
 * both. The default is showing both text and an icon.
 * 
 * @see javax.swing.JToolBar
 * @see javax.swing.ImageIcon
 * @see javax.swing.BorderFactory
 * @see javax.swing.border.SoftBevelBorder
 *  
 */
public class ToolbarButton extends JButton {

	/** The pre defined sizes of the different button selections */
	public static final int iconWithTextSizeX = 78;

	public static final int iconWithTextSizeY = 45;

	/**
	 * Each X and Y pair is a width and height for one display mode. The mode methods set
	 * preferred, minimum and maximum size to it, which fixes the button size.
	 */
	public static final int iconWithoutTextSizeX = 35;

	public static final int iconWithoutTextSizeY = 30;

	public static final int textWithoutIconSizeX = 78;

	public static final int textWithoutIconSizeY = 20;

	/** Some additional fields */
	protected Icon m_icon = new ImageIcon();

	/**
	 * Replaced in the constructor by the given rollover, or by the icon when that is null.
	 */
	protected Icon m_iconRollover = new ImageIcon();

	/** The borders */
	protected Border m_noBorder = BorderFactory.createEmptyBorder();

	/**
	 * Raised while hovered; the lowered border shows while selected or held down.
	 */
	protected Border m_raisedBorder = new SoftBevelBorder(
			BevelBorder.RAISED, Color.lightGray, Color.gray);

	protected Border m_loweredBorder = BorderFactory.createLoweredBevelBorder();

	/** Some internal flags */
	protected boolean m_hasText = true;

	protected boolean m_hasIcon = true;

	/** The button state */
	protected boolean m_pressed = false;

	protected boolean m_mouseOn = false;

	/** The inner class listening to mouse events */
	private MouseListener m_mouseListener = new MouseListener(this);

	/**
	 * Make a new toolbar button with only text.
	 * 
	 * @param text
	 *            The text of the button.
	 * @see ToolbarButton#ToolbarButton(String, Icon, Icon)
	 */
	public ToolbarButton(String text) {
		// Only the preferred size changes. Minimum and maximum stay at the 78x45 set by the
		// delegated constructor.
		this(text, null, null);
		setPreferredSize(new Dimension(textWithoutIconSizeX,
				textWithoutIconSizeY));
	}

	/**
	 * Make a new toolbar button with text and icon showing the icon above the
	 * text.
	 * 
	 * @param text
	 *            The text of the button.
	 * @param icon
	 *            The icon of the button.
	 * @see ToolbarButton#ToolbarButton(String, Icon, Icon)
	 */
	public ToolbarButton(String text, ImageIcon icon) {
		this(text, icon, null);
	}

	/**
	 * Make a new toolbar button with icon and text showing the icon above the
	 * text.
	 * 
	 * @param text
	 *            The text of the button.
	 * @param icon
	 *            The icon of the button.
	 * @param rolloverIcon
	 *            The icon of the button when the mouse is over it or it is
	 *            pressed or selected.
	 */
	public ToolbarButton(String text, Icon icon, Icon rolloverIcon) {
		// setIcon is overridden, and the JButton constructor calls it before this class's field
		// initializers run.
		super(text, icon);
		// selectColor is the fill MetalButtonUI paints for a pressed button. A look-and-feel
		// change calls updateUI, which installs the default UI in place of this one.
		setUI(new MetalButtonUI() {
			public void installDefaults(AbstractButton b) {
				super.installDefaults(b);
				selectColor = Color.lightGray;
			}
		});
		// The name keeps the constructor text.
		setName(text);
		// onlyText shows the tooltip as its label. ToolBarItem later sets the tooltip to the
		// description.
		setToolTipText(text);

		/** Preferred size */
		Dimension d = new Dimension(iconWithTextSizeX, iconWithTextSizeY);
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);

		/**
		 * Orientation of button text labels. in this situation the text appears
		 * under the icon.
		 */
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);

		/** Adjust the border */
		setBorder(m_noBorder);
		setFocusPainted(false);

		/** Save the icons */
		m_icon = icon;
		// During the JButton constructor m_hasIcon was still false, so the override never passed
		// the icon on; this call does.
		super.setIcon(m_icon);
		// Without a rollover, hovering changes only the border.
		if (rolloverIcon != null)
			m_iconRollover = rolloverIcon;
		else
			m_iconRollover = m_icon;

		/** Smaller font text */
		setFont(new Font(getFont().getName(), Font.PLAIN, getFont().getSize() - 2));

		/** Add mouse listener to handle the mouse event when e.g. entering this component */
		addMouseListener(m_mouseListener);
	}

	/**
	 * Replaces the mouse listener of this button.
	 * 
	 * @param listener
	 *            The new mouse listener.
	 * @see ToolbarButton.MouseListener
	 */
	public void changeMouseListener(MouseListener listener) {
		// Removed first so that only one listener drives m_pressed and m_mouseOn.
		removeMouseListener(m_mouseListener);

		m_mouseListener = listener;

		addMouseListener(m_mouseListener);
	}

	/**
	 * Show only the text (taken from the tool tip) on the button. The icon will
	 * be removed.
	 * 
	 * @see javax.swing.JButton#setText(java.lang.String)
	 */
	public void onlyText() {
		m_hasText = true;
		m_hasIcon = false;
		// Calls the superclass directly, so the shown icon is cleared while m_icon is kept for
		// onlyIcon and iconAndText. The override would overwrite m_icon.
		super.setIcon(null);

		/** Use the tooltip as the text */
		setText(getToolTipText());
		Dimension d = new Dimension(textWithoutIconSizeX, textWithoutIconSizeY);
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
	}

	/**
	 * Only show the icon without any text.
	 * 
	 * @see javax.swing.JButton#setIcon(Icon)
	 */
	public void onlyIcon() {
		m_hasText = false;
		m_hasIcon = true;
		super.setIcon(m_icon);
		setText("");
		Dimension d = new Dimension(iconWithoutTextSizeX,
				iconWithoutTextSizeY);
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
	}

	/**
	 * Show both text and icon.
	 * 
	 * @see javax.swing.JButton#setText(String)
	 */
	public void iconAndText() {
		m_hasText = true;
		m_hasIcon = true;
		setText(getName());
		super.setIcon(m_icon);

		/** Use the tooltip as the text */
		setText(getToolTipText());
		Dimension d = new Dimension(iconWithTextSizeX, iconWithTextSizeY);
		setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
	}

	/**
	 * Whether this button is selected or not. Selected means that the button is
	 * pushed down and does not pop up. The default value is <code>false</code>.
	 * 
	 * @param b
	 *            if <code>true</code> select this button.
	 * @see javax.swing.JButton#isSelected()
	 */
	public void setSelected(boolean b) {
		// The border has to follow selection; ToolBarItem.setActivated reaches this method.
		super.setSelected(b);
		refresh();
	}

	/**
	 * Modify the look of the button based on hover & selection.
	 */
	public void refresh() {
		/** If disabled we want no activity at all. */
		if (!isEnabled()) {
			// Hover and press flags are cleared, so re-enabling does not show a stale look. The
			// listener does not set them while the button is disabled.
			setBorder(m_noBorder);
			this.m_pressed = false;
			this.m_mouseOn = false;
			return;
		}

		// Lowered if selected, or held down with the pointer over it. Dragging off while held
		// drops to the flat look until the pointer returns.
		if (isSelected() || (m_pressed && m_mouseOn)) {
			setBorder(m_loweredBorder);
			// m_hasIcon keeps text-only mode free of icons.
			if (m_hasIcon)
				super.setIcon(m_iconRollover);
		} else if (m_mouseOn) {
			setBorder(m_raisedBorder);
			if (m_hasIcon)
				super.setIcon(m_iconRollover);
		} else {
			setBorder(m_noBorder);
			if (m_hasIcon)
				super.setIcon(m_icon);
		}
	}

	/**
	 * Setting by hand the rollover icon.
	 * 
	 * @param icon
	 *            The rolloverIcon to set.
	 * @see javax.swing.AbstractButton#setRolloverIcon
	 */
	public void setRolloverIcon(Icon icon) {
		// Takes effect on screen at the next refresh; the displayed icon is only swapped there.
		super.setRolloverIcon(icon);
		this.m_iconRollover = icon;
	}

	/**
	 * Setting by hand the icon.
	 * 
	 * @param icon
	 *            The icon to set.
	 * @see javax.swing.JButton#setIcon(Icon)
	 */
	public void setIcon(Icon icon) {
		// Does not pass the icon to the superclass directly. refresh shows it only in the plain
		// state, so while hovered or selected the rollover stays.
		this.m_icon = icon;
		refresh();
	}

	/**
	 * @return Returns the loweredBorder.
	 */
	public Border get_loweredBorder() {
		return m_loweredBorder;
	}

	/**
	 * @return Returns the noBorder.
	 */
	public Border get_noBorder() {
		return m_noBorder;
	}

	/**
	 * @return Returns the raisedBorder.
	 */
	public Border get_raisedBorder() {
		return m_raisedBorder;
	}

	/**
	 * Sets the border to when the button is lowered.
	 * 
	 * @param _loweredBorder
	 *            The _loweredBorder to set.
	 */
	public void set_loweredBorder(Border _loweredBorder) {
		// No refresh here; the new border appears on the next state change.
		m_loweredBorder = _loweredBorder;
	}

	/**
	 * @param _noBorder
	 *            The _noBorder to set.
	 */
	public void set_noBorder(Border _noBorder) {
		m_noBorder = _noBorder;
	}

	/**
	 * @param _raisedBorder
	 *            The _raisedBorder to set.
	 */
	public void set_raisedBorder(Border _raisedBorder) {
		m_raisedBorder = _raisedBorder;
	}

	/** The inner class mouse listener for listening to mouse events */
	static class MouseListener extends MouseAdapter {

		private final ToolbarButton button;

		/** Set the instance creator */
		MouseListener(ToolbarButton button) {
			this.button = button;
		}

		public void mousePressed(MouseEvent e) {
			// Flags change only while enabled, but refresh runs in every case.
			if (button.isEnabled())
				button.m_pressed = true;
			button.refresh();
		}

		public void mouseReleased(MouseEvent e) {
			if (button.isEnabled())
				button.m_pressed = false;
			button.refresh();
		}

		public void mouseEntered(MouseEvent e) {
			if (button.isEnabled())
				button.m_mouseOn = true;
			button.refresh();
		}

		public void mouseExited(MouseEvent e) {
			if (button.isEnabled())
				button.m_mouseOn = false;
			button.refresh();
		}
	}

}
