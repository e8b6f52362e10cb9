/*
 * Editor panel of five priority checkboxes, Primary on its own above a titled row of High, Medium,
 * Normal and Low, that keeps the view model's value equal to the set of checked boxes. Every box
 * shares one action listener, so any user click rebuilds the whole selection with
 * getSelectedPriorities and sends it through getViewModel().setItemValue. dispatch goes the other
 * way: it enables only the allowed priorities, checks those that are enabled and present in the
 * incoming Vector, and then pushes the resulting selection back, so the model never keeps a value
 * that is not allowed.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class PriorityPanel extends BasePanel {

    public JPanel panel = new JPanel();

    public static final Dimension preferredSize = new Dimension(500, 80);
    /**
     * One listener for all five boxes; the event itself is not inspected, only the current box
     * states.
     */
    public ActionListener changeListener = new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
            onSelectionChanged(evt);
        }
    };

    /**
     * Layout of this panel; the priority row and the Primary box are placed in it by grid cell.
     */
    public GridBagLayout gridBag = new GridBagLayout();
    public JCheckBox primaryBox = new JCheckBox();
    public JPanel priorityPanel = new JPanel();
    public FlowLayout flowLayout = new FlowLayout();
    public JCheckBox highBox = new JCheckBox();
    public JCheckBox normalBox = new JCheckBox();
    public JCheckBox lowBox = new JCheckBox();
    public JCheckBox mediumBox = new JCheckBox();

    /**
     * Each component is made non-opaque so the parent's background shows through.
     */
    public PriorityPanel() {
        buildLayout();
        setOpaque(false);

        primaryBox.setOpaque(false);
        highBox.setOpaque(false);
        mediumBox.setOpaque(false);
        normalBox.setOpaque(false);
        lowBox.setOpaque(false);

        primaryBox.addActionListener(changeListener);
        highBox.addActionListener(changeListener);
        mediumBox.addActionListener(changeListener);
        normalBox.addActionListener(changeListener);
        lowBox.addActionListener(changeListener);
    }

    /**
     * The priority row is pinned at 96x40 through minimum, maximum and preferred sizes. It sits at
     * grid row 2, spanning 4 columns and 2 rows, with horizontal weight 1 and BOTH fill. Primary
     * sits alone at cell 0,0 with no fill. Glue between the boxes shares any spare width of the
     * BoxLayout row evenly.
     */
    private void buildLayout() {
        this.setLayout(gridBag);
        priorityPanel.setLayout(new BoxLayout(priorityPanel, BoxLayout.X_AXIS));
        priorityPanel.setBorder(
            BorderFactory.createTitledBorder("Priorities"));
        priorityPanel.setMaximumSize(new Dimension(96, 40));
        priorityPanel.setMinimumSize(new Dimension(96, 40));
        priorityPanel.setOpaque(false);
        priorityPanel.setPreferredSize(new Dimension(96, 40));
        highBox.setText("High");
        normalBox.setText("Normal");
        lowBox.setText("Low");
        mediumBox.setText("Medium");
        primaryBox.setText("Primary");


        this.add(priorityPanel,
                 new GridBagConstraints(0, 2, 4, 2, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        priorityPanel.add(highBox, null);
        priorityPanel.add(Box.createGlue());

        priorityPanel.add(mediumBox, null);
        priorityPanel.add(Box.createGlue());

        priorityPanel.add(normalBox, null);
        priorityPanel.add(Box.createGlue());

        priorityPanel.add(lowBox, null);


        this.add(primaryBox,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Sends the full current selection rather than the one box that changed.
     */
    public void onSelectionChanged(ActionEvent evt) {
        getViewModel().setItemValue(getSelectedPriorities());
    }

    /**
     * Order is always High, Medium, Normal, Low, Primary, whatever the click order; an empty
     * Vector means nothing is checked.
     */
    public Vector getSelectedPriorities() {
        Vector ans = new Vector();
        if(highBox.isSelected())
            ans.add(IntConstants.PRIORITY_HIGH);

        if(mediumBox.isSelected())
            ans.add(IntConstants.PRIORITY_MEDIUM);

        if(normalBox.isSelected())
            ans.add(IntConstants.PRIORITY_NORMAL);

        if(lowBox.isSelected())
            ans.add(IntConstants.PRIORITY_LOW);

        if(primaryBox.isSelected())
            ans.add(IntConstants.PRIORITY_PRIMARY);
        return ans;
    }

    /**
     * Enables only the allowed priorities, selects the given ones and
     * pushes the resulting selection back to the model.
     */
    public void dispatch(String property, Object value, Object[] allowed,
                         boolean multi, boolean notAllValid,
                         boolean fromNoResponse) {
        // A value that is not a Vector leaves every box and the model untouched.
        if (!(value instanceof Vector)) {
            return;
        }
        Vector selection = (Vector) value;
        // allowed must not be null; membership uses equals, so the IntConstants values must match
        // the elements of allowed.
        Vector allowedValues = new Vector(Arrays.asList(allowed));
        primaryBox.setEnabled(allowedValues.contains(IntConstants.PRIORITY_PRIMARY));
        highBox.setEnabled(allowedValues.contains(IntConstants.PRIORITY_HIGH));
        mediumBox.setEnabled(allowedValues.contains(IntConstants.PRIORITY_MEDIUM));
        normalBox.setEnabled(allowedValues.contains(IntConstants.PRIORITY_NORMAL));
        lowBox.setEnabled(allowedValues.contains(IntConstants.PRIORITY_LOW));

        // Enabling is set first so that a disallowed priority is also unchecked. Example: allowed
        // {HIGH, LOW} and value {HIGH, MEDIUM} leave High checked and Medium disabled and cleared,
        // so [HIGH] is sent to the model.
        primaryBox.setSelected(primaryBox.isEnabled() &&
                               selection.contains(IntConstants.PRIORITY_PRIMARY));
        highBox.setSelected(highBox.isEnabled() &&
                            selection.contains(IntConstants.PRIORITY_HIGH));
        mediumBox.setSelected(mediumBox.isEnabled() &&
                              selection.contains(IntConstants.PRIORITY_MEDIUM));
        normalBox.setSelected(normalBox.isEnabled() &&
                              selection.contains(IntConstants.PRIORITY_NORMAL));
        lowBox.setSelected(lowBox.isEnabled() &&
                           selection.contains(IntConstants.PRIORITY_LOW));
        // setSelected does not fire ActionEvents, so the listener never runs here and the
        // corrected selection has to be pushed explicitly.
        getViewModel().setItemValue(getSelectedPriorities());

    }


}
