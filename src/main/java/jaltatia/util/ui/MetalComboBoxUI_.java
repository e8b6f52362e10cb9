package jaltatia.util.ui;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

// Metal combo box UI delegate whose setEnabled only enables or disables the
// arrow button (and its popup mouse listener), and whose popup is
// laid out and shown later on the event dispatch thread.
public class MetalComboBoxUI_ extends MetalComboBoxUI
{
	/**
	 * Opacity applies to the arrow button and list only.
	 */
	public void setOpaque(boolean opaque)
	{
		arrowButton.setOpaque(opaque);
		listBox.setOpaque(opaque);
	}

	/**
	 * Enables or disables only the arrow button; when disabled the
	 * popup mouse listener is removed so clicking on the button
	 * does not show the list of values.
	 */
	public void setEnabled(boolean enabled)
	{
		arrowButton.setEnabled(enabled);
		if (popupMouseListener != null)
		{
			// Removing before adding keeps the listener from being registered more than once after
			// repeated enabling.
			arrowButton.removeMouseListener( popupMouseListener );
			if (enabled)
			{
				arrowButton.addMouseListener( popupMouseListener );
			}
			else
			{
				arrowButton.removeMouseListener( popupMouseListener );
			}
		}
	}

	public boolean getEnabled()
	{
		return arrowButton.isEnabled();
	}

	/**
	 * The popup is never shown while the arrow button is disabled.
	 */
	public void setPopupVisible(JComboBox c, boolean v)
	{
		// Disabling also closes a visible popup, because false is passed on.
		if (!getEnabled())
			v = false;
		super.setPopupVisible(c, v);
	}

	protected ComboPopup createPopup()
	{
		BasicComboPopup popup = new BasicComboPopup( comboBox )
			{
				// size and show the popup later on the event dispatch thread
				public void show()
				{
					// The popup is sized and shown on a later pass of the event dispatch thread,
					// using the combo box size at that time.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							Dimension p = comboBox.getPreferredSize();
							// Width is the larger of preferred and actual width, e.g. 90 preferred
							// and 150 actual gives 150; height comes from the maximum row count.
							if (comboBox.getWidth() > p.width)
								p.width = comboBox.getWidth();
							p.setSize(p.width,
								getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
							// Origin is directly below the combo box.
							Rectangle r = computePopupBounds(0,
								comboBox.getBounds().height, p.width, p.height);
							scroller.setMaximumSize( r.getSize() );
							scroller.setPreferredSize( r.getSize() );
							scroller.setMinimumSize( r.getSize() );
							list.invalidate();
							int selectedIndex = comboBox.getSelectedIndex();
							if ( selectedIndex == -1 )
							{
								list.clearSelection();
							}
							else
							{
								list.setSelectedIndex( selectedIndex );
							}
							list.ensureIndexIsVisible( list.getSelectedIndex() );
							// The lightweight popup setting follows the combo box each time the
							// popup is shown.
							setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );

							show( comboBox, r.x, r.y );
						}
					});
				}
			};

		popup.getAccessibleContext().setAccessibleParent( comboBox );
		return popup;
	}
}
