package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 *  A tri-state checkbox is identical to a normal checkbox except that it allows 3 user-selectable values: true,
 *  false, and null (when the configuration is set to allow a null value).
 */
public class TriStateCheckBox extends BasePanel
{
    /**
     *  Instantiates a new checkbox, optionally accepting a null value
     *
     *  @param allowNull  whether the object can be null
     */
    public TriStateCheckBox (boolean allowNull)
    {
        super ();
        build (allowNull);
    }

    /**
     *  Instantiates a standard checkbox: true/false, which does not accept a null value.
     */
    public TriStateCheckBox ()
    {
        this (false);
    }

    /**
     *  Constructs the view
     *
     *  @param allowNull   should we add the null state
     */
    public void build (boolean allowNull)
    {
        this.allowNull = allowNull;
        // One row with as many columns as needed, so label and checkbox sit side by side in
        // equal-width cells.
        setLayout (layout);
        setOpaque (false);
        // This placeholder text shows until dispatch sets the real description.
        setLabel (new JLabel ("Uninitialized"));
        setCheckBox (new JCheckBox ());
        label.setOpaque (false);
        checkBox.setOpaque (false);
        add (label);
        add (checkBox);
    }

    /**
     *  Gets the value attribute of the TriStateCheckBox object
     *
     *  @return   The value
     */
    public Boolean getValue ()
    {
        return value;
    }

    /**
     *  Sets the value attribute of the TriStateCheckBox object
     *
     *  @param value  The new value
     */
    public void setValue (Boolean value)
    {
        this.value = value;
        checkBox.repaint ();
    }

    /**
     *  Sets the label attribute of the TriStateCheckBox object
     *
     *  @param label  The new label
     */
    public void setLabel (JLabel label)
    {
        this.label = label;
    }

    /**
     *  Sets the checkBox attribute of the TriStateCheckBox object
     *
     *  @param checkBox  The new checkBox
     */
    public void setCheckBox (JCheckBox checkBox)
    {
        this.checkBox = checkBox;
        // The icon paints this panel's value, not the button's selected state, so every value
        // change needs a repaint.
        this.checkBox.setIcon (new CheckBoxIcon ());
        this.checkBox.addActionListener (listener);
    }

    /**
     *  Gets the rawValue attribute of the TriStateCheckBox object
     *
     *  @return   The rawValue
     */
    public Object getRawValue ()
    {
        return value;
    }

    /**
     *  Gets the labelText attribute of the TriStateCheckBox object
     *
     *  @return   The labelText
     */
    public String getLabelText ()
    {
        return label.getText ();
    }

    /**
     *  Sets the content in the cell by clearing it if necessary and setting the relevant properties.
     *
     * @param  desc        The new text
     * @param  rawValue    The new rawValue
     * @param  opts        The new opts
     * @param  modifiable  disables the checkbox when set
     * @param  na          disables label and checkbox when set
     * @param  disabled    The new disabled
     */
    public synchronized void dispatch (String desc,
         Object rawValue,
         Object[] opts,
         boolean modifiable,
         boolean na,
         boolean disabled)
    {
        // Cleared while fields are refreshed and set again at the end. Until the first dispatch
        // finishes, clicks never reach canAccess.
        updating = false;

        label.setText (desc);
        label.setEnabled (true);
        Boolean val = (Boolean) rawValue;

        // if doesn't accept null, set it to false
        if (!allowNull && val == null)
        {
            val = Boolean.FALSE;
        }
        setValue (val);
        // When na is set below it overrides this and disables both label and checkbox.
        checkBox.setEnabled (!modifiable);
        if (na)
        {
            label.setEnabled (false);
            checkBox.setEnabled (false);
        }
        updating = true;
        label.setToolTipText (getLabelText ());
        checkBox.repaint ();
    }

    public JCheckBox checkBox;
    public JLabel label;

    public boolean updating = false;

    public GridLayout layout = new GridLayout (1, 0);
    public Boolean value = Boolean.FALSE;
    public boolean allowNull = false;

    public ActionListener listener =
        new ActionListener ()
        {
            /**
             *  Implements standard behaviour for toggle buttons.
             *
             * @param  ev  Description of Parameter
             */
            public void actionPerformed (ActionEvent ev)
            {
                JCheckBox button = (JCheckBox) ev.getSource ();
                Boolean val = getValue ();
                Boolean newVal = null;
                // With nulls allowed and legal, clicks cycle FALSE, null, TRUE, FALSE. Otherwise
                // TRUE becomes FALSE, and both FALSE and null become TRUE.
                if (allowNull &&
                      getViewModel ().getProperty ().isLegal (null))
                {
                    if (Boolean.FALSE.equals (val))
                    {
                        newVal = null;
                    }
                    else if (val == null)
                    {
                        newVal = Boolean.TRUE;
                    }
                    else
                    {
                        newVal = Boolean.FALSE;
                    }
                }
                else
                {
                    newVal = (Boolean.TRUE.equals (val) ? Boolean.FALSE : Boolean.TRUE);
                }
                setValue (newVal);
                if (updating)
                {
                    canAccess ((Object) getRawValue ());
                }
                checkBox.repaint ();
            }
        };

