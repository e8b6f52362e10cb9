/*
 * A JTable over a SortableTableModel that sorts when a header is clicked, keeps the selected row
 * objects across the sort, and shows cell contents as tooltips. initialize() hooks the header
 * click listener and header renderers, and tableChanged re-applies the renderers (and optional
 * header fitting) whenever an event reports first row -1. Selection survives a sort because
 * saveSelection stores row objects, not indices, and restoreSelection maps them back with
 * indexOfRow after toggleSortColumn. Tooltips go through three steps: getToolTipText sets the
 * panel on the shared PanelToolTip, createToolTip returns it, and getToolTipLocation moves it only
 * when the hovered cell changes.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.table.edit.EditableRowStateColumn;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import lucent.util.ViewUtils;

/**
 * A table backed by a SortableTableModel. Clicking a column header sorts on that column,
 * and cells show their contents as tooltips.
 */
public class SortableTable extends JTable {
    private static final Log log = LogManager.getLogger("jaltatia.table.SortableTable");

    /**
     * Methods test getModel() but then call through this field, so the two must match; setModel
     * only updates it when the new model is a SortableTableModel.
     */
    public SortableTableModel model;

    //if true, retains the selection when sorting
    public boolean preserveSelection = true;

    // If this is true, the tooltip is repositioned for each cell rather than only for each row
    public boolean columnSensitiveTips;

    // If this is true, then when the table changes, resize columns to their header size
    public boolean fitToHeader;

    // If this is true, the selection is cleared when user clicks a blank space.
    public boolean clearSelectionOnBlank;

    public int lastRowIndex;

    /**
     * Row of the last positioned tooltip, used with lastToolTipColumn to decide whether the tip
     * should move; both start at 0.
     */
    public int lastToolTipRow;

    public int lastToolTipColumn;

    /**
     * When true, auto-resize is off and getScrollableTracksViewportWidth returns false, so the
     * table keeps its column widths and can scroll horizontally.
     */
    public boolean columnWidthsFixed;

    // Set to true when a property of one of the columns changes.
    public boolean columnsChanged;

    /**
     * Row objects captured by saveSelection; it is cleared on each save and read back by
     * restoreSelection.
     */
    public Vector savedSelection = new Vector();

    /**
     * One tooltip instance is reused for every tip, and getToolTipText swaps its panel before it
     * is shown.
     */
    public PanelToolTip toolTip = new PanelToolTip();

    public Hashtable iconCache = new Hashtable();

    public HeaderCallback headerCallback = new HeaderCallback() {
    };

    // When set, setModel() reinitializes the header for the new model
    private boolean modelAttached;

    /**
     * JTable's constructor calls the overridden setModel before this class's field initializers
     * run, so modelAttached is still false and initialize() is skipped there; it runs here once
     * headerClickListener exists.
     */
    public SortableTable(SortableTableModel model) {
        super(model);
        this.model = model;
        modelAttached = true;
        fitToHeader = false;
        initialize();
    }

    public SortableTable(SortableTableModel model, boolean fitToHeader) {
        super(model);
        this.model = model;
        modelAttached = true;
        this.fitToHeader = fitToHeader;
        initialize();
    }

    /**
     * No initialize() here; because modelAttached is set, a later setModel with a
     * SortableTableModel does the setup.
     */
    public SortableTable() {
        modelAttached = true;
    }

    /**
     * After initialize(), the structure-changed event reaches tableChanged with first row -1, so
     * columns are rebuilt and header renderers applied to them.
     */
    public void setModel(TableModel tablemodel) {
        super.setModel(tablemodel);
        if (tablemodel instanceof SortableTableModel) {
            model = (SortableTableModel) tablemodel;
            if (modelAttached) {
                initialize();
            }
            model.fireTableStructureChanged();
        }
    }
    
