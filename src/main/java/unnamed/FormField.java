package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.LogManager;

import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Associates an editor that manages some specific data item, a
 * {@link ValueConverter} that converts back and forth between the view
 * value and the model value, and the actual data item ({@link Property}).
 * <p>
 * {@link #setItemValue(Object)} converts an untyped view value to a model
 * value using {@link #parseValue(Object)} and assigns it to the property.
 * If the new value is different than the old value, the registered change
 * listeners are informed.
 */
public class FormField {

  // the standard label for the component in a form
  public String title;
  public Property item;

  // the edit control
  public BasePanel editor = null;

  // the logic that converts values back and forth between the driver and the view
  public ValueConverter converter = ValueConverter.DEFAULT;

  // anything that wants to be infomed of change events in the field
  public Vector listeners = new Vector();

  // whether the field must have a value
  public boolean required = false;

  /**
   * Stands in for a null item; it reports itself inactive, so pushValue always forces the editor
   * update for it.
   */
  public static Property DUMMY_ITEM = new ValueRow() {
      public String getId() { return "Dummy"; }
      public Object computeDefault() { return null; }
      public boolean isActive() { return false; }
    };
  /**
   * This constructs a view model for a form field.  A null item is
   * replaced by a dummy item; a null converter keeps the default one.
   */
  public FormField(String title, 
                   Property item, 
                   ValueConverter converter, 
                   BasePanel editor) {
    
    this.item = item;
    if (this.item == null) {
      LogManager.getDefaultLog().warn("item is null (for Field with title: " + 
                                      title + 
                                      ") !");
      this.item = DUMMY_ITEM;
    }
    this.title = title;
    if (converter != null) {
      this.converter = converter;
    }
    // With a null editor, setEditor must be called before validate or pushValue, which both use
    // the editor.
    if (editor != null) setEditor(editor);
  }
  public FormField(String title, Property item, BasePanel editor) {
      this(title, item, null, editor);
  }
  public void setEditor(BasePanel editor) {
      this.editor = editor;
      editor.setViewModel(this);
  }
  /**
   * Whether the item must have a value to pass validation.
   */
  public boolean isRequired() {
    return required;
}
  /**
   * Fails if the editor reports illegal input, or if the field is
   * required and the item has no value.
   */
  public void validate() throws Exception {
      if (!editor.isEditable()) {
        throw new Exception(getTitle() + " : Illegal Input");
      }
      if (isRequired() && getItem().getValue() == null) {
        throw new Exception(getTitle() + " : Missing Input");
      }
  }
  public void addChangeListener(ChangeListener l) {
      listeners.addElement(l);
  }
  public String getTitle() {
      return title;
  }
  public BasePanel getEditor() {
      return editor;
  }
  public Property getItem() {
      return item;
  }
  public Property getProperty() {
      return getItem();
  }
  // the editor's validity changed: listeners re-read the form state
  public void updateState() {
      fireChanged();
  }
  public boolean setValue(Object value) {
      return setItemValue(value);
  }
    // pushes the item's value and legal values to the editor; read-only
    // or inactive items always force the update
    public void pushValue(boolean force) {
      Object[] values = convertArray(item.getLegalValues());
      
      Object value = item.getValue();
      // A null value is passed on unformatted, since the INTEGER and LONG converters cannot format
      // null.
      if (value != null) {
          value = converter.format(item.getValue());
      }
      Configuration config = item.getConfiguration();
      // The item also counts as read-only whenever it has a configuration that reports itself
      // available.
      boolean readOnly = item.isReadOnly() || 
          (config != null && config.isAvailable());
      boolean inactive = !item.isActive();
      if (readOnly || inactive) force = true;
      
      editor.dispatch(getTitle(), value, values, readOnly, inactive, force);
    }
  public Object[] convertArray(Object[] values) {
      if (values == null) return null;
      // DEFAULT and TEXT are this same instance, so they also return the caller's array, not a
      // copy.
      if (converter == ValueConverter.IDENTITY) return values;
      Object[] out = new Object[values.length];
      for (int i = 0; i < out.length; i++) {
        out[i] = converter.format(values[i]);
      }
      return out;
  }
  public boolean setItemValue(Object value) {
    Object newValue = null;
    Object oldValue = item.getValue();
    boolean ok = true;
    // A value that fails to parse or is not legal clears the item instead of keeping the old
    // value.
    try {
        newValue = parseValue(value);
    }
    catch(Exception e) {
        item.clearValue();
        ok = false;
    }
    if (ok) {
        item.setValue(newValue);
    }
    // Compared after the set or clear, so listeners hear only of a real change; clearing an item
    // that was already null fires nothing.
    if (!sameValue(oldValue, item.getValue())) {
        fireChanged();
    }
    return ok;
  }
  public boolean sameValue(Object v1, Object v2) {
      return (v1 == v2) || v1 != null && v2 != null && v1.equals(v2);
  }

  public Object parseValue(Object value) throws Exception  {
      Object newValue = null;
      // Built up front so a converter failure and an illegal value report the same message; the
      // converter's own exception is dropped.
      Exception fx = new Exception("Illegal Value For " + 
                                   getTitle() + ": " + 
                                   value);
      try {
        newValue = converter.parse(value);
      }
      catch(Exception ex) {
        throw fx;
      }
      if (!item.isLegal(newValue)) throw fx;

      return newValue;
  }
  public void fireChanged() {
      // Listeners run later on the event thread, each with its own event, even when this is called
      // from another thread.
      SwingUtilities.invokeLater(new Runnable() {
          public void run() { 
            for (int i = 0; i < listeners.size(); i++) {
              ((ChangeListener)listeners.elementAt(i)).
                  stateChanged(new ChangeEvent(FormField.this));
            }
          }
        });
  }
}
