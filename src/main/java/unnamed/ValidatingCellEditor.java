/*
 * Edits table cells either in the plain text field given to the constructor or in an editable
 * combo box, chosen by whether the table model returns options for the cell. Edits reach the model
 * as the user types: document listeners and the combo action listener all call commitValue.
 * commitValue asks the model whether the current value is legal and then either stores it or only
 * fires a row update. getTableCellEditorComponent records the row and model column that
 * commitValue and getCellEditorValue read, so it has to run before any edit is committed. For
 * Integer cells the text is parsed, and unparsable text gives null.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ValidatingCellEditor extends DefaultCellEditor {
  public JComboBox           comboBox           = new JComboBox();
  public DefaultComboBoxModel comboModel         = new DefaultComboBoxModel();
  /**
   * Set by getTableCellEditorComponent; column holds the model index, not the view index.
   */
  public int                 row                = 0;
  public int                 column             = 0;
  public DocumentListener    documentListener   = null;
  public ActionListener      comboListener      = null;
  public EditableTableModel  tableModel         = null;
  public Class               valueClass         = null;

  public ValidatingCellEditor(JTextField javaTextField,
                              EditableTableModel tableModel,
                              Class valueClass) {
    super(javaTextField);
    this.tableModel = tableModel;
    this.valueClass = valueClass;
    comboBox.setModel(comboModel);
    // A single click starts editing, instead of the DefaultCellEditor default of two.
    super.setClickCountToStart(1);
    JTextField textField = (JTextField) comboBox.getEditor().getEditorComponent();
    // The combo's text field is listened to from the start, so typing in it commits on every
    // keystroke.
    attachDocumentListener(textField);

    textField.addFocusListener(new FocusListener() {
       public void focusGained(FocusEvent evt) {}
       public void focusLost(FocusEvent evt) {
         System.err.println("focus lost...");
         // Repaints the edited row from the model when the combo text loses focus, using the last
         // recorded row.
         getTableModel().fireTableRowsUpdated(row, row);
       }
     });

    attachActionListener(comboBox);

  }

  public void commitValue() {
    boolean valid = tableModel.isLegalCellValue2(row, column, getCellEditorValue());
    ((JTextField) comboBox.getEditor().getEditorComponent()).
        setForeground(valid ? Color.black : Color.red);

    if (valid) {
      // For an Integer cell, "12" stores 12. "12a" yields null, and whether null is stored is up
      // to isLegalCellValue2.
      tableModel.setValueAt(getCellEditorValue(), row, column);
    }
    else {
      tableModel.fireTableRowsUpdated(row, row);
    }
  }

  public void attachDocumentListener(JTextField textField) {
    // One listener instance is shared, so the same object can be detached from and re-attached to
    // the plain text field.
    if (documentListener == null) {
      documentListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent evt)  { commitValue(); }
        public void removeUpdate(DocumentEvent evt)  { commitValue(); }
        public void changedUpdate(DocumentEvent evt) { commitValue(); }
      };
    }
    textField.getDocument().addDocumentListener(documentListener);
  }

  public void detachDocumentListener(JTextField textField) {
    textField.getDocument().removeDocumentListener(documentListener);
  }

  public void attachActionListener(JComboBox comboBox) {
    comboListener = new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        JComboBox combo = (JComboBox) evt.getSource();

        Object comboValue = combo.getSelectedItem();
        // The selected item is trimmed and converted by ConfigLabels.toValueType before it is
        // selected again and committed.
        String cleanedVal = comboValue.toString().trim();
        combo.setSelectedItem( ConfigLabels.toValueType(cleanedVal) );

        commitValue();
      }
    };

    comboBox.addActionListener(comboListener);
  }

  /**
   * Integer cells are parsed from the editor text; text that is not
   * a number gives null.  Other cell types return the text as is.
   */
  public Object getCellEditorValue() {
    // The combo's text field is read when the cell has options, and the plain text field
    // otherwise, matching the component handed out for that cell.
    JTextField textField = (tableModel.getCellOptions(row, column) != null)
        ? (JTextField) comboBox.getEditor().getEditorComponent()
        : getTextField();
    String value = textField.getText();
    if (valueClass == Integer.class) {
      Integer intValue = null;
      try {
        intValue = new Integer(value);
      }
      catch (Exception e) {
        // not a number; the value stays null
      }
      return intValue;
    }
    else {
      return value;
    }
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                               int row, int column) {
    System.err.println("]]]getTableCellEditorComponent() row="+row+" col="+column);
    this.row    = row;
    // Converting to the model index keeps the options and commits on the right column after
    // columns are reordered.
    this.column = table.convertColumnIndexToModel(column);

    Object[] cellOptions = tableModel.getCellOptions(this.row, this.column);
    if (cellOptions != null) {
      // The listener is off while the model and selection are replaced, so this setup does not
      // commit a value.
      comboBox.removeActionListener(comboListener);
      comboBox.setModel(new DefaultComboBoxModel(cellOptions));
      comboBox.setSelectedItem(value);
      comboBox.addActionListener(comboListener);
      comboBox.setEditable(true);
      return comboBox;
    }
    else {
      // Detaching first keeps setText from committing on each document change; after re-attaching,
      // one explicit commitValue validates the initial text.
      detachDocumentListener(getTextField());
      getTextField().setText( (value != null) ? value.toString() : "" );
      attachDocumentListener(getTextField());
      commitValue();
      return getComponent();
    }
  }

  public JTextField getTextField() {
    return (JTextField) getComponent();
  }

  public EditableTableModel getTableModel() {
    return tableModel;
  }

}
