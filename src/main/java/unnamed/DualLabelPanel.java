package unnamed;

import java.awt.GridLayout;

import javax.swing.JLabel;

/**
 * A form field shown as two labels: the title and the value (not editable here).
 */
public class DualLabelPanel extends BasePanel {

    public JLabel label = new JLabel("Uninitialized");
    public JLabel valueLabel = new JLabel();

    public DualLabelPanel() {
        setLayout(new GridLayout(1, 0));
        setOpaque(false);
        add(label);
        add(valueLabel);
    }

    public void dispatch(String aTitle, Object aValue, Object[] aLegalValues, boolean aReadOnly, boolean aDisabled, boolean isReset) {
        label.setText(aTitle);
        valueLabel.setText(aValue == null ? "" : aValue.toString());
        label.setEnabled(!aDisabled);
        valueLabel.setEnabled(!aDisabled);
    }
}
