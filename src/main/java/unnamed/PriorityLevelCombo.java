package unnamed;

/**
 * Get/Set toolbar group: the 802.1p priority level of the selected ports.
 */
public class PriorityLevelCombo extends ComboField {

    public PriorityLevelCombo() {
        super(PortLabels.priorityLevel);
        addItems(new ComboItem[] {
            new ComboItem(PortLabels.userPriority0, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority0)),
            new ComboItem(PortLabels.userPriority1, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority1)),
            new ComboItem(PortLabels.userPriority2, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority2)),
            new ComboItem(PortLabels.userPriority3, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority3)),
            new ComboItem(PortLabels.userPriority4, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority4)),
            new ComboItem(PortLabels.userPriority5, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority5)),
            new ComboItem(PortLabels.userPriority6, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority6)),
            new ComboItem(PortLabels.userPriority7, null, new NamedValue(PortLabels.priorityLevel, PortLabels.userPriority7))
        });
    }
}