    /**
     * A Metal-style 13-pixel icon that paints the outer panel's value and ignores the button's own
     * selection state.
     */
    protected class CheckBoxIcon
        implements Icon, UIResource, Serializable
    {
        public int getSize ()
        {
            return 13;
        }

        public void paintIcon (Component c, Graphics g, int x, int y)
        {
            JCheckBox cb = (JCheckBox) c;
            ButtonModel model = cb.getModel ();

            int yOffset = 0;
            int size = getSize ();

            // Draw the border
            if (cb.isEnabled ())
            {
                // A box that is both pressed and armed is filled with the shadow colour and drawn
                // sunken.
                if (model.isPressed () && model.isArmed ())
                {
                    g.setColor (MetalLookAndFeel.getControlShadow ());
                    g.fillRect (x, y + yOffset, size - 1, size - 1);
                    drawPressed (g, x, y + yOffset, size, size);
                }
                else
                {
                    drawBorder (g, x, y + yOffset, size, size);
                }
                // The check uses this colour when enabled, and the shadow colour set below when
                // disabled.
                g.setColor (MetalLookAndFeel.getControlInfo ());
            }
            else
            {
                g.setColor (MetalLookAndFeel.getControlShadow ());
                g.drawRect (x, y + yOffset, size - 1, size - 1);
            }

            // Draw the check indicator
            if (!Boolean.FALSE.equals (value))
            {
                // remember original color
                Color origColor = g.getColor ();
                // fill in indetermiante
                if (value == null)
                {
                    // Null shows as a light grey filled box with a grey check, which marks the
                    // indeterminate state.
                    g.setColor (new Color (210, 210, 210));
                    g.fillRect (x + 1, y + yOffset + 1, size - 2, size - 2);
                    g.setColor (Color.GRAY);
                }
                // With size 13 this is a 2x5 bar at (3,5), then lines from (9,3) to (5,7) and from
                // (9,4) to (5,8), which together form the check.
                g.fillRect (x + 3, y + yOffset + 5, 2, size - 8);
                g.drawLine (x + (size - 4), y + yOffset + 3, x + 5, y + yOffset + (size - 6));
                g.drawLine (x + (size - 4), y + yOffset + 4, x + 5, y + yOffset + (size - 5));
                // restore original color
                g.setColor (origColor);
            }
        }

        /**
         *  Draws a bevelled border
         *
         * @param  g    the graphics object
         * @param  x    the x offset
         * @param  y    the y offset
         * @param  w    the width
         * @param  h    the height
         */
        public void drawBorder (Graphics g, int x, int y, int w, int h)
        {
            // Translating here and undoing it at the end lets drawing use local coordinates and
            // leaves the caller's origin unchanged.
            g.translate (x, y);

            g.setColor (MetalLookAndFeel.getControlDarkShadow ());
            g.drawRect (0, 0, w - 2, h - 2);

            g.setColor (MetalLookAndFeel.getControlHighlight ());
            // Offsetting the highlight rectangle one pixel from the dark one gives the bevel.
            g.drawRect (1, 1, w - 2, h - 2);

            g.setColor (MetalLookAndFeel.getControl ());
            // Short diagonal strokes in the plain control colour at the bottom-left and top-right
            // corners.
            g.drawLine (0, h - 1, 1, h - 2);
            g.drawLine (w - 1, 0, w - 2, 1);

            g.translate (-x, -y);
        }

        /**
         *  Draws a pressed border
         *
         * @param  g    the graphics object
         * @param  x    the x offset
         * @param  y    the y offset
         * @param  w    the width
         * @param  h    the height
         */
        public void drawPressed (Graphics g, int x, int y, int w, int h)
        {
            g.translate (x, y);

            // The origin is already translated, so the border is drawn at 0,0. The two shadow
            // lines then darken the top and left inner edges.
            drawBorder (g, 0, 0, w, h);
            g.setColor (MetalLookAndFeel.getControlShadow ());
            g.drawLine (1, 1, 1, h - 2);
            g.drawLine (1, 1, w - 2, 1);

            g.translate (-x, -y);
        }

        public int getIconWidth ()
        {
            return getSize ();
        }

        public int getIconHeight ()
        {
            return getSize ();
        }
    }
}
