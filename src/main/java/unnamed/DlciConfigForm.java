package unnamed;

import java.util.Vector;

import lucent.util.StringLoader;

/**
 * The "DLCIs" tab of a frame relay port: the DLCIs set up on it and its sub-interfaces
 */
public class DlciConfigForm extends FrameRelayPanel
{
    public String name = "";
    public FrameRelay frameRelay = null;
    public SubFrameRelayManager interfaceManager = null;

    public static final String dlciLabel = StringLoader.a().c("DLCI");
    public static final String interfaceLabel = StringLoader.a().c("Interface");
    public static final String priorityLabel = StringLoader.a().c("Priority");

    public static DlciConfigForm create(SerialManager serialManager, int physicalInterfaceIndex, String name)
    {
        DlciConfigForm form = new DlciConfigForm(serialManager, physicalInterfaceIndex);
        form.name = name;
        return form;
    }

    public DlciConfigForm(SerialManager serialManager, int physicalInterfaceIndex)
    {
        frameRelay = serialManager.getMultilinkManager().getFrameRelay(new Integer(physicalInterfaceIndex));
        interfaceManager = serialManager.getMultilinkManager().getSubFrameRelayManager();
        getTableOptions().setEditable(false);
        model.addColumn(new ColumnDefinition(dlciLabel, true)
        {
            public Object getValue(Object row)
            {
                return new Integer(((LinkEndpoint) row).getChannel());
            }
        });
        model.addColumn(new ColumnDefinition(interfaceLabel, true)
        {
            public Object getValue(Object row)
            {
                LinkConfig subInterface = findInterface(row);
                return subInterface != null ? subInterface.getName() : frameRelay.getName();
            }
        });
        model.addColumn(new ColumnDefinition(priorityLabel, true)
        {
            public Object getValue(Object row)
            {
                return ((LinkEndpoint) row).getValues();
            }
        });
    }

    public LinkConfig findInterface(Object row)
    {
        return frameRelay.findSubFrameRelay(((LinkEndpoint) row).getSlot());
    }

    public String getTitle()
    {
        return name;
    }

    public Vector reloadRows() throws Exception
    {
        if (frameRelay == null)
            return new Vector();
        frameRelay.getDlcis().clear();
        interfaceManager.getMonitor().discoverDlcis(frameRelay);
        return (Vector) frameRelay.getDlcis().clone();
    }

    public void deleteRow(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
        interfaceManager.getMonitor().deleteDlci(findInterface(row), ((LinkEndpoint) row).getChannel());
    }

    public void applyRowChanges(Object row, ExceptionHandler exceptionHandler) throws Exception
    {
    }

    public Object createRow(int currentCount)
    {
        return null;
    }
}
