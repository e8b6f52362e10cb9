/*
 * A table cell editor that writes edits into an EditableTableModel as they happen, not when
 * editing stops. getTableCellEditorComponent records the cell being edited and returns the shared
 * combo box when the model offers options for that cell, or the text field otherwise. Both then
 * call commitEdit on every change, which checks the value with the model and either stores it or
 * hands the row and column to storeColumn. Values pass through the column's Converter: encoded for
 * display on the way in, decoded on the way out.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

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

public class EditableTableCellEditor
   extends DefaultCellEditor 
	{
	static private final Log log = LogManager.getLogger("jaltatia.table.edit.editors.EditableTableCellEditor");
        
    public EditableTableModel tableModel = null;
    public JComboBox comboBox = new FieldComboBox();
    public DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
    
    /**
     * Model row and model column of the current edit; commitEdit, hasChoices and the focus
     * listener all read them, and they keep the last cell until another edit starts.
     */
    public int editRow = 0;
    public int editColumn = 0;
    public DocumentListener documentListener = null;
    
    public ActionListener comboListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         commitEdit();
      }
    };
    
    public EditableTableCellEditor(JTextField textField, EditableTableModel tableModel) {
        super(textField);
        
        this.tableModel = tableModel;
        
        comboBox.setModel(comboModel);
       
        // Editing starts only on a double click.
        super.setClickCountToStart(2);
        addTextListener(textField);
        
        textField.addFocusListener(new FocusListener() {
           public void focusGained(FocusEvent event) {}
           public void focusLost(FocusEvent event) {
              if (getLog().isDebugEnabled())
                 getLog().debug("focus lost...");
              
              // Tells the model the edited row changed, so the table redraws it when the text
              // field loses focus.
              getTableModel().fireTableRowsUpdated(editRow, editRow);
           }
        });
        
        addComboListener(comboBox);
    }
    
    public void commitEdit() {
       boolean isValid = tableModel.isLegalCellValue2(editRow, editColumn, getCellEditorValue());       
       JTextField textField = (JTextField)getComponent();
       if (!hasChoices())
          textField.setForeground(isValid ? Color.black : Color.red);
                
       if (isValid)
          tableModel.setValueAt(getCellEditorValue(), editRow, editColumn);
       else {         
          // On an invalid value nothing is written: storeColumn gets the row object and column,
          // and the row is redrawn.
          Object row = tableModel.getRowObject(editRow);
          Column column = tableModel.getColumn(editColumn);
          
          tableModel.storeColumn(row,column);
          tableModel.fireTableRowsUpdated(editRow, editRow);
       }      
    }
    
    public void addTextListener(final JTextField textField) {
       // Created once and reused, so removeTextListener detaches the same instance that was added.
       if (documentListener == null) {
          documentListener = new DocumentListener() {
             public void insertUpdate(DocumentEvent event) { commitEdit(); }
             public void removeUpdate(DocumentEvent event) { commitEdit(); }
             public void changedUpdate(DocumentEvent event) { commitEdit(); }
          };
       }
       
       textField.getDocument().addDocumentListener(documentListener);
    }
    
    public void removeTextListener(final JTextField textField) {      
       textField.getDocument().removeDocumentListener(documentListener);
    }
    
    public void addComboListener(JComboBox comboBox) {
       comboBox.addActionListener(comboListener);
    }
    
    public void removeComboListener(JComboBox comboBox) {
       comboBox.removeActionListener(comboListener);
    }
    
    public boolean hasChoices() {
       return tableModel.getCellOptions(editRow, editColumn) != null;
    }
    
	 public Object getCellEditorValue() {
		   Object result = null;
          
          try {
              result = hasChoices()? comboBox.getSelectedItem() : super.getCellEditorValue();
          } catch (Exception e) {
             // A failure while reading is logged and returns null without going through the
             // converter.
             log.error("--" + getClass() + " - exception at getCellEditorValue()" + e, e);
             return null;
          }
                    
          Converter converter = tableModel.getColumnInfo(editColumn);
          if (converter != null)
             return converter.decode(result);
          else
             return result;
	 }   

	 public Component getTableCellEditorComponent(JTable table, Object value, 
		 boolean isSelected, int r, int c) {		   
       this.editRow = r;
       // Columns can be reordered in the view, so the view index is converted before any model
       // call.
       this.editColumn = table.convertColumnIndexToModel(c);
       
       Converter converter = tableModel.getColumnInfo(editColumn);
       
       Object[] options = tableModel.getCellOptions(editRow, editColumn);
       
       if (options != null) {
          if (converter != null) {
             options = (Object[])convertValues(options, converter);
             value = converter.encode(value);
          }
          
          // The listener is detached while the model is swapped and the value selected, so
          // preparing the editor commits nothing; it is reattached before the combo is returned.
          removeComboListener(comboBox);
          
          comboBox.setModel(new DefaultComboBoxModel(options));
          comboBox.setSelectedItem(value);
          
          addComboListener(comboBox);
          
          return comboBox;

       } else
       {
          if (converter != null)
             value = converter.encode(value);
          
          // setText fires document events that would each commit, including one for the cleared
          // text. Detaching first avoids that, and the explicit commitEdit then runs once so the
          // text colour matches the starting value.
          removeTextListener(getTextField());
			 getTextField().setText( value != null ? value.toString() :  "" );
          addTextListener(getTextField());
          
          commitEdit();
          return getComponent();
       }
	 }
    
    public Object convertValues(Object[] values, Converter converter) {
       Object[] result = new Object[values.length];
      
        // Options are encoded the same way as the value, so setSelectedItem compares like with
        // like.
        for (int i=0; i<result.length; i++)
           result[i] = converter.encode(values[i]);
       
        return result;         
    }
    
    public JTextField getTextField() {
            return (JTextField)getComponent();
    }
      
    public EditableTableModel getTableModel() {
            return tableModel;
    }

	     static public Log getLog() { return log; }

}
