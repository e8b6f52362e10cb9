/*
 * Builds a Swing configuration tab over a GeneralOptionsPage model, which is kept in the inherited
 * model field and cast back wherever page-specific calls are needed. The constructor runs
 * initialize, which creates the Refresh and Apply buttons, resets the model, wraps the model's
 * table in a TableOperationsCoordinator and registers the listeners. Refresh and Apply run reload
 * on a task through ViewUtils.runTask. Model change events and table model events recompute
 * whether Apply is enabled through applyChanges, which needs the model to report a change and pass
 * validate.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import lucent.util.ViewUtils;

public class GeneralOptionConfigTab extends ConfigForm2 {
    /**
     * Fixed logger category; the static getLog accessor hands it to the anonymous listener
     * classes.
     */
    private static final Log LOG = LogManager.getLogger(
                "jaltatia.config.form.GeneralOptionConfigTabFormDialog");

    /**
     * Handed to the coordinator as its add button in initialize and placed first in the button
     * bar.
     */
    public JButton addButton = new JButton("Add Option");
    /**
     * Handed to the coordinator as its remove button and placed last in the button bar.
     */
    public JButton deleteButton = new JButton("Delete Option");
    /**
     * Stays null until initialize creates it, which is why updateButtonStates checks it before
     * calling updateButtons.
     */
    public TableOperationsCoordinator rowRefresher = null;


    /**
     * Compared with ValueStore.getMode() of the selected row; a row whose mode equals MODE_INSERT
     * (1) changes how the Apply button is set.
     */
    private final int MODE_INSERT = 1;
    private final int MODE_UPDATE = 2;
    private final int MODE_DELETE = 3;
    private final int MODE_VIEW = 4;

    /**
     * The model is stored before initialize runs, and initialize casts it back to
     * GeneralOptionsPage, so any other ConfigFormModel2 would throw ClassCastException there.
     */
    public GeneralOptionConfigTab(GeneralOptionsPage model) {
        super();
        super.model = model;
        initialize(super.model);
    }

    public void initialize(ConfigFormModel2 model) {
        super.model = (GeneralOptionsPage) model;

        // createButtonBar must come after these assignments, or the bar would not hold these
        // button instances.
        refreshButton = new JButton("Refresh");
        applyButton = new JButton("Apply");

        refreshButton.setToolTipText("Refresh");
        applyButton.setToolTipText("Apply Changes");

        refreshButton.setOpaque(false);
        applyButton.setOpaque(false);

        createButtonBar();

        // Refresh reloads on a task tied to the tab panel; a failure shows an error dialog titled
        // with the model title and is logged.
        refreshButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ViewUtils.runTask(new Runnable() {
                    public void run() {
                        try {
                            reload();
                        } catch (Exception ex) {
                            ViewUtils.showMessage(getContentPanel(GeneralOptionConfigTab.this),
                                          ex.getMessage(),
                                          GeneralOptionConfigTab.this.getName(),
                                          JOptionPane.ERROR_MESSAGE);
                            getLog().error("Failed in: init ", ex);
                        }
                    }
                }, getInnerPanel(GeneralOptionConfigTab.this));
            }
        });

        // Starts disabled; updateButtonStates later enables it on every call.
        refreshButton.setEnabled(false);

        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ViewUtils.runTask(new Runnable() {
                    public void run() {
                        // The index is taken before apply and reload so the same position can be
                        // selected again afterwards; if row 2 was selected, row 2 is selected
                        // after reload.
                        int selected = rowRefresher.getTable().getSelectedRow();
                        // Apply runs before reload because reload calls model.resetAll(true)
                        // before reloading.
                        apply(true);

                        try {
                            reload();
                        } catch (Exception ex) {
                            ViewUtils.showMessage(getListPanel(GeneralOptionConfigTab.this),
                                      ex.getMessage(),
                                      GeneralOptionConfigTab.this.getName(),
                                      JOptionPane.ERROR_MESSAGE);
                            getLog().error("Failed in: init ", ex);
                        }

                        // restore the previous selection, if there was one
                        if (selected != -1) {
                            rowRefresher.getTable().setRowSelectionInterval(selected, selected);
                        }
                    }
                }, getDetailPanel(GeneralOptionConfigTab.this));

            }
        });

        applyButton.setEnabled(false);

        super.panel.setLayout(new BorderLayout());

        // Registered before model.reset so change events raised by the reset already update the
        // buttons.
        super.model.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent ev) {
                updateButtonStates();
            }
        });

        try {
            // A reset failure is only logged; building the tab goes on.
            super.model.reset();
        } catch (Exception ex) {
            LOG.error("Failed in: init ", ex);
        }

        updateButtonStates();

        deleteButton.setToolTipText("Delete Selected Row(s) in Option Table");
        addButton.setToolTipText("Insert New Row in Option Table");

        deleteButton.setOpaque(false);
        addButton.setOpaque(false);

        // Built after the reset, from the model's table model and its table.
        rowRefresher = createRowRefresher();

        // The Refresh button is given to the coordinator as its edit button, beside add and
        // remove.
        rowRefresher.setEditButton(refreshButton);
        rowRefresher.setAddButton(addButton);
        rowRefresher.setRemoveButton(deleteButton);

        addTableListeners();

        rowRefresher.updateButtons();

        setCallbackHandler();

        // Called again now that rowRefresher exists, so the coordinator's updateButtons also runs.
        updateButtonStates();

        try {
            // A failed first load is ignored, so the tab still appears.
            reload();
        } catch (Exception ex) {
        }
    }

    /**
     * Adds two listeners: one on the option table model for data changes, one on the table's
     * selection model.
     */
    public void addTableListeners() {
        /**
         * Listen to option table model changes.
         */
        ((GeneralOptionsPage)model).getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                boolean applyDef = false;

                // When column 1 of the selected row is being edited, the listener returns early;
                // editing column 1 of row 3 with row 3 selected skips the update, while editing
                // column 2 does not.
                int minRow = ((GeneralOptionsPage)model).getTable().getSelectedRow();

                if(((GeneralOptionsPage)getTableModel(GeneralOptionConfigTab.this)).getTable().getEditingColumn() == 1) {
                    if(((GeneralOptionsPage)getEditModel(GeneralOptionConfigTab.this)).getTable().getEditingRow() == minRow) {
                        return;
                    }
                }

                try {
                    // applyDef stays false if applyChanges throws; the exception is only printed.
                    applyDef = applyChanges();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // With no selected row, or a selected row not in insert mode, Apply follows
                // applyDef; a selected row in insert mode forces it off. getCommitButton and
                // getApplyButton both return applyButton.
                if(((ValueStore)((GeneralOptionsPage)getSourceModel(GeneralOptionConfigTab.this)).getTable().getSelectedObject()) == null)
                    getCommitButton(GeneralOptionConfigTab.this).setEnabled(applyDef);
                else if(((ValueStore)((GeneralOptionsPage)getSelectionModel2(GeneralOptionConfigTab.this)).getTable().getSelectedObject()).getMode() == MODE_INSERT) {
                    getApplyButton(GeneralOptionConfigTab.this).setEnabled(false);
                } else {
                    getCommitButton(GeneralOptionConfigTab.this).setEnabled(applyDef);
                }
            }
        });


        /**
         * Listen to option table selection changes.
         */
        ((GeneralOptionsPage)model).getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                int minRow = ((GeneralOptionsPage)getRowModel(GeneralOptionConfigTab.this)).getTable().getSelectedRow();

                // -1 means no row is selected, so there is nothing to read.
                if (minRow == -1) {
                    return;
                }

                String opValue = (String)((GeneralOptionsPage)getRowsModel(GeneralOptionConfigTab.this)).getTable().getValueAt(minRow, 3);
                Object opTypeObj = ((GeneralOptionsPage)getValueModel(GeneralOptionConfigTab.this)).getTable().getValueAt(minRow, 1);

                try {
                    // Numeric type codes are swapped for their ConfigLabels label; a null cell
                    // becomes "null" through String.valueOf, throws NumberFormatException and
                    // stays null.
                    opTypeObj = ConfigLabels.getValueLabel(new Integer(String.valueOf(opTypeObj)));
                } catch(NumberFormatException ex) {}

                if(((opTypeObj != null) && (opTypeObj.toString().equals(ConfigLabels.NONE_VALUE)))
                    || (opTypeObj == null)
                    || (opTypeObj.toString().equals(ConfigLabels.NONE_VALUE))) {
                } else if(opTypeObj.toString().equals(ConfigLabels.OTHER_VALUE)) {
                } else {
                }
            }
        });
    }

    public void setCallbackHandler() {
        // Exceptions passed to the pending task are printed and reported over the table as an
        // information dialog; any other value is printed to standard output. The predicate returns
        // false in both cases.
        rowRefresher.setPendingTask(new ObjectPredicate() {
            public boolean accepts(Object param) {
                if (param instanceof Exception) {
                    ((Exception)param).printStackTrace();

                    ViewUtils.showMessage(rowRefresher.getTable(),
                           "The operation could not be fully completed.",
                           "Message", JOptionPane.INFORMATION_MESSAGE);

                } else {
                    System.out.println(param);
                }

                return false;
            }
        });
    }

    public void createButtonBar() {
        // Button order is Add, Refresh, Apply, Delete; the panel is stored in the inherited
        // buttonPanel that getButtonBar returns.
        buttonPanel = ViewUtils.createButtonPanel(new JButton[] {addButton,  refreshButton, applyButton, deleteButton});
    }

    private TableOperationsCoordinator createRowRefresher(){
        return new TableOperationsCoordinator(((GeneralOptionsPage)model).getModel(),
                                              ((GeneralOptionsPage)model).getTable()) {
            // The row keys are not read; editing reloads the whole model through reloadFrom(null)
            // and shows a message if that fails.
            public void editRows(Vector rowKeys) {
                try {
                    getRefreshModel(GeneralOptionConfigTab.this).reloadFrom(null);
                } catch (Exception ex) {
                    ViewUtils.showMessage(getTable(),
                                  "Can not refresh data. Communication failed.",
                                  "Message",
                                  JOptionPane.INFORMATION_MESSAGE);
                }
            }

            /**
             * Specify which column is first editable
             */
            public int firstEditableColumn(int rowIndex) {
                // Column 1 is the first editable column for every row.
                return 1;
            }
        };
    }

    /**
     * Steps run in order: resetAll(true), doReload, then the form reload. Exceptions reach the
     * caller, and callers differ: Refresh and Apply show a dialog, refresh prints the trace,
     * initialize ignores it.
     */
    public void reload()   throws Exception {
        model.resetAll(true);
        model.doReload();
        super.reloadForm();
    }

    public void updateButtonStates() {
        int minRow = ((GeneralOptionsPage)model).getTable().getSelectedRow();

        // For a selected row in insert mode the Apply button is left as it is; otherwise it
        // follows applyChanges.
        if((((ValueStore)((GeneralOptionsPage)model).getTable().getSelectedObject()) != null)
                && (((ValueStore)((GeneralOptionsPage)model).getTable().getSelectedObject()).getMode() == MODE_INSERT)) {
            String opValue = (String)((GeneralOptionsPage)model).getTable().getValueAt(minRow, 3);
        } else {
            applyButton.setEnabled(applyChanges());
        }

        // Refresh is enabled here whatever the selection.
        refreshButton.setEnabled(true);
        if(rowRefresher != null)
            rowRefresher.updateButtons();

        if (minRow == -1) {
        } else {
            String opValue = (String)((GeneralOptionsPage)model).getTable().getValueAt(minRow, 3);

            // The condition holds only when column 3 equals ConfigLabels.DEFAULT_VALUE, since a
            // null value fails the second test.
            if(((opValue == null) || (opValue.equals(ConfigLabels.DEFAULT_VALUE))) && (opValue != null)) {
                 Object opTypeObj = ((GeneralOptionsPage)model).getTable().getValueAt(minRow, 1);

                try {
                    opTypeObj = ConfigLabels.getValueLabel(new Integer(opTypeObj.toString()));
                } catch(NumberFormatException ex) {}

                if(((opTypeObj != null) && (opTypeObj.toString().equals(ConfigLabels.NONE_VALUE)))
                    || (opTypeObj == null)
                    || (opTypeObj.toString().equals(ConfigLabels.NONE_VALUE))) {
                } else if(opTypeObj.toString().equals(ConfigLabels.OTHER_VALUE)) {
                } else {
                }
            }
        }
    }


    public void refresh() {
        // Runs reload as a task tied to the model's panel; errors are only printed.
        ViewUtils.runTask(new Runnable() {
            public void run() {
                try {
                    reload();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, model.getPanel());
    }

    public JPanel getButtonBar() {
        return buttonPanel;
    }

    public boolean applyChanges() {
        // An unchanged model returns false without validating; a changed one returns true only if
        // validate does not throw.
        if (!model.isChanged()) return false;

        try {
            model.validate();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The model title is the tab name and also the title of the error dialogs.
     */
    public String getName() {
        return model.getTitle();
    }

    /*
     * Static accessors used by the inner classes.
     */
    public static JPanel getContentPanel(GeneralOptionConfigTab parent) {
        // Every panel accessor below returns the same inherited panel field.
        return parent.panel;
    }

    public static Log getLog() {
        return LOG;
    }

    public static JPanel getInnerPanel(GeneralOptionConfigTab parent) {
        return parent.panel;
    }

    public static JPanel getListPanel(GeneralOptionConfigTab parent) {
        return parent.panel;
    }

    public static JPanel getDetailPanel(GeneralOptionConfigTab parent) {
        return parent.panel;
    }

    public static ConfigFormModel2 getModel(GeneralOptionConfigTab parent) {
        // Every model accessor below returns the same inherited model; callers cast it to
        // GeneralOptionsPage.
        return parent.model;
    }

    public static ConfigFormModel2 getTableModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getEditModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getSourceModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getSelectionModel2(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static JButton getApplyButton(GeneralOptionConfigTab parent) {
        return parent.applyButton;
    }

    public static JButton getCommitButton(GeneralOptionConfigTab parent) {
        // Returns the same applyButton as getApplyButton.
        return parent.applyButton;
    }

    public static ConfigFormModel2 getRowModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getRowsModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getValueModel(GeneralOptionConfigTab parent) {
        return parent.model;
    }

    public static ConfigFormModel2 getRefreshModel(GeneralOptionConfigTab parent) {
        // Used by the coordinator's editRows to reload the model.
        return parent.model;
    }

}
