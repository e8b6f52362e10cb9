/*
 * Labelled combo box panel that mirrors a view-model property. dispatch redraws the label, the
 * legal values, the selection and the enabled state. User input flows back through listeners: a
 * selection goes to getViewModel().setValue, and typed text goes to validateValue, which marks the
 * field dirty and colours it when canAccess rejects it. The listening flag is cleared during every
 * programmatic update so that those changes are not taken as user input.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LabeledComboBox extends BasePanel {

    public JComboBox comboBox;
    public JLabel label;
    public ToggleComboBoxUI comboUi;

    public JTextField editorField = null;

    /**
     * True while the typed text is rejected; a dirty field keeps the user's text across dispatch
     * calls.
     */
    public boolean dirty = false;
    public boolean displayValid = true;
    public boolean editable = false;

    public Color errorColor = new Color(255, 125, 125);

    public boolean listening = false;

    public static Object[] EMPTY_ITEMS = new Object[0];

    /**
     * Constructor - set editable to false (selection only)
     */
    public LabeledComboBox() {
        this(false);
    }

    /**
     * Constructor
     */
    public LabeledComboBox(boolean editable) {
        init(editable);
    }

    /**
     * Init Components
     */
    public void init(boolean editable) {
        // editable must be set before setComboBox, which reads it when making the box editable.
        this.editable = editable;
        setLayout(new GridLayout(1, 0));
        setOpaque(false);
        setLabel(new JLabel("Uninitialized"));
        setComboBox(new JComboBox());
        label.setOpaque(false);
        add(label);
        add(comboBox);
    }

    public synchronized void validateValue(Object anObject) {
        // Holds true when the field was clean before this check; updateState runs only when that
        // differs from the new validity, e.g. a clean field (true) whose text is now rejected
        // (false).
        boolean wasDirty = !isDirty();
        boolean valid = canAccess(anObject);
        setDirty(!valid);
        setDisplayValid(valid);
        if (wasDirty != valid) {
            getViewModel().updateState();

        }
    }

    public synchronized Object getValue() {
        return (comboBox.getSelectedItem() != null) ? comboBox.getSelectedItem() : editorField.getText();
    }

    public synchronized boolean isEditable() {
        return displayValid;
    }

    /**
     * Rejected text gets errorColor, and the field is made opaque only then, so that background is
     * painted only in the error case.
     */
    public synchronized void setDisplayValid(boolean aVaue) {
        editorField.setBackground(Color.white);
        if (aVaue == false) {
            editorField.setBackground(errorColor);
        }
        editorField.setOpaque(!aVaue);
        displayValid = aVaue;
    }

    public synchronized void setDirty(boolean aDirty) {
        this.dirty = aDirty;
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    public synchronized void setLabel(JLabel aLabel) {
        this.label = aLabel;
    }

    /**
     * The editor component must be a JTextField or the cast throws ClassCastException. The action
     * listener pushes getValue to the view model, and the document listener revalidates on every
     * insert, removal or attribute change, both only while listening is true.
     */
    public synchronized void setComboBox(JComboBox aComboBox) {
        listening = false;
        this.comboBox = aComboBox;
        comboUi = new ToggleComboBoxUI();
        comboBox.setUI(comboUi);
        comboUi.setArrowOpaque(false);
        comboBox.setOpaque(false);
        comboBox.setRenderer(new OpaqueComboBoxRenderer());
        comboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!listening) {
                    return;
                }
                getViewModel().setValue(getValue());
            }
        });
        comboBox.setEditable(editable);
        editorField =
            (JTextField) comboBox.getEditor().getEditorComponent();
        editorField.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(editorField.getText());
                }
            }
            public void insertUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(editorField.getText());
                }
            }
            public void removeUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(editorField.getText());
                }
            }
        });
    }

    public JComboBox getComboBox() {
        return comboBox;
    }

    public void setListening(boolean aListening) {
        this.listening = aListening;
    }

    /**
     * Requires a selected item; with none, toString is called on null.
     */
    public String getComboText() {
        return getComboBox().getSelectedItem().toString();
    }

    public String getLabelText() {
        return label.getText();
    }

    /**
     * Dispatch the component state.
     */
    public synchronized void dispatch(String aTitle, Object aDefaultValue, Object[] aLegalValues, boolean aReadOnly, boolean aDisabled, boolean isReset) {
        // Reset, read-only and disabled states drop any pending invalid entry so that the new
        // value is shown.
        if (isReset || aReadOnly || aDisabled) {
            setDirty(false);
        }
        // A dirty field keeps the user's text: it is only revalidated and nothing else is redrawn.
        if (isDirty()) {
            validateValue(editorField.getText());
            return;
        }
        // Caret and popup state are read here so they can be restored after the model is replaced.
        int oldPos = editorField.getCaretPosition();
        setListening(false);
        boolean dropDownVisible = comboBox.isPopupVisible() && !isReset;
        comboBox.setEnabled(true);
        label.setText(aTitle);
        label.setEnabled(true);
        if (aLegalValues == null) {
            aLegalValues = EMPTY_ITEMS;
        }
        String oldValue = editorField.getText();
        comboBox.setModel(new DefaultComboBoxModel(aLegalValues));
        // With no default, the panel title is selected instead.
        Object value = (aDefaultValue == null) ? getTitle() : aDefaultValue;
        comboBox.getModel().setSelectedItem(value);
        comboUi.setArrowEnabled(!aReadOnly);
        // The old caret is kept only when the text is unchanged; an unfocused field then has its
        // caret set to 0.
        if (value.equals(oldValue)) {
            editorField.setCaretPosition(oldPos);
        }
        if(!editorField.hasFocus()){
            editorField.setCaretPosition(0);
        }
        if (aDisabled) {
            label.setEnabled(false);
            comboBox.setEnabled(false);
        }
        if (dropDownVisible) {
            comboBox.showPopup();
        }
        label.setToolTipText(getLabelText());
        comboBox.setToolTipText(getComboText());
        // The invalid look appears only for an editable, writable, enabled box with a default,
        // when isLegal rejects the property's current value.
        setDisplayValid(!editable || (aDefaultValue == null) || aReadOnly || aDisabled || getViewModel().getProperty().isLegal(getViewModel().getProperty().getValue()));
        setListening(true);
    }
}
