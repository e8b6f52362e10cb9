package unnamed;

import jaltatia.config.Configuration;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * A form tab holding an editable table of Configuration rows (sub-interfaces, DLCIs, trap managers):
 * rows are read by reloadRows(), new rows made by createRow(), and on apply the deleted, modified and
 * added rows are handed to deleteRow(), applyRowChanges() and updateRow(). The form under the
 * table edits the selected row (createColumnConfigs()).
 */
public abstract class FrameRelayPanel extends ConfigFormModel2
{
    public ConfigTable model = new ConfigTable()
    {
        public Object newRow(int index)
        {
            return createRow(index);
        }
    };
    public EditableTable table = createTable();
    public JPanel panel = null;
    public JPanel fieldsPanel = null;

    public abstract String getTitle();

    public abstract Vector reloadRows() throws Exception;

    public abstract Object createRow(int currentCount);

    public EditableTable createTable()
    {
        return new EditableTable(model, true);
    }

    /** The fields of the form under the table for the selected row (none by default). */
    public FormField[] createColumnConfigs(Configuration[] rows)
    {
        return null;
    }

    /** Shows the form of the selected row; a change made there updates the row in the table. */
    public void showFields()
    {
        fieldsPanel.removeAll();
        Vector selected = table.getSelectedObjects();
        final Object row = selected.size() == 1 ? unwrapRow(selected.get(0)) : null;
        FormField[] fields = row instanceof Configuration ? createColumnConfigs(new Configuration[] { (Configuration) row }) : null;
        if (fields != null)
        {
            FieldPanelForm.layoutFields(fieldsPanel, fields, FieldPanelForm.fieldSize);
            for (int i = 0; i < fields.length; i++)
            {
                fields[i].pushValue(true);
                fields[i].addChangeListener(new ChangeListener()
                {
                    public void stateChanged(ChangeEvent e)
                    {
                        int index = model.indexOfRow(row);
                        if (index >= 0)
                            model.fireTableRowsUpdated(index, index);
                    }
                });
            }
        }
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    public void deleteRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
    }

    public void applyRowChanges(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        toConfiguration(row).save();
    }

    public void updateRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        applyRowChanges(row, exceptionHandler);
    }

    public void setColumns(String[] titles, String[] keys, boolean[] readOnly)
    {
        model.addColumns(titles, keys, readOnly);
    }

    public void addColumns(String[] titles, String[] keys, boolean[] readOnly)
    {
        setColumns(titles, keys, readOnly);
    }

    public EditableTable getTable()
    {
        return table;
    }

    public EditableTable getTableOptions()
    {
        return table;
    }

    public EditableTableModel getModel()
    {
        return model;
    }

    public EditableTableModel getTableModel()
    {
        return model;
    }

    public ConfigTable tableModel()
    {
        return model;
    }

    public Object unwrapRow(Object row)
    {
        return model.getRowObject(row);
    }

    public Configuration toConfiguration(Object row)
    {
        return (Configuration) unwrapRow(row);
    }

    public JPanel getPanel()
    {
        if (panel == null)
        {
            panel = new JPanel(new BorderLayout());
            panel.setOpaque(false);
            JScrollPane scrollPane = new JScrollPane(table);
            scrollPane.getViewport().setOpaque(false);
            panel.add(scrollPane, BorderLayout.CENTER);
            fieldsPanel = new JPanel();
            fieldsPanel.setOpaque(false);
            JScrollPane fieldsPane = new JScrollPane(fieldsPanel);
            fieldsPane.setOpaque(false);
            fieldsPane.getViewport().setOpaque(false);
            fieldsPane.setPreferredSize(new Dimension(400, 200));
            panel.add(fieldsPane, BorderLayout.SOUTH);
            table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    if (!e.getValueIsAdjusting())
                        showFields();
                }
            });
        }
        return panel;
    }

    public void addChangeListener(final ChangeListener listener)
    {
        model.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                listener.stateChanged(new ChangeEvent(FrameRelayPanel.this));
            }
        });
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                listener.stateChanged(new ChangeEvent(FrameRelayPanel.this));
            }
        });
    }

    public boolean isChanged()
    {
        return model.hasModifiedRows() || model.getRowsOfType(3).size() > 0 || model.getRowsOfType(4).size() > 0;
    }

    public void setValue(Object value)
    {
        if (value instanceof Vector)
            model.setRows((Vector) value);
    }

    public void validate() throws Exception
    {
        if (!model.isValid())
            throw new Exception("Please correct the invalid values in the table " + getTitle());
    }

    public void applyTo(ExceptionHandler exceptionHandler) throws Exception
    {
        applyChanges(exceptionHandler);
        reloadFrom(exceptionHandler);
    }

    public void applyChanges(ExceptionHandler exceptionHandler) throws Exception
    {
        Vector deletedRows = model.getRowsOfType(4);
        for (int i = 0; i < deletedRows.size(); i++)
        {
            try
            {
                deleteRow(deletedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
        Vector modifiedRows = model.getRowsOfType(2);
        for (int i = 0; i < modifiedRows.size(); i++)
        {
            try
            {
                applyRowChanges(modifiedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
        Vector addedRows = model.getRowsOfType(3);
        for (int i = 0; i < addedRows.size(); i++)
        {
            try
            {
                updateRow(addedRows.get(i), exceptionHandler);
            }
            catch (Exception ex)
            {
                exceptionHandler.onError(ex);
            }
        }
    }

    public void reloadFrom(ExceptionHandler exceptionHandler) throws Exception
    {
        model.setRowsState(reloadRows(), 1);
    }

    /** Reads the values of the rows (Configurations) from the device. */
    public void loadRows(ExceptionHandler exceptionHandler) throws Exception
    {
        for (int i = 0; i < model.getRows().size(); i++)
            ((Configuration) model.getRows().get(i)).loadAll(exceptionHandler);
        model.refresh();
    }

    public void reset()
    {
        model.commitChanges();
    }
}
