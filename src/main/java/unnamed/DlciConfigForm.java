package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

import lucent.util.StringLoader;

/**
 * The "DLCIs" tab of a frame relay port: the DLCIs set up on it and its sub-interfaces (DlciConfig
 * rows), with the priorities of the selected DLCI under the table. A DLCI is added, moved to another
 * sub-interface or given other priorities, and deleted through the DlciManager.
 */
public class DlciConfigForm extends FrameRelayPanel
{
    public String name = "";
    public FrameRelay frameRelay = null;
    public WanFrameRelayManager frameRelays = null;
    public SubFrameRelayManager interfaceManager = null;
    public PriorityPanel priorities = new PriorityPanel();

    public static final String dlciLabel = StringLoader.a().c("DLCI");
    public static final String interfaceLabel = StringLoader.a().c("Interface");
    public static final String priorityLabel = StringLoader.a().c("Priority");
    public static final String encapsulationLabel = StringLoader.a().c("Encapsulation");
    public static final String typeLabel = StringLoader.a().c("Type");
    public static final String stateLabel = StringLoader.a().c("State");

    public static DlciConfigForm create(SerialManager serialManager, int physicalInterfaceIndex, String name)
    {
        DlciConfigForm form = new DlciConfigForm(serialManager, physicalInterfaceIndex);
        form.name = name;
        return form;
    }

    public DlciConfigForm(SerialManager serialManager, int physicalInterfaceIndex)
    {
        frameRelays = serialManager.getMultilinkManager();
        frameRelay = frameRelays.getFrameRelay(new Integer(physicalInterfaceIndex));
        interfaceManager = frameRelays.getSubFrameRelayManager();
        getTableOptions().setEditable(true);
        model.addColumn(new DlciColumn(dlciLabel, CircuitStrings.circuitDlciKey)
        {
            public Converter getFormatter()
            {
                return new Converter()
                {
                    public Object encode(Object value)
                    {
                        return value;
                    }

                    public Object decode(Object text)
                    {
                        try
                        {
                            return new Integer(text.toString().trim());
                        }
                        catch (Exception e)
                        {
                            return text;        // not a number: refused as illegal
                        }
                    }
                };
            }
        });
        model.addColumn(new DlciColumn(interfaceLabel, CircuitStrings.logicalIfIndexKey)
        {
            public void setValue(Object row, Object value) throws Exception
            {
                super.setValue(row, value);
                showFields();       // the priorities it may take follow the sub-interface
            }
        });
        model.addColumn(new DlciColumn(priorityLabel, CircuitStrings.dlciRoleKey)
        {
            public Object getValue(Object row)
            {
                return roleNames((Vector) super.getValue(row));
            }

            public boolean isFixed(Object row)
            {
                return true;        // edited with the priorities below the table
            }
        });
        model.addColumn(new DlciColumn(encapsulationLabel, CircuitStrings.encapsulationKey));
        model.addColumn(new DlciColumn(typeLabel, CircuitStrings.circuitTypeKey));
        model.addColumn(new DlciColumn(stateLabel, CircuitStrings.circuitStateKey));
    }

    /** A column of one DlciConfig property; a read-only one is always legal (a new DLCI has no state yet). */
    public static class DlciColumn extends ConfigKeyAttribute
    {
        public DlciColumn(String title, String key)
        {
            super(title, false, key);
            setEnabled(true);
        }

        public boolean isLegal(Object row, Object value)
        {
            Property property = getProperty(row);
            return property == null || property.isReadOnly() || property.isLegal(value);
        }
    }

