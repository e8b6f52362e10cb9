/*
 * Flat toolbar button that sets its own border and icon from tracked hover, press, selection and
 * enabled flags. A mouse listener updates pressed and hovered, and every change goes through
 * updateAppearance, which picks the empty, raised or lowered border and switches between the
 * normal and rollover icons. setIcon and setRolloverIcon store the images used for that switch;
 * setCompact shrinks the button to an icon-only 35x30 size.
 */
package unnamed;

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
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Customized JButton.
 */
public class ToolbarButton extends JButton {

  public Icon icon = new ImageIcon();
  public Icon rolloverIcon = new ImageIcon();
  public Border emptyBorder = BorderFactory.createEmptyBorder();
  public Border hoverBorder = new SoftBevelBorder(SoftBevelBorder.RAISED, Color.lightGray,
    Color.gray);

  public Border pressedBorder = BorderFactory.createLoweredBevelBorder();
  public boolean raised = true;
  public boolean iconVisible = true;

  public boolean pressed = false;
  public boolean hovered = false;


  public ToolbarButton(String text, Icon defaultIcon, Icon rollover) {
    super(text, defaultIcon);
    // Metal UI whose select colour, used when painting the pressed state, is light grey.
    this.setUI(
      new MetalButtonUI() {
     public void installDefaults(AbstractButton b) {
       super.installDefaults(b);
       selectColor = Color.lightGray;
     }
   }
      );
    setName(text);
    setToolTipText(text);
    // A fixed 78x45 size is set as preferred, minimum and maximum, so layouts neither stretch nor
    // shrink the button.
    Dimension dim = new Dimension(78, 45);

    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);
    setVerticalTextPosition(SwingConstants.BOTTOM);
    setHorizontalTextPosition(SwingConstants.CENTER);
    setBorder(emptyBorder);
    setFocusPainted(false);
    icon = defaultIcon;
    super.setIcon(icon);

    // A null rollover falls back to the normal icon, so hovering changes only the border.
    if (rollover != null) {
      rolloverIcon = rollover;
    }
    else {
      rolloverIcon = icon;
    }
    
    // The font is 2 points smaller than the look-and-feel default.
    setFont(new Font(getFont().getName(), Font.PLAIN, getFont().getSize() - 2));
    addMouseListener(mouseHandler);
  }

  public void setCompact() {
    raised = false;
    iconVisible = true;
    super.setIcon(icon);
    setText("");
    Dimension dim = new Dimension(35, 30);

    setPreferredSize(dim);
    setMaximumSize(dim);
    setMinimumSize(dim);

  }

  public void setSelected(boolean state) {
    super.setSelected(state);
    updateAppearance();
  }

  /**
   * Order of precedence: a disabled button clears pressed and hovered and gets the empty border,
   * leaving the icon as it is; next, selected or pressed-while-hovered gets the lowered border;
   * then hovered gets the raised border; otherwise the empty border and the normal icon. Both the
   * pressed and the hovered states show the rollover icon.
   */
  public void updateAppearance() {
    if (!this.isEnabled()) {
      setBorder(emptyBorder);
      pressed = false;
      hovered = false;
    }
    else if (this.isSelected() || (pressed && hovered)) {
      setBorder(pressedBorder);
      if (iconVisible) {
        super.setIcon(rolloverIcon);
      }
    }
    else if (hovered) {
      setBorder(hoverBorder);
      if (iconVisible) {
        super.setIcon(rolloverIcon);
      }
    }
    else {
      setBorder(emptyBorder);
      if (iconVisible) {
        super.setIcon(icon);
      }
    }
  }

  public void setRolloverIcon(Icon rollover) {
    super.setRolloverIcon(rollover);
    rolloverIcon = rollover;
  }

  /**
   * Stores the new normal icon and lets updateAppearance decide whether to show it now; while
   * hovered or selected, the rollover icon stays.
   */
  public void setIcon(Icon defaultIcon) {
    icon = defaultIcon;
    updateAppearance();
  }

  /**
   * The flags change only while the button is enabled, but appearance is always recomputed, so any
   * mouse event on a disabled button resets it to the empty border.
   */
  private MouseAdapter mouseHandler = new MouseAdapter() {
    public void mousePressed(MouseEvent e) {
      if (isEnabled()) {
        pressed = true;
      }
      updateAppearance();
    }

    public void mouseReleased(MouseEvent e) {
      if (isEnabled()) {
        pressed = false;
      }
      updateAppearance();
    }

    public void mouseEntered(MouseEvent me) {
      if (isEnabled()) {
        hovered = true;
      }
      updateAppearance();
    }

    public void mouseExited(MouseEvent e) {
      if (isEnabled()) {
        hovered = false;
      }
      updateAppearance();
    }
  };
}
