package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A NumberTextField is like a text field, except that it will only allow
 * integers to be entered. If the entered integer falls out of range the
 * background of the field turns red.
 * The allowed range is defined by minValue and maxValue, and can be retrieved
 * after entry with getNumber().
 */
public class NumberTextField extends JTextField {
  private static final Log log =
    LogManager.getLogger("jaltatia.vlan.util.NumberTextField");
  
    public int minValue;
    public int maxValue;
    public Color defaultBackground;
    public Color errorBackground = new Color(250, 100, 100);
    private boolean wasOpaque = isOpaque();

    public NumberTextField() {
        super();
        defaultBackground = getBackground();

        setDocument(new PlainDocument() {
                public void insertString(int offset, String str, AttributeSet a)
                    throws BadLocationException {
                    try {
                        // Each inserted chunk must parse as an integer on its own, so typing "-"
                        // alone is refused while pasting "-5" is kept. The whole resulting text is
                        // not checked here.
                        Integer.parseInt(str);
                    } catch (Exception e) {
                        // Beep if it's invalid and don't do the insert.
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }

                    super.insertString(offset, str, a);
                    // Recolor after every change so the background follows the current text.
                    updateBackground();
                }

                public void remove(int offset, int length)
                    throws BadLocationException {
                    super.remove(offset, length);
                    updateBackground();
                }
            });
    }

    // Set the allowed minimum and maximum values for this number.
    public void setRange(int min, int max) {
        minValue = min;
        maxValue = max;
    }

    // Whether the current value is in the range minValue-maxValue.
    public boolean isValid() {
        boolean value = true;

        try {
            // Empty or non-numeric text throws and counts as invalid.
            int n = Integer.parseInt(getText());

            if ((n < minValue) || (n > maxValue)) {
                value = false;
            }
        } catch (Exception e) {
            value = false;
        }

        return value;
    }

    /**
     * Returns -1 for empty, unparsable or out-of-range text. checkVlanId treats any negative
     * number as invalid.
     */
    public int getNumber() {
        if (!isValid()) {
            return -1;
        }

        try {
            return Integer.parseInt(getText());
        } catch (Exception ex) {
            log.error("NumberTextField.getNumber ",ex);
            return -1;
        }
    }

    // A routine for turning this control's background to red when it's
    // non-empty and out of range.
  public void updateBackground() {
    if (!isEnabled()) {
      setBackground(defaultBackground);

      return;
    }

    // isValid is false for empty text, so emptiness has to be excluded separately to keep a blank
    // field uncolored.
    boolean inRange = !(!this.isValid() &&
      (getText() != null && !getText().equals("")));
    Color old = getBackground();

    // The comparison is by identity, which works because updateBackground passes this exact
    // instance. Skipping a repeated red keeps wasOpaque from being overwritten with true.
    if (!inRange && (old != errorBackground)) {
      setBackground(errorBackground);
    }

    if (inRange && (old == errorBackground)) {
      setBackground(defaultBackground);
    }
  }

  /**
   * Red is forced opaque so it shows even on a transparent field. The earlier opacity comes back
   * on any other color, including the lightGray used in edit mode.
   */
  public void setBackground(Color c) {
    if (c == errorBackground) {
      wasOpaque = isOpaque();
      setOpaque(true);
    } else {
      setOpaque(wasOpaque);
    }
    super.setBackground(c);
  }
}
