/*
 * Builds a form that shows three text fields above a fixed-height titled table, all taken from the
 * first configuration it is given. createFields must run before createPanel, reloadFrom or the
 * getters, because it creates the model and table fields that they read. createPanel stacks the
 * three fields in a vertical box, appends the table panel and a spacer to that same box, and wraps
 * the result in a scroll pane that follows the viewport width.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * A form which displays MGC status fields and the configurable MGC list table.
 */
public class FieldTableForm extends FieldPanelForm
{
    /**
     * Null until createFields runs; reloadFrom calls refresh on it, so calling reloadFrom first
     * throws NullPointerException.
     */
    public MgcTableModel model = null;
    public EditableTable table = null;

    /**
     * Returns the form title.
     * @return The title
     */
    public String getTitle()
    {
        return DeviceFieldLabels.mgcConfiguration;
    }
    
    /**
     * Creates the MGC table and returns fields for the MGC IP address, registration status,
     * H.248 link status and the MGC lists.
     * @param configurations The configuraitons
     * @return The fields 
     */
    public FormField[] createFields(Configuration[] configurations)
    {
        // Only configurations[0] is read, here and by every field below; an empty array throws
        // ArrayIndexOutOfBoundsException before the table or any field exists.
        model = new MgcTableModel(configurations[0].getComponent(MediaGatewayLabels.configurableMgcList), false);
        table = new EditableTable(model);
        table.setEditable(false);
        // Setting preferred, minimum and maximum width to the same 20 pixels pins the first
        // column, and AUTO_RESIZE_LAST_COLUMN below sends resize adjustments to the last column
        // only.
        table.getColumnModel().getColumn(0).setPreferredWidth(20);
        table.getColumnModel().getColumn(0).setMinWidth(20);
        table.getColumnModel().getColumn(0).setMaxWidth(20);        
        table.setSortable(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        
        // Returns five fields in this order; only the address field gets a converter. createPanel
        // places just the first three by name and shows the configurable list through the table
        // instead.
        return new FormField[] { new FormField(DeviceFieldLabels.mgcIpAddress, 
                                               configurations[0].getComponent(MediaGatewayLabels.mgcIpAddress), 
                                               AddressConverters.ipConverter, new LabeledTextField()),
                                 new FormField(DeviceFieldLabels.registeredStatus, 
                                               configurations[0].getComponent(MediaGatewayLabels.registeredStatus), 
                                               new LabeledTextField()),
                                 new FormField(DeviceFieldLabels.h248LinkStatus, 
                                               configurations[0].getComponent(MediaGatewayLabels.h248Status), 
                                               new LabeledTextField()), 
                                 new FormField(MediaGatewayLabels.configurableMgcList, 
                                               configurations[0].getComponent(MediaGatewayLabels.configurableMgcList), 
                                               new LabeledTextField()), 
                                 new FormField(MediaGatewayLabels.dhcpMgcList, 
                                               configurations[0].getComponent(MediaGatewayLabels.dhcpMgcList), 
                                               new LabeledTextField())                                                                                                          
        };
    }
    
    public void reloadFrom(ExceptionHandler eh) throws Exception
    {
        super.reloadFrom(eh);
        model.refresh();
    }
    
    /**
     * Creates the form panel.
     * @param fields The fields to be put on the panel
     * @return The panel
     */
    public JPanel createPanel(FormField[] fields)
    {
        // The anonymous panel returns this one Insets object from getInsets, giving 5 pixels of
        // padding on every side whatever border is set.
        Insets insets = new Insets(5,5,5,5);
        // layoutFields switches the panel to a vertical BoxLayout, fixes each editor at
        // getPanelSize(), 500 by 20 unless overridden, and adds a 1 by 5 filler after each one.
        JPanel fieldPanel = layoutFields(new JPanel()
        {
            public Insets getInsets()
            {
                return insets;
            }
        }, new FormField[] { getField(configurations[0], MediaGatewayLabels.mgcIpAddress), 
                             getField(configurations[0], MediaGatewayLabels.registeredStatus),
                             getField(configurations[0], MediaGatewayLabels.h248Status) }, getPanelSize() );
        
        // configurable MGC list        
        Dimension panelSize = new Dimension(500, 120);
        // wrapTable fixes the table panel's preferred and maximum size at 500 by 120, so the
        // vertical box gives it that height instead of stretching it.
        JPanel configTablePanel = wrapTable(table, DeviceFieldLabels.configurableMgcs, panelSize);
        
        fieldPanel.add(configTablePanel);
        fieldPanel.add(new Box.Filler(spacerSize, spacerSize, spacerSize));   
     
        // The panel goes into a scroll pane whose viewport keeps it as wide as the viewport with
        // no horizontal scroll bar, with 3 pixels of insets outside.
        return wrapInScrollPane(fieldPanel, new Insets(3,3,3,3));
    }
    
    
    /**
     * Wrap the table in a bordered scroll pane
     * @return A panel containing the table
     */
    public JPanel wrapTable(JTable table, String title, Dimension panelSize)
    {
        JPanel outerPanel = new JPanel();  
        outerPanel.setOpaque(false);
        // A default GridLayout has one row and one column, so the scroll pane fills the area
        // inside the titled border.
        outerPanel.setLayout(new GridLayout());
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.getViewport().add(table, null);
        outerPanel.setBorder(new TitledBorder(new LineBorder(Color.gray),title));
        outerPanel.setMaximumSize(panelSize);
        outerPanel.setPreferredSize(panelSize);
        scrollPane.setPreferredSize(panelSize);
        outerPanel.add(scrollPane, null);
        
        // Checked at run time; a table that is not a SortableTable skips the clear-on-blank setup.
        if (table instanceof SortableTable)
            ((SortableTable)table).setClearSelectionOnBlank(true, scrollPane);
        return outerPanel;      
    }
    
   
    /**
     * Both getters return null until createFields has run.
     */
    public MgcTableModel getModel()
    {
        return model;
    }
    
    public EditableTable getTable()
    {
        return table;
    }
}
