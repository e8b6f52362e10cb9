/*
 * Coordinates edit, add, delete and apply for a trap-manager panel that has two tabs: tab 0 works
 * on the poller's table and model, and the other tab works on the panel's main trap table and
 * model. getTable, getModel, getItemAt and canAdd all choose their target from the selected tab
 * index. canApply compares the panel's trap checkboxes with the model flags and checks modified
 * rows, calling the tables' initialize, to decide whether Apply is allowed. doApply copies the
 * checkbox states into the model, saves them, applies the poller's changes, reloads the main
 * model's modified rows and shows the errors collected in the TrapErrorCollector that
 * createErrorHandler supplies.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class TrapManagerModel extends TrapTableOperationsCoordinator {
    /**
     * The owning panel, reached through its static getModel, getTable and getPoller accessors.
     */
    private final SnmpV3TrapManagersPanelImpl outer;
    public TrapManagerModel(final SnmpV3TrapManagersPanelImpl outer, final ManagerTableModel context, final EditableTable table) {
        super(context, table);

        this.outer = outer;
    }

    public boolean canDeleteRows(final Vector v) {
        // Any DefaultedTable element in the selection vetoes deletion before the parent's check
        // runs; for example, [row, DefaultedTable] gives false.
        boolean ok = true;
        for (int i = 0; i < v.size(); i++) {
            if ((v.elementAt(i) instanceof DefaultedTable)) {
                ok = false;
                break;
            }
        }

        if (ok) {
            return super.canDeleteRows(v);
        } else {
            return false;
        }
    }

    public boolean canApply(final Vector v) {
        boolean hasChanged = false;

        // Each flag compares a checkbox with the matching model value; the two extended flags
        // count only when the model hasExtendedTraps, and are false otherwise.
        boolean isTrapEnableChanged = (((SnmpV3TrapManagersPanel) outer).frameRelayTrapBox.isSelected() != SnmpV3TrapManagersPanelImpl.getModel(outer).isTrapEnabled());
        boolean isSecondaryChanged = (((SnmpV3TrapManagersPanel) outer).snmpAuthFailureTrapBox.isSelected() != SnmpV3TrapManagersPanelImpl.getModel(outer).isSecondaryEnabled());
        boolean isExtendedTrapChanged = (SnmpV3TrapManagersPanelImpl.getModel(outer).hasExtendedTraps() ? (outer.rtpQosTrapBox.isSelected() != SnmpV3TrapManagersPanelImpl.getModel(outer).isExtendedTrapEnabled()) : false);
        boolean isExtendedActiveChanged = (SnmpV3TrapManagersPanelImpl.getModel(outer).hasExtendedTraps() ? (outer.rtpQosFaultTrapBox.isSelected() != SnmpV3TrapManagersPanelImpl.getModel(outer).isExtendedActive()) : false);
        if (isTrapEnableChanged || isSecondaryChanged || isExtendedTrapChanged || isExtendedActiveChanged) {
            hasChanged = true;
        }

        // With modified main rows, the main table's initialize must succeed first; then an absent
        // or unmodified poller gives true, and otherwise the poller table's initialize result is
        // returned. The checkbox comparison is not consulted here.
        if (SnmpV3TrapManagersPanelImpl.getModel(outer).hasModifiedRows()) {
            if (!SnmpV3TrapManagersPanelImpl.getTable(outer).initialize()) {
                return false;
            } else {
                if (SnmpV3TrapManagersPanelImpl.getPoller(outer) == null) {
                    return true;
                } else if (!SnmpV3TrapManagersPanelImpl.getPoller(outer).getModel().hasModifiedRows()) {
                    return true;
                } else {
                    return SnmpV3TrapManagersPanelImpl.getPoller(outer).getTable().initialize();
                }
            }
        } else {
            // Without modified main rows, the checkbox changes decide, unless the poller has
            // modified rows, in which case its table's initialize decides.
            if (SnmpV3TrapManagersPanelImpl.getPoller(outer) == null) {
                return hasChanged;
            } else if (!SnmpV3TrapManagersPanelImpl.getPoller(outer).getModel().hasModifiedRows()) {
                return hasChanged;
            } else {
                return SnmpV3TrapManagersPanelImpl.getPoller(outer).getTable().initialize();
            }
        }

    }

    public EditableTable getTable() {
        if (((SnmpV3TrapManagersPanel) outer).tabbedPane.getSelectedIndex() == 0) {
            return SnmpV3TrapManagersPanelImpl.getPoller(outer).getTable();
        } else {
            return SnmpV3TrapManagersPanelImpl.getTable(outer);
        }
    }

    public EditableTableModel getModel() {
        if (((SnmpV3TrapManagersPanel) outer).tabbedPane.getSelectedIndex() == 0) {
            return SnmpV3TrapManagersPanelImpl.getPoller(outer).getModel();
        } else {
            return SnmpV3TrapManagersPanelImpl.getModel(outer);
        }
    }

    public boolean canAdd(final Vector vector) {
        int currentCount = getModel().getRowCount();
        if (((SnmpV3TrapManagersPanel) outer).tabbedPane.getSelectedIndex() == 0) {
            // Tab 0 accepts new rows while it has fewer than 10 (at most 10), the other tab while
            // it has fewer than 9 (at most 9); for example, 9 rows on the main tab gives false.
            return currentCount < 10;
        } else {
            return currentCount < 9;
        }
    }

    public void editRows(final Vector v) {
        // Runs a TrapManagerLoader for this coordinator through ViewUtils.execute against the
        // current tab's table, then refreshes the buttons.
        ViewUtils.execute(new TrapManagerLoader(this), getTable());

        updateButtons();
    }

    public Object getItemAt(final int index) {
        if (((SnmpV3TrapManagersPanel) outer).tabbedPane.getSelectedIndex() == 0) {
            return SnmpV3TrapManagersPanelImpl.getPoller(outer).createRow(index);
        } else {
            // On the main tab, the new row gets an empty first argument and all eight flags set to
            // true, and index is not used.
            return ((StackTrapManagersTableModel)getModel()).createRow("", true, true, true, true, true, true, true, true);
        }
    }

    public void applyChanges(final Vector v, final ObjectPredicate errors) {
        super.applyChanges(v, errors);

        // Reloads through editRows after the parent has applied the changes.
        editRows(v);
    }

    public void doApply(final Vector v, final ObjectPredicate errors) {
        ((TrapErrorCollector)errors).clear();

        // The checkbox states are written into the model before the save calls below.
        SnmpV3TrapManagersPanelImpl.getModel(outer).setTrapEnabled(((SnmpV3TrapManagersPanel) outer).frameRelayTrapBox.isSelected());
        SnmpV3TrapManagersPanelImpl.getModel(outer).setSecondaryEnabled(((SnmpV3TrapManagersPanel) outer).snmpAuthFailureTrapBox.isSelected());
        if (SnmpV3TrapManagersPanelImpl.getModel(outer).hasExtendedTraps()) {
            SnmpV3TrapManagersPanelImpl.getModel(outer).setExtendedTrapEnabled(outer.rtpQosTrapBox.isSelected());
            SnmpV3TrapManagersPanelImpl.getModel(outer).setExtendedActive(outer.rtpQosFaultTrapBox.isSelected());
        }
        // Each save has its own try, so a failed save is logged and shown while the next save is
        // still attempted; the two extended saves share one try, so a failure in saveExtendedTrap
        // skips saveExtendedEnable.
        try {
            SnmpV3TrapManagersPanelImpl.getModel(outer).saveTrapEnable();
        } catch (SnmpException e) {
            SnmpV3TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanel ", e);
            ViewUtils.showMessage(((SnmpV3TrapManagersPanel) outer).tabbedPane, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        try {
            SnmpV3TrapManagersPanelImpl.getModel(outer).saveSecondaryEnable();
        } catch (SnmpException e) {
            SnmpV3TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanel ", e);
            ViewUtils.showMessage(((SnmpV3TrapManagersPanel) outer).tabbedPane, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        try {
            if (SnmpV3TrapManagersPanelImpl.getModel(outer).hasExtendedTraps()) {
                SnmpV3TrapManagersPanelImpl.getModel(outer).saveExtendedTrap();
                SnmpV3TrapManagersPanelImpl.getModel(outer).saveExtendedEnable();
            }
        } catch (SnmpException e) {
            SnmpV3TrapManagersPanel.getLog().error("Failed in: createStackTrapManagerPanel ", e);
            ViewUtils.showMessage(((SnmpV3TrapManagersPanel) outer).tabbedPane, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }

        //save table info:
        if (SnmpV3TrapManagersPanelImpl.getPoller(outer) != null && SnmpV3TrapManagersPanelImpl.getPoller(outer).isChanged()) {
            // A ModelException shows its message and returns early, which skips the reload, the
            // button update and the error display; any other exception is only logged, and the
            // method continues.
            try {
                errors.accepts(SnmpV3TrapManagersPanelImpl.getPoller(outer).doApply());
            } catch (ModelException e) {
                String message = e.getMessage();
                ViewUtils.showMessage(((SnmpV3TrapManagersPanel) outer).tabbedPane, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (Exception ex) {
                SnmpV3TrapManagersPanel.getLog().error("FFailed apply changes for model (selected index is: " + ((SnmpV3TrapManagersPanel) outer).tabbedPane.getSelectedIndex() + ")...");
            }
        }

        if (SnmpV3TrapManagersPanelImpl.getModel(outer).hasModifiedRows()) {
            // The reload runs between beginUpdate and endUpdate on the main table.
            SnmpV3TrapManagersPanelImpl.getTable(outer).beginUpdate();
            SnmpV3TrapManagersPanelImpl.getModel(outer).reload(errors, true);
            SnmpV3TrapManagersPanelImpl.getTable(outer).endUpdate();
        }

        updateButtons();

        ((TrapErrorCollector)errors).showErrors(((SnmpV3TrapManagersPanel) outer).tabbedPane);
    }

    public ObjectPredicate createErrorHandler() {
        // doApply casts its predicate to TrapErrorCollector, so the handler it receives must come
        // from here.
        return new TrapErrorCollector();
    }

    public static SnmpV3TrapManagersPanelImpl getPanel(final TrapManagerModel model) {
        return model.outer;
    }
}