    /** The names of the priorities, in the order of the priority panel. */
    public static String roleNames(Vector roles)
    {
        if (roles == null)
            return "";
        Object[][] names = {
            {IntConstants.PRIORITY_HIGH, CircuitStrings.roleHigh}, {IntConstants.PRIORITY_MEDIUM, CircuitStrings.roleMedium},
            {IntConstants.PRIORITY_NORMAL, CircuitStrings.roleNormal}, {IntConstants.PRIORITY_LOW, CircuitStrings.roleLow},
            {IntConstants.PRIORITY_PRIMARY, CircuitStrings.rolePrimary}
        };
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < names.length; i++)
            if (roles.contains(names[i][0]))
                text.append(text.length() > 0 ? ", " : "").append(names[i][1]);
        return text.toString();
    }

    public String getTitle()
    {
        return name;
    }

    /** The DLCIs of the port that are not marked deleted. */
    public Vector getDlcis()
    {
        Vector dlcis = new Vector();
        for (int i = 0; i < model.getRows().size(); i++)
            if (model.getRowStatus(model.getRows().get(i)) != 4)
                dlcis.add(model.getRows().get(i));
        return dlcis;
    }

    public Vector reloadRows() throws Exception
    {
        Vector rows = new Vector();
        if (frameRelay == null)
            return rows;
        frameRelay.getDlcis().clear();
        interfaceManager.getMonitor().discoverDlcis(frameRelay);
        Vector dlcis = frameRelay.getDlcis();
        for (int i = 0; i < dlcis.size(); i++)
        {
            LinkEndpoint dlci = (LinkEndpoint) dlcis.get(i);
            rows.add(newDlci(dlci, dlci.getChannel()));
        }
        return rows;
    }

    public DlciConfig newDlci(LinkEndpoint dlci, int number)
    {
        DlciConfig row = new DlciConfig(this, frameRelays, frameRelay.getPortId(), dlci, number);
        row.setSession(frameRelays.getSession());
        return row;
    }

    public Object createRow(int currentCount)
    {
        return newDlci(null, 0);
    }

    public LinkConfig findInterface(int ifIndex)
    {
        return frameRelay.findSubFrameRelay(ifIndex);
    }

    public void deleteRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        DlciConfig dlci = (DlciConfig) toConfiguration(row);
        interfaceManager.getMonitor().deleteDlci(findInterface(dlci.getIpConfig().getSlot()), dlci.getDlciNumber());
    }

    /** A DLCI moved to another sub-interface or given other priorities; then the encapsulation. */
    public void applyRowChanges(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        DlciConfig dlci = (DlciConfig) toConfiguration(row);
        if (dlci.getComponent(CircuitStrings.logicalIfIndexKey).isModified()
            || dlci.getComponent(CircuitStrings.dlciRoleKey).isModified())
        {
            int oldIndex = dlci.getIpConfig().getSlot();
            int newIndex = dlci.getSubInterfaceIndex();
            Vector roles = (Vector) dlci.getComponent(CircuitStrings.dlciRoleKey).getValue();
            if (newIndex == 0)
                interfaceManager.getMonitor().deleteDlci(findInterface(oldIndex), dlci.getDlciNumber());
            else
                interfaceManager.getMonitor().updateDlci(oldIndex, newIndex, dlci.getDlciNumber(), roles);
        }
        dlci.save();
    }

    /** A DLCI added: set up on its sub-interface with its priorities. */
    public void updateRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        DlciConfig dlci = (DlciConfig) toConfiguration(row);
        LinkConfig subInterface = findInterface(dlci.getSubInterfaceIndex());
        if (subInterface == null)
            throw new Exception("Please choose the sub-interface of DLCI " + dlci.getDlciNumber());
        interfaceManager.getMonitor().createDlcis(subInterface, dlci.getDlciNumber(),
                (Vector) dlci.getComponent(CircuitStrings.dlciRoleKey).getValue());
    }

    /** Reads the rows' values from the device. */
    public void reloadFrom(ExceptionHandler exceptionHandler) throws Exception
    {
        super.reloadFrom(exceptionHandler);
        loadRows(exceptionHandler);
    }

    /** The priority panel at its own size, not that of a one-line field. */
    public void showFields()
    {
        super.showFields();
        priorities.setMinimumSize(PriorityPanel.preferredSize);
        priorities.setMaximumSize(PriorityPanel.preferredSize);
        priorities.setPreferredSize(PriorityPanel.preferredSize);
        fieldsPanel.revalidate();
    }

    /** Under the table: the priorities of the selected DLCI, which the priority panel edits. */
    public FormField[] createColumnConfigs(Configuration[] rows)
    {
        final Property roles = rows[0].getComponent(CircuitStrings.dlciRoleKey);
        return new FormField[] { new FormField(priorityLabel, roles, priorities)
        {
            public void pushValue(boolean force)
            {
                boolean changed = roles.isModified();
                super.pushValue(force);
                if (!changed && !roles.isModified())
                    roles.clearValue();        // shown, not changed
            }
        } };
    }
}
