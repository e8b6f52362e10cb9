/*
 * Manages a table of Frame Relay sub-interfaces under one physical Frame Relay interface. The
 * constructor resolves the physical interface and the sub-interface manager through the serial
 * manager's multilink manager. loadSubInterfaces has the manager learn the existing
 * sub-interfaces, wraps each as a FrameRelayInterfaceRow, and recomputes the free interface
 * indexes. New rows take the first free index. Saving asks the manager to create the
 * sub-interface, and deleting removes it and invalidates the dependent OIDs in the session's MIB.
 * The table hooks reloadRows, createRow, updateRow and deleteRow delegate to these methods.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.HashSet;
import java.util.Vector;

import lucent.util.StringLoader;

public class SubFrameRelayForm
        extends FrameRelayPanel
{
    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.config.wan.frame_relay.ConfigFormSubFrameRelay");

    /**
     * Number of candidate sub-interface indexes generated per physical interface, with
     * sub-interface numbers 1 to 128.
     */
    public int maxInterfaces = 128;
    public String name = "";
    /**
     * Unused interface indexes. loadSubInterfaces replaces the list and nextIndex takes from its
     * front; it is empty until the first load.
     */
    public Vector freeIndexes = new Vector();
    public SerialManager parentInterface = null;
    public FrameRelay physicalInterface = null;
    public SubFrameRelayManager interfaceManager = null;
    /**
     * Column labels are looked up through StringLoader once, when the class is initialised.
     * describeRow compares field titles against them.
     */
    public static final String nameLabel = StringLoader.getInstance().getString("Name");
    public static final String descriptionLabel = StringLoader.getInstance().getString("Description");
    public static final String typeLabel = StringLoader.getInstance().getString("Type");
    public static final String bandwidthLabel = StringLoader.getInstance().getString("Bandwidth (kb/s)");
    public static final String adminStatusLabel = StringLoader.getInstance().getString(
            "Administrative Status");
    public static final String operStatusLabel = StringLoader.getInstance().getString("Operational Status");
    public static final String dlcisLabel = StringLoader.getInstance().getString("DLCIs");
    public static final String backupInterfaceLabel = StringLoader.getInstance().getString(
            "Backup Interface");

    /**
     * Builds the form for one physical interface and sets its name. The table gets four columns
     * (name, type, admin status and oper status), each paired with a SubInterfaceStrings key and
     * all with the flag false.
     */
    public static SubFrameRelayForm create(SerialManager p_SerialManager, int p_physicalInterfaceIndex, String p_name)
    {
        SubFrameRelayForm form = new SubFrameRelayForm(p_SerialManager, p_physicalInterfaceIndex);
        form.setName(p_name);
        String[] arrayOfString = {
                "Name", "Type    ", "Admin Status", "Oper Status"};
        String[] arrayOfString1 = {
                SubInterfaceStrings.nameKey,
                SubInterfaceStrings.subIfTypeKey, SubInterfaceStrings.adminStatusKey,
                SubInterfaceStrings.operStatusKey};
        boolean[] arrayOfBoolean = {
                false, false, false, false};

        form.setColumns(arrayOfString, arrayOfString1, arrayOfBoolean);
        return form;
    }

    public String getTitle()
    {
        return "Sub Frame Relay Interfaces";
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String p_String)
    {
        this.name = p_String;
    }

    /**
     * Leaves physicalInterface and interfaceManager null. Loading rows or computing indexes on
     * such a form throws NullPointerException.
     */
    public SubFrameRelayForm()
    {
    }

    /**
     * If the multilink manager returns null for this index, the null is stored and fails later in
     * loadSubInterfaces or computeAvailableIndexes. The table is marked editable.
     */
    public SubFrameRelayForm(SerialManager p_SerialManager, int p_physicalInterfaceIndex)
    {
        this.parentInterface = p_SerialManager;
        this.physicalInterface = p_SerialManager.getMultilinkManager().getFrameRelay(new Integer(
                p_physicalInterfaceIndex));
        this.interfaceManager = p_SerialManager.getMultilinkManager().getSubFrameRelayManager();
        getTableOptions().setEditable(true);
    }

    /**
     * The description and bandwidth fields get an empty string; every other field gets "N/A".
     */
    public String describeRow(FormField row)
    {
        if ((row.getTitle().equals(descriptionLabel)) || (row.getTitle().equals(bandwidthLabel)))
        {
            return "";
        }
        return "N/A";
    }

    /**
     * The manager relearns sub-interfaces before they are read, and each row gets the multilink
     * manager's session. freeIndexes is then rebuilt from scratch, so an index already handed to
     * an unsaved new row returns to the free list.
     */
    public Vector loadSubInterfaces()
            throws Exception
    {
        this.interfaceManager.learnSubFrameRelays(this.physicalInterface);
        Vector localVector1 = this.physicalInterface.getSubFrameRelays();
        Vector localVector2 = new Vector();
        for (int i = 0; i < localVector1.size(); i++)
        {
            LinkConfig localLinkConfig = (LinkConfig) localVector1.get(i);
            SnmpConfigItem localSnmpConfigItem = new FrameRelayInterfaceRow(localLinkConfig
                                                                                    .getNumber(),
                                                                            this.interfaceManager);
            localSnmpConfigItem.setSession(this.parentInterface.getMultilinkManager().getSession());
            localVector2.add(localSnmpConfigItem);
        }
        this.freeIndexes = getFreeIndexes(localVector1);
        return localVector2;
    }

    public Vector reloadRows() throws Exception { return loadSubInterfaces(); }

    /**
     * The base reload runs first, then the rows are loaded.
     */
    public void reloadFrom(ExceptionHandler handler) throws Exception { super.reloadFrom(handler); loadRows(handler); }

    public void deleteRow(Object row, ExceptionHandler handler) throws Exception { onDelete(row, handler); }

    public void updateRow(Object row, ExceptionHandler handler) throws Exception { onSave(row, handler); }

    public Object createRow(int currentCount) { return createSubInterface(currentCount); }

    /**
     * Starts from all maxInterfaces candidates and removes each existing sub-interface's number.
     * Passing an Integer object makes Vector.remove remove by value, not by position. Example: if
     * two existing rows hold the first two candidates, the result begins with the third.
     */
    public Vector getFreeIndexes(Vector p_Vector)
    {
        Vector localVector = computeAvailableIndexes();
        for (int i = 0; i < p_Vector.size(); i++)
        {
            int j = ((LinkConfig) p_Vector.get(i)).getNumber();
            localVector.remove(new Integer(j));
        }
        return localVector;
    }

    /**
     * deleteSubInterface runs first; only afterwards are the row's component ids collected and
     * their dependency OIDs invalidated. Any exception from either step, including a failed cast,
     * is rethrown as a new Exception with the fixed message below.
     */
    public void onDelete(Object p_Configuration, ExceptionHandler p_ExceptionHandler)
            throws Exception
    {
        Configuration localConfiguration = toConfiguration(p_Configuration);
        try
        {
            this.interfaceManager.deleteSubInterface(((FrameRelayInterfaceRow) localConfiguration).getFrameRelayRow());

            Vector localVector = new Vector();
            for (int i = 0; i < localConfiguration.getComponents().length; i++)
            {
                localVector.add(localConfiguration.getComponents()[i].getId());
            }
            HashSet localHashSet = ((SnmpConfigItem) localConfiguration).dependencyOids(
                    localVector).toSet();
            ((SnmpConfigItem) localConfiguration).getSession().getMib().invalidate(localHashSet);
        } catch (Exception localException)
        {
            throw new Exception("Please verify no higher interfaces are defined over the deleted sub interfaces");
        }
    }

    /**
     * The row must be a FilteredConfiguration wrapping a FrameRelayInterfaceRow, as
     * createSubInterface builds it. The manager creates the sub-interface from name, description
     * and type at the row's index before save runs. If creation throws, save is never called.
     */
    public void onSave(Object p_Configuration, ExceptionHandler p_ExceptionHandler)
            throws Exception
    {
        Configuration localConfiguration = toConfiguration(p_Configuration);

        int i = ((FrameRelayInterfaceRow) ((FilteredConfiguration) localConfiguration).getInner()).getIndex();
        String str1 = (String) localConfiguration.getComponent(SubInterfaceStrings.nameKey)
                                                 .getValue();
        String str2 = (String) localConfiguration.getComponent(SubInterfaceStrings.descriptionKey)
                                                 .getValue();
        String str3 = (String) localConfiguration.getComponent(SubInterfaceStrings.subIfTypeKey)
                                                 .getValue();

        this.interfaceManager.createSubInterface(this.physicalInterface, str1, str2, str3,
                                                 i);
        localConfiguration.save();
    }

    /**
     * Takes and removes the first free index, so successive new rows get different indexes. When
     * the list is empty, either before any load or after all candidates are used, it returns
     * defaultIndex, which always uses sub-interface number 1.
     */
    public int nextIndex()
    {
        if (this.freeIndexes.size() == 0)
        {
            return defaultIndex();
        }
        int i = ((Integer) this.freeIndexes.get(0)).intValue();
        this.freeIndexes.remove(0);
        return i;
    }

    /**
     * The leading value is 44 when the top byte of the physical ifIndex is 39, and 43 otherwise.
     * Slot, shelf and port are taken from that ifIndex, and sub-interface numbers 1 to
     * maxInterfaces fill the last argument. Example: with 128 the list runs from encodeFull(j, m,
     * n, i1, 1) to encodeFull(j, m, n, i1, 128).
     */
    public Vector computeAvailableIndexes()
    {
        int j;
        if (PortIdEncoder.getTopByte(this.physicalInterface.getIfIndex()) == 39)
        {
            j = 44;
        } else
        {
            j = 43;
        }
        int k = this.physicalInterface.getIfIndex();
        int m = PortIdEncoder.getSlotField(k);
        int n = PortIdEncoder.getShelf(k);
        int i1 = PortIdEncoder.getPort(this.physicalInterface.getIfIndex());

        Vector localVector = new Vector();
        for (int i = 0; i < this.maxInterfaces; i++)
        {
            int i2 = PortIdEncoder.encodeFull(j, m, n, i1, i + 1);
            localVector.add(new Integer(i2));
        }
        return localVector;
    }

    /**
     * Chooses the leading value the same way as computeAvailableIndexes. Slot and shelf here come
     * from the interface's getSlot and getShelf rather than from its ifIndex, and the
     * sub-interface number is 1.
     */
    public int defaultIndex()
    {
        int j;
        if (PortIdEncoder.getTopByte(this.physicalInterface.getIfIndex()) == 39)
        {
            j = 44;
        } else
        {
            j = 43;
        }
        return PortIdEncoder.encodeFull(j, this.physicalInterface.getSlot(), this.physicalInterface
                .getShelf(), PortIdEncoder.getPort(this.physicalInterface.getIfIndex()), 1);
    }

    /**
     * The index comes from nextIndex, so it consumes one free index. The row uses the interface
     * manager's session and is wrapped in a FilteredConfiguration, which onSave unwraps.
     */
    public Object createSubInterface(int p_Integer)
    {
        int i = nextIndex();
        SnmpConfigItem localSnmpConfigItem = new FrameRelayInterfaceRow(i,
                                                                        this.interfaceManager);
        localSnmpConfigItem.setSession(this.interfaceManager.getSnmpSession());

        return new FilteredConfiguration(localSnmpConfigItem);
    }

    /**
     * Eight columns are read from the first configuration. Only bandwidth has a converter,
     * ValueConverter.INTEGER, and admin status is the only combo box. The backup interface column
     * is keyed by PortAttributes.backupName rather than a SubInterfaceStrings key.
     */
    public FormField[] createColumnConfigs(Configuration[] p_ConfigurationArray)
    {
        FormField[] arrayOfFormField =
        {
                new FormField(nameLabel, p_ConfigurationArray[0]
                                  .getComponent(SubInterfaceStrings.nameKey), new LabeledTextField()),
                new FormField(descriptionLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.descriptionKey), new LabeledTextField()),
                new FormField(typeLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.subIfTypeKey), new LabeledTextField()),
                new FormField(bandwidthLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.bandwidthKey), ValueConverter.INTEGER,
                              new LabeledTextField()),
                new FormField(adminStatusLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.adminStatusKey), new LabeledComboBox()),
                new FormField(operStatusLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.operStatusKey), new LabeledTextField()),
                new FormField(dlcisLabel, p_ConfigurationArray[0].getComponent(
                        SubInterfaceStrings.staticCircuitTableKey), new LabeledTextField()),
                new FormField(backupInterfaceLabel, p_ConfigurationArray[0]
                                  .getComponent(PortAttributes.backupName),
                              new LabeledTextField())};

        return arrayOfFormField;
    }
}
