/*
 * Builds a panel for redundancy rows, with a button bar along the bottom and a table area in the
 * center. Subclasses place their own table and an optional bottom panel in that area. The
 * constructor creates every widget and calls initComponents to lay them out. setTableView and
 * addBottomPanel are called afterwards, once a subclass has its table ready. Only the Wizard
 * button is wired here; it forwards to the abstract launchWizard, and a subclass hooks up the
 * other buttons.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;

import lucent.util.ViewUtils;

public abstract class AbstractRedundancyDialog extends JPanel implements RedundancyTableView {
    private static final Log log = LogManager.getLogger("jaltatia.dm.redundancy.AbstractRedundancyDialog");
    /**
     * Set through setListener and stays null until that call.
     */
    public PanelListener controller;
    public BorderLayout mainLayout;
    public JPanel buttonPanel;
    public JButton wizardButton;
    public JButton insertButton;
    public JButton deleteButton;
    public JButton undoButton;
    public JButton applyButton;
    public JButton refreshButton;
    public GridLayout gridLayout;
    public JPanel tablePanel;
    public JScrollPane scrollPane;
    public BorderLayout tableLayout;
    public Border border;
    public EditableTable table;

    public AbstractRedundancyDialog() {
        controller = null;
        mainLayout = new BorderLayout();
        buttonPanel = null;
        wizardButton = new JButton("Wizard");
        insertButton = new JButton("Insert");
        deleteButton = new JButton("Delete");
        undoButton = new JButton("Undo");
        applyButton = new JButton("Apply");
        refreshButton = new JButton("Refresh");
        gridLayout = new GridLayout();
        tablePanel = new JPanel();
        scrollPane = new JScrollPane();
        tableLayout = new BorderLayout();
        // Placeholder table over an empty model; subclasses may replace this field before any
        // table is shown.
        table = new EditableTable(new ModelTable(), false);
        // If layout fails, the error is logged and the constructor returns, leaving a panel whose
        // widgets exist but may not all be placed.
        try {
            initComponents();
        } catch (Exception exception) {
            log.error("Failed jbInit();", exception);
            return;
        }
    }

    public void setListener(PanelListener panellistener) {
        controller = panellistener;
    }

    public JPanel getPanel() {
        return this;
    }

    public void refresh() {
    }

    public String getTitle() {
        return "Port Redundancy";
    }

    /**
     * Subclasses decide which row counts as current; getRow simply delegates here.
     */
    public abstract RedundancyRow getTableModel();

    // the row the chassis view shows
    public RedundancyRow getRow() {
        return getTableModel();
    }

    public void initComponents() throws Exception {
        // Empty border that pads three pixels on the right side only.
        border = BorderFactory.createEmptyBorder(0, 0, 0, 3);
        setLayout(mainLayout);
        wizardButton.addActionListener(new ActionListener() {

            private final AbstractRedundancyDialog owner;

            public void actionPerformed(ActionEvent e) {
                owner.launchWizard();
            }


            
            {
                owner = AbstractRedundancyDialog.this;
            }
        }
);
        wizardButton.setOpaque(false);
        insertButton.setOpaque(false);
        deleteButton.setOpaque(false);
        undoButton.setOpaque(false);
        applyButton.setOpaque(false);
        refreshButton.setOpaque(false);
        refreshButton.setToolTipText("Refresh The Table");
        applyButton.setToolTipText("Update Device");
        undoButton.setToolTipText("Undo");
        deleteButton.setToolTipText("Delete Selected Row(s)");
        insertButton.setToolTipText("Insert New Row");
        wizardButton.setToolTipText("Launch The Wizard");
        // Buttons are handed over in this order, from Refresh through Wizard.
        buttonPanel = ViewUtils.createButtonPanel(new JButton[] {
            refreshButton, applyButton, undoButton, deleteButton, insertButton, wizardButton
        });
        setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        table.setOpaque(false);
        tablePanel.setBorder(border);
        tablePanel.setOpaque(false);
        tablePanel.setLayout(tableLayout);
        // Buttons sit along the bottom edge and the table area takes the remaining space. The
        // scroll pane fills the table area's center, so a bottom panel can sit beneath it.
        add(buttonPanel, "South");
        add(tablePanel, "Center");
        tablePanel.add(scrollPane, "Center");
        // Mode 3 is JTable.AUTO_RESIZE_LAST_COLUMN, so width changes are taken up by the last
        // column.
        table.setAutoResizeMode(3);
    }

    public abstract void launchWizard();

    /**
     * Shows the given table in the scroll pane's viewport; a SortableTable also gets its
     * clear-selection-on-blank behaviour bound to this scroll pane.
     */
    public void setTableView(JTable jtable) {
        scrollPane.getViewport().add(jtable);
        if (jtable instanceof SortableTable) {
            ((SortableTable) jtable).setClearSelectionOnBlank(true, scrollPane);
        }
    }

    /**
     * Places the panel below the scroll pane; a null panel is ignored.
     */
    public void addBottomPanel(JPanel jpanel) {
        if (jpanel != null) {
            tablePanel.add(jpanel, "South");
        }
    }

}
