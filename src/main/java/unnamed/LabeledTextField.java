/*
 * Labelled text field panel with the same flow as the combo box panel. dispatch writes the title,
 * value, read-only and enabled state. Each document change by the user goes through validateValue,
 * which flags the field dirty and colours it when canAccess refuses the text, and tells the view
 * model when validity flips. listening is off while dispatch changes the text, so its own edits
 * are not validated.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Highlighter;

public class LabeledTextField extends BasePanel {

    public JTextField textField;
    public JLabel label;

    public boolean listening = true;
    public boolean dirty = false;
    public boolean displayValid = true;

    public Color errorColor = new Color(255, 125, 125);

    /**
     * Saved when the field is installed so that a read-only dispatch can remove the border and
     * highlighter and a later writable dispatch can restore them.
     */
    public Highlighter defaultHighlighter = null;
    public Border defaultBorder = null;



    public LabeledTextField() {
        initComponents();
    }


    /**
     * Init Components
     */
    public void initComponents() {
        setLabel(new JLabel("Uninitialized"));
        setTextField(new JTextField());
        setLayout(new GridLayout(1, 0));
        setOpaque(false);
        label.setOpaque(false);
        add(label);
        add(textField);
    }

    public synchronized void setLabel(JLabel aLabel) {
        this.label = aLabel;
    }

    public synchronized void setTextField(JTextField aTextField) {
        this.textField = aTextField;
        defaultHighlighter = textField.getHighlighter();
        defaultBorder = textField.getBorder();
        textField.getDocument().addDocumentListener(new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(getValue());
                }
            }

            public void insertUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(getValue());
                }
            }

            public void removeUpdate(DocumentEvent e) {
                if (listening) {
                    validateValue(getValue());
                }
            }

        });
    }

    public void setListening(boolean aListening) {
        this.listening = aListening;
    }

    public synchronized void validateValue(Object anObject) {
        // True when the field was clean before; updateState runs only if validity changed, e.g.
        // clean before and now rejected.
        boolean wasValid = !isDirty();
        boolean valid = canAccess(anObject);
        setDirty(!valid);
        setDisplayValid(valid);
        if (wasValid != valid) {
            getViewModel().updateState();
        }
    }

    public synchronized Object getValue() {
        return textField.getText();
    }


    public synchronized void setDirty(boolean aDirty) {
        this.dirty = aDirty;
    }

    public synchronized boolean isDirty() {
        return dirty;
    }

    public synchronized boolean isEditable() {
        return displayValid;
    }

    /**
     * Opaque only while invalid, so the error background is painted; a valid field lets its
     * container show through.
     */
    public void setDisplayValid(boolean aVaue) {
        textField.setBackground(Color.white);
        if (aVaue == false) {
            textField.setBackground(errorColor);
        }
        textField.setOpaque(!aVaue);
        displayValid = aVaue;
    }

    public String getFieldText() {
        return textField.getText();
    }

    public String getLabelText() {
        return label.getText();
    }


    public synchronized void dispatch(String aTitle, Object aDefaultValue, Object[] aLegalValues, boolean aReadOnly, boolean aDisabled, boolean isReset) {
        if (isReset || aReadOnly || aDisabled) {
            setDirty(false);
        }
        // Pending invalid text stays on screen and is only revalidated; reset, read-only or
        // disabled clear the flag first.
        if (isDirty()) {
            validateValue(getValue());
            return;
        }
        setListening(false);
        Object value = aDefaultValue;
        label.setText(aTitle);
        label.setEnabled(true);
        textField.setEnabled(true);

        if (value == null) {
                value = getTitle();
            }
        textField.setEditable(!aReadOnly);
        textField.setBorder((aReadOnly) ? null : defaultBorder);
        textField.setHighlighter((aReadOnly) ? null : defaultHighlighter);
        // The text is replaced only when it differs, which keeps the caret and avoids a needless
        // document change.
        if(!value.toString().equals(textField.getText()))
            textField.setText(value.toString());
        // An unfocused field gets its caret at the end of the text; a focused one keeps the user's
        // caret.
        if(!textField.hasFocus())
            textField.setCaretPosition(textField.getText().length());
        if (aDisabled) {
            label.setEnabled(false);
            textField.setEnabled(false);
        }
        label.setToolTipText(getLabelText());
        textField.setToolTipText(getFieldText());
        // The field is shown as rejected only when it is enabled, writable and has a default, and
        // isLegal refuses the property's current value.
        setDisplayValid((aDefaultValue == null) || aReadOnly || aDisabled || getViewModel().getProperty().isLegal(getViewModel().getProperty().getValue()));
        setListening(true);
    }

}
