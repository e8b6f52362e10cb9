/*
 * Builds the trap managers view: a scroll pane holding an editable table in the center, a row of
 * five buttons along the south edge, and a table coordinator that drives those buttons. build
 * needs a non-null model and table. It creates the buttons before the controller and binds them
 * last, so bindButtons can hand them over and then let the controller update their state.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lucent.util.ViewUtils;

public class TrapManagersPanel {

    public TableOperationsCoordinator tableController = null;
    /**
     * Empty by default; nothing here assigns it, so getTitle returns "" unless set elsewhere.
     */
    public String title = "";

    public JButton refreshButton = null;
    public JButton applyButton = null;
    public JButton undoButton = null;
    public JButton deleteButton = null;
    public JButton insertButton = null;

    public JPanel panel = new JPanel();
    public JPanel buttonPanel = null;
    public JScrollPane scrollPane = null;

    public TrapManagersPanel() {
    }

    public void build(ManagerTableModel cxt, EditableTable table,
                      DmControllerView view) {

        // A null model or table fails before any component is created.
        if ((cxt == null) || (table == null)) {

            throw new NullPointerException();
        }

        scrollPane = new JScrollPane();
        scrollPane.getViewport().add(table, null);
        // The table asks for a 175x180 viewport, and column dragging is turned off.
        table.setPreferredScrollableViewportSize(new Dimension(175, 180));
        table.setClearSelectionOnBlank(true, scrollPane);
        table.sizeColumnsToFit(0);
        table.getTableHeader().setReorderingAllowed(false);

        panel.setLayout(new BorderLayout());
        panel.setOpaque(false);
        panel.add(scrollPane, BorderLayout.CENTER);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        createButtons();
        createController(cxt, table);
        bindButtons();
    }

    /**
     * Creates a TrapTableOperationsCoordinator over the model and table; getController returns
     * null until this has run.
     */
    public void createController(ManagerTableModel cxt, EditableTable table) {

        tableController = new TrapTableOperationsCoordinator(cxt, table);

    }

    /**
     * Buttons are created and placed in the order Refresh, Apply, Undo, Delete, Insert, and the
     * button row is added to the south edge.
     */
    public void createButtons() {

        /**
         * Create Manager Page Buttons
		 */
        refreshButton = new JButton("Refresh");
        applyButton = new JButton("Apply");
        undoButton = new JButton("Undo");
        deleteButton = new JButton("Delete");
        insertButton = new JButton("Insert");

        refreshButton.setToolTipText("Refresh The Table");
        applyButton.setToolTipText("Update Device");
        undoButton.setToolTipText("Undo");
        deleteButton.setToolTipText("Delete Selected Row(s)");
        insertButton.setToolTipText("Insert New Row");

        refreshButton.setOpaque(false);
        applyButton.setOpaque(false);
        undoButton.setOpaque(false);
        deleteButton.setOpaque(false);
        insertButton.setOpaque(false);

        buttonPanel = ViewUtils.createButtonPanel(new JButton[] {
                              refreshButton, applyButton, undoButton,
							   	deleteButton, insertButton});
        panel.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Without a controller the buttons stay unbound. Refresh becomes the controller's edit button,
     * Undo its revert button, Delete its remove button and Insert its add button; updateButtons
     * then sets their initial state.
     */
    public void bindButtons() {
        if (null == tableController) {
            return;
        }

        /**
         * Bind Components
		 */
        tableController.setEditButton(refreshButton);
        tableController.setApplyButton(applyButton);
        tableController.setRevertButton(undoButton);
        tableController.setRemoveButton(deleteButton);
        tableController.setAddButton(insertButton);
        tableController.updateButtons();
    }

    public JPanel getPanel() {

        return panel;
    }

    public String getTitle() {

        return title;
    }

    public TableOperationsCoordinator getController() {

        return tableController;
    }

    /**
     * Help id for the panel; null means the app's default is used.
     */
    public String getTitleKey() {
        return null;
    }
}
