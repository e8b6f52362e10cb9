/*
 * Describes one WAN interface entry for the backup wizard. It holds an index, a key that the
 * wizard looks up as the backup interface's index, a mode and an ordinal, a direction flag and a
 * display suffix, plus the InterfaceManager it came from. Equality looks only at index, mode and
 * ordinal.
 */
package unnamed;

public class WanBackupEntry {


	public int index = 0;
	public String name = "";
	public int key = 0;
	public String description = "";
	public int group = 0;
	public String label = "";
	public int ordinal = 0;
	public int mode = 0;
	/*
	 * communication direction: rx, tx or both
	 */
	public int direction = 0;
	public InterfaceManager model = null;
	public String suffix = "";



	public WanBackupEntry(InterfaceManager model, int index, int key, int group, int ordinal, int mode, int direction, String suffix){
		this.model = model;

		this.index = index;
		this.key = key;
		this.group = group;
		this.ordinal = ordinal;
	  	this.mode = mode;
		this.direction = direction;
		this.suffix = suffix;
	}


	public InterfaceManager getModel() {
		return this.model;
	}
	public String getDescription() {
		return this.description;
	  }
	public int getOrdinal() {
		return this.ordinal;
	  }
	public int getMode() {
		return this.mode;
	  }
	public int getIndex() {
		return this.index;
	 }
	public int getGroup() {
		return this.group;
	   }
	public int getKey() {
		return this.key;
	}
	public String getName() {
		return this.name;
	  }
	public boolean isRxCapable() {
		// Direction 1 allows both ways, 3 receive only and 2 transmit only. For example, 2 is
		// transmit-capable but not receive-capable, and 0 is neither.
		return (this.direction == 1 || this.direction == 3);
	}
	public boolean isTxCapable() {
		return (this.direction == 1 || this.direction == 2);
	}
	public void setName(String name){
		this.name = name;
	}
	public void setLabel(String label){
		this.label = label;
	}
	public void setDescription(String desc){
		this.description = desc;
	}
	public String toString(){
		// An empty suffix shows the bare name; otherwise the suffix goes in brackets, e.g. name
		// "A" with suffix "b" gives "A (b)".
		if("".equals(this.suffix)) {
			return this.name;
		}
		return new StringBuffer().append(this.name).append(" (").
								append(this.suffix).append(")").toString();
	}
	/**
	 * Name, key, group, label and direction are ignored, so two entries with the same index, mode
	 * and ordinal count as equal.
	 */
	public boolean equals(Object obj) {
	  		return obj instanceof WanBackupEntry &&
			this.getIndex() == ((WanBackupEntry)obj).getIndex() &&
			this.getMode() == ((WanBackupEntry)obj).getMode() &&
			this.getOrdinal() == ((WanBackupEntry)obj).getOrdinal();
	}
}