    /**
     * Listeners are only added when flag is true, and each true call adds another pair; a later
     * false call leaves them in place but they stop acting because they check the field. The
     * scroll-pane listener handles presses below the rows, and the table listener handles presses
     * right of the last column.
     */
    public void setClearSelectionOnBlank(boolean flag, JScrollPane scrollpane) {
        clearSelectionOnBlank = flag;
        if (!flag) {
            return;
        }
        scrollpane.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent mouseevent) {
                if (!clearSelectionOnBlank) {
                    return;
                }
                if (rowAtPoint(mouseevent.getPoint()) == -1) {
                    clearSelection();
                    requestFocus();
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent mouseevent) {
                if (!clearSelectionOnBlank) {
                    return;
                }
                if (columnAtPoint(mouseevent.getPoint()) == -1) {
                    clearSelection();
                }
            }
        });
    }

    /**
     * Header x is turned into a view column and then a model index, because sorting works on model
     * columns and the two differ once columns are moved.
     */
    public MouseListener headerClickListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent mouseevent) {
            TableColumnModel tablecolumnmodel = getColumnModel();
            int i = tablecolumnmodel.getColumnIndexAtX(mouseevent.getX());
            int j = convertColumnIndexToModel(i);
            sortOnHeaderClick(j, mouseevent);
        }
    };

    public void onPopupTrigger(MouseEvent mouseevent) {
    }

    public boolean sortable = true;

    public void setSortable(boolean flag) {
        sortable = flag;
    }

    public void setSortingEnabled(boolean flag) {
        setSortable(flag);
    }

    public void attachTo(boolean flag, JScrollPane scrollpane) {
        setClearSelectionOnBlank(flag, scrollpane);
    }

    public void setScrollable(boolean flag) {
        setAutoResizeMode(flag ? AUTO_RESIZE_OFF : AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    }

    /**
     * Modifier bit 4 matches InputEvent.BUTTON3_MASK, so a right-button click goes to
     * onPopupTrigger instead of sorting. Editing is cancelled first so an open editor is not left
     * on a row that moves.
     */
    public void sortOnHeaderClick(int i, MouseEvent mouseevent) {
        if ((mouseevent.getModifiers() & 4) != 0) {
            onPopupTrigger(mouseevent);
            return;
        }
        if (!sortable || !(getModel() instanceof SortableTableModel)) {
            return;
        }
        editingCanceled(null);
        if (!preserveSelection) {
            model.toggleSortColumn(i);
        } else {
            saveSelection();
            model.toggleSortColumn(i);
            restoreSelection();
        }

        if (getTableHeader() != null) {
            getTableHeader().repaint();
        }
    }

    /**
     * The listener is removed before it is added, so calling this from both a constructor and
     * setModel does not register it twice. Column reordering is turned off here.
     */
    private void initialize() {
        setToolTipsEnabled(true);
        JTableHeader tableheader = getTableHeader();
        if (tableheader == null) {
            return;
        }
        tableheader.removeMouseListener(headerClickListener);
        tableheader.addMouseListener(headerClickListener);
        tableheader.setReorderingAllowed(false);
        applyHeaderRenderers();

        if (isFitToHeader()) {
            fitColumnsToHeader();
        }
    }

    /**
     * Returns null when the model is not sortable. Null row objects are skipped, so the result can
     * be shorter than the selection.
     */
    public synchronized Vector getSelectedObjects() {
        if (!(getModel() instanceof SortableTableModel)) {
            return null;
        }
        int selectedRows[] = getSelectedRows();
        Vector vector = new Vector();
        for (int i = 0; i < selectedRows.length; i++) {
            Object obj = model.getRowObject(selectedRows[i]);
            if (obj == null) {
                if (log.isDebugEnabled())
                    log.debug("!!!!!!! row is null");
                continue;
            }
            vector.add(obj);
        }

        return vector;
    }

    public Vector getSelectedRowObjects() {
        return getSelectedObjects();
    }

    public synchronized Object getSelectedObject() {
        if (!(getModel() instanceof SortableTableModel)) {
            return null;
        }
        int i = getSelectedRow();
        if (i == -1) {
            return null;
        } else {
            return model.getRowObject(i);
        }
    }

    /**
     * First row -1 is the header-row marker sent on structure changes; JTable may rebuild its
     * TableColumns then, and the new columns have no header renderer, so renderers are applied
     * again.
     */
    public void tableChanged(TableModelEvent tablemodelevent) {
        super.tableChanged(tablemodelevent);
        if (tablemodelevent.getFirstRow() == -1) {
            applyHeaderRenderers();
            
            if (isFitToHeader()) {
                fitColumnsToHeader();
            }
        }
    }

    public boolean isFitToHeader() {
        return fitToHeader;
    }

    public void setFitToHeader(boolean flag) {
        fitToHeader = flag;
        if (flag) {
            fitColumnsToHeader();
        }
    }

    /**
     * A single RowStateRenderer is shared by every column header. The listener marks
     * columnsChanged when any column property, such as width, changes.
     */
    public void applyHeaderRenderers() {
        if (!(getModel() instanceof SortableTableModel)) {
            return;
        }
        if (log.isDebugEnabled())
            log.debug("applyingRenderers...");
        PropertyChangeListener propertychangelistener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent propertychangeevent) {
                columnsChanged = true;
            }
        };
        int i = getColumnCount();
        RowStateRenderer rowstaterenderer = new RowStateRenderer(model, buildIconMap());

        for (int j = 0; j < i; j++) {
            TableColumn tablecolumn = getColumnModel().getColumn(j);
            tablecolumn.setHeaderRenderer(rowstaterenderer);
            tablecolumn.addPropertyChangeListener(propertychangelistener);
        }

    }

    /**
     * Keys are column descriptions, each mapped to an icon loaded through ViewUtils; columns with
     * a null description get no entry.
     */
    public Map buildIconMap() {
        if (!(getModel() instanceof SortableTableModel))
            return null;
        Map map = new Hashtable();
        SortableTableModel sortabletablemodel = (SortableTableModel) getModel();
        for (int i = 0; i < sortabletablemodel.getColumnCount(); i++) {
            String s = sortabletablemodel.getColumn(i).getDescription();
            if (s == null)
                continue;
            map.put(s, new ImageIcon(ViewUtils.getIconResource(s)));
        }

        return map;
    }

    /**
     * Any non-null tooltip text registers the table with ToolTipManager so
     * getToolTipText(MouseEvent) is asked per cell; null unregisters it.
     */
    public void setToolTipsEnabled(boolean flag) {
        setToolTipText(flag ? "" : null);
    }

    /**
     * Mode 0 is AUTO_RESIZE_OFF and 2 is AUTO_RESIZE_SUBSEQUENT_COLUMNS.
     */
    public void setColumnWidthsFixed(boolean flag) {
        columnWidthsFixed = flag;
        if (flag) {
            setAutoResizeMode(0);
        } else {
            setAutoResizeMode(2);
        }
    }

    public boolean getScrollableTracksViewportWidth() {
        return !columnWidthsFixed;
    }

    public void saveSelection() {
        if (!(getModel() instanceof SortableTableModel)) {
            return;
        }
        savedSelection.clear();
        int selectedRows[] = getSelectedRows();
        for (int i = 0; i < selectedRows.length; i++) {
            savedSelection.add(model.getRowObject(selectedRows[i]));
        }
    }

    /**
     * Each saved object is looked up in the re-sorted model; for example, an object that was
     * selected at row 5 and sorts to row 1 leaves row 1 selected.
     */
    public void restoreSelection() {
        if (!(getModel() instanceof SortableTableModel)) {
            return;
        }
        clearSelection();
        for (int i = 0; i < savedSelection.size(); i++) {
            int j = model.indexOfRow(savedSelection.get(i));
            selectionModel.addSelectionInterval(j, j);
        }

        repaint();
    }

    /**
     * The row can be -1 when the pointer is below the last row. A null return for a column outside
     * the table hides the tip. Otherwise the cell's panel, if any, becomes the tip's content, and
     * plain cell text is the fallback.
     */
    public String getToolTipText(MouseEvent mouseevent) {
        if (!(getModel() instanceof SortableTableModel)) {
            return super.getToolTipText(mouseevent);
        }
        int i = rowAtPoint(mouseevent.getPoint());
        int j = convertColumnIndexToModel(columnAtPoint(mouseevent.getPoint()));
        if (j < 0) {
            return null;
        }
        JPanel jpanel = null;

        jpanel = model.getCellComponent(i, j);
        toolTip.setPanel(jpanel);

        if (jpanel == null) {
            return model.getCellText(i, j);
        }
        return jpanel.toString();
    }

    public JToolTip createToolTip() {
        return toolTip;
    }

    /**
     * Negative row or column is clamped to 0. Returning null while on the same cell (or the same
     * row when columnSensitiveTips is false) leaves placement to ToolTipManager. Otherwise the tip
     * is centered under the cell: a cell at x=100, y=40, 80 wide and 16 high gives (140, 56).
     */
    public Point getToolTipLocation(MouseEvent mouseevent) {
        Point point = mouseevent.getPoint();
        int i = rowAtPoint(point);
        int j = columnAtPoint(point);
        if (i < 0)
            i = 0;
        if (j < 0)
            j = 0;
        if (lastToolTipRow == i && (lastToolTipColumn == j || !columnSensitiveTips)) {
            lastToolTipRow = i;
            lastToolTipColumn = j;
            return null;
        }
        Rectangle rectangle = getCellRect(i, j, false);
        int x = (int) rectangle.getLocation().getX();
        int y = (int) rectangle.getLocation().getY();
        int tipX = (int) ((double) x + rectangle.getWidth() / 2D);
        int tipY = (int) ((double) y + rectangle.getHeight());
        lastToolTipRow = i;
        lastToolTipColumn = j;
        return new Point(tipX, tipY);
    }

    /**
     * Min, preferred and max widths come from the header renderer's component for each column, so
     * this relies on applyHeaderRenderers having set one. Min width is only applied to
     * EditableRowStateColumn columns, and max width stops any column growing beyond its header.
     */
    public void fitColumnsToHeader() {
        if (log.isDebugEnabled()) {
            log.debug("Resizing Columns to fit header...");
        }
        int i = getColumnCount();
        for (int j = 0; j < i; j++) {
            TableColumn tablecolumn = getColumnModel().getColumn(j);
            int minWidth = tablecolumn.getHeaderRenderer().getTableCellRendererComponent(this, tablecolumn.getHeaderValue(), false, false, 0, j).getMinimumSize().width;
            int preferredWidth = tablecolumn.getHeaderRenderer().getTableCellRendererComponent(this, tablecolumn.getHeaderValue(), false, false, 0, j).getPreferredSize().width;
            int maxWidth = tablecolumn.getHeaderRenderer().getTableCellRendererComponent(this, tablecolumn.getHeaderValue(), false, false, 0, j).getMaximumSize().width;
            int modelIndex = tablecolumn.getModelIndex();
            if (model.getColumn(modelIndex) instanceof EditableRowStateColumn) {
                tablecolumn.setMinWidth(minWidth);
            }
            tablecolumn.setPreferredWidth(preferredWidth);
            tablecolumn.setMaxWidth(maxWidth);
        }
    }

    /**
     * Uses column 0's cell rectangle, so only the vertical position matters.
     */
    public void scrollToRow(int i) {
        scrollRectToVisible(getCellRect(i, 0, false).getBounds());
    }
}
