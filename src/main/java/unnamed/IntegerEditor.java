/*
 * A table cell editor for integers. It replaces the text field's document with one that checks
 * every insertion and deletion by building the resulting text and parsing it. The edited value is
 * returned as an Integer, or as null when the text is empty. Editing starts with no clicks
 * required.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Creates a editor for integer using the text field.  The field's document
 * only accepts edits that leave an empty text or a parseable integer within
 * the length limit.<p>
 *
 */
public class IntegerEditor extends EditableTableCellEditor {

  public PlainDocument document = null;
  public JComboBox comboBox2 = new FieldComboBox();
  public DefaultComboBoxModel model = new DefaultComboBoxModel();
    
  public boolean allowNegative = false;

  public IntegerEditor(final JTextField field, EditableTableModel model) {

    super(field, model);
    // With both bound flags and emptyAllowed false, only parseability and the 20-character limit
    // apply; typing "-" into an empty field gives "-", which fails parsing and is dropped.
    document = new PlainDocument() {
      private JTextComponent tc;
      public boolean lowerBounded = false,upperBounded = false;
      public int minValue = Integer.MIN_VALUE,maxValue = Integer.MAX_VALUE,maxLength=20;
      public boolean emptyAllowed = false;
      public StringBuffer sb = new StringBuffer();;
      public boolean isEmptyAllowed() { return emptyAllowed; }

      {
        tc = (JTextComponent) field;
      }

      public void remove(int offs, int len) 
          throws BadLocationException 
      {

          String text = tc.getText();
          // The shared buffer is reset from the field's current text, so the candidate is built
          // from what is on screen.
          sb.delete(0, sb.length());
          sb.append(text);

          String nval = sb.delete(offs, offs+len).toString();
          // Deleting all the text is always allowed and leaves the field empty.
          if (nval.length() == 0) {
            super.remove(offs, len);
            return;
          }
          try {
              Integer.parseInt(nval);
          } catch (Exception e) {
              // A deletion that leaves unparseable text, such as turning "-1" into "-", is refused
              // unless empty input is allowed.
              if (isEmptyAllowed()) {
                super.remove(offs, len);
              }
              return;
          }
          super.remove(offs, len);
      }

      public void insertString(int offs, String str, 
                               AttributeSet a) 
          throws BadLocationException 
      {
          String text = tc.getText();
          sb.delete(0, sb.length());
          sb.append(text);      
          String nval = sb.insert(offs, str).toString();

          int value = 0;
          try {
            value = Integer.parseInt(nval);
          } catch (Exception e) {
            if (isEmptyAllowed()) {
              super.insertString(offs, str, a);
            }
            return;
          }

          if (lowerBounded && (value < minValue)) return;
          if (upperBounded && (value > maxValue)) return;
          // Parsing comes first, so "2147483648" overflows int and is rejected before the length
          // limit is checked.
          if (nval.length() > maxLength) return;

          super.insertString(offs, str, a);
      }

      
    };
    field.setDocument(document);
    addTextListener(field);
    super.setClickCountToStart(0);
  }

  public Object getCellEditorValue() {
    Object obj = super.getCellEditorValue();
    // Empty text maps to null and any other text is parsed, so "42" gives the Integer 42.
    if (obj instanceof String) {
      return (((String)obj).length() == 0 ?
              null :
              new Integer(Integer.parseInt((String)obj)));
    }
    if (obj instanceof Integer) return obj;
    return null;

  }

}
