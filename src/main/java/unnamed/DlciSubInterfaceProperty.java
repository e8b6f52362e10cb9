/*
 * Property choosing the sub frame relay a DLCI is assigned to. Each call to getLegalValues or
 * computeDefault reloads entries from the manager as pairs of link number and link name, and the
 * choices are the names of links the owner does not report as in use. indexFor and nameOf
 * translate between names and numbers using the last loaded entries.
 */
package unnamed;

import java.util.Vector;

public class DlciSubInterfaceProperty extends Property
  {

    public Object[] getLegalValues()
    {
        // Reloaded on each call, so choices follow changes in the manager's list.
        loadEntries();
        Vector names = new Vector();
        for(int i = 0; i < entries.length; i++)
            names.add(entries[i].first);

        // Numbers the owner reports in use are removed; i-- makes the next element, which shifts
        // into slot i, get checked. With numbers [3, 5] and 3 in use, names becomes [5] and i
        // returns to 0.
        for(int i = 0; i < names.size(); i++)
        {
            Integer index = (Integer)names.get(i);
            if(owner.isInUse(index.intValue()))
            {
                names.remove(index);
                i--;
            }
        }

        Object opts[] = new Object[names.size()];
        for(int i = 0; i < opts.length; i++)
            opts[i] = nameOf(((Integer)names.get(i)).intValue());

        // When no link is free, or none exist, the only choice is the unassigned label.
        if(opts.length == 0)
            opts = (new String[] {
                getUnassignedLabel()
            });
        return opts;
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public void applyValue(Object value)
    {
    }

    public String getUnassignedLabel()
    {
        return "Unassigned";
    }

    public Object computeDefault()
    {
        loadEntries();
        // currentIndex equal to index means unassigned; otherwise the name of the entry numbered
        // currentIndex, or an empty string when none has that number.
        if(index == currentIndex)
            return getUnassignedLabel();
        else
            return nameOf(currentIndex);
    }

    public String getId()
    {
        return key;
    }

    private void loadEntries()
    {
        Vector frs = manager.getSubFrameRelays();
        entries = new Pair2[frs.size()];
        for(int i = 0; i < frs.size(); i++)
            entries[i] = new Pair2(new Integer(((LinkConfig)frs.elementAt(i)).getNumber()), ((LinkConfig)frs.elementAt(i)).getName());

    }

    /**
     * Compares by name suffix and keeps the last match, so two names ending in the same text
     * resolve to the later entry; returns 0 when none matches. Uses the entries from the last
     * load.
     */
    public int indexFor(String name)
    {
        int in = 0;
        for(int i = 0; i < entries.length; i++)
            if(entries[i].second.toString().endsWith(name))
                in = ((Integer)entries[i].first).intValue();

        return in;
    }

    /**
     * Keeps the last entry with that number and returns an empty string when there is none.
     */
    private String nameOf(int index)
    {
        String name = "";
        for(int i = 0; i < entries.length; i++)
            if(((Integer)entries[i].first).intValue() == index)
                name = entries[i].second.toString();

        return name;
    }

    public int index;
    public int channel;
    public int currentIndex;
    public SubFrameRelayManager manager;
    public Pair2 entries[];
    public String key;
    private final DlciConfig owner;

    public DlciSubInterfaceProperty(DlciConfig owner, int index, int currentIndex, int channel, WanFrameRelayManager frameRelayManager)
    {
        this.owner = owner;
        manager = null;
        this.index = index;
        this.currentIndex = currentIndex;
        this.channel = channel;
        // The manager comes from the frame relay manager's config; loadEntries needs it.
        manager = frameRelayManager.getConfig();
        // The port looked up here by index is used only for the debug message.
        FrameRelay frPortAtMaster = owner.frameRelays.getFrameRelay(new Integer(index));
        if(DlciConfig.getLog().isDebugEnabled())
            DlciConfig.getLog().debug((new StringBuffer()).append(" The frame relay ").append(frPortAtMaster).append(" contains subFRs: ").append(frPortAtMaster.getSubFrameRelays()).toString());
        key = CircuitStrings.logicalIfIndexKey;
    }
}
