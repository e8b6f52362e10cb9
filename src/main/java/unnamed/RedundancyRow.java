/*
 * Holds one redundancy pair: a name, the primary and secondary port holders, an active flag and a
 * priority.
 */
package unnamed;

public class RedundancyRow
{
	
	public ModuleHolder primaryCell = null;
	public ModuleHolder secondaryCell = null;
	public boolean active = false;
	public String name = null;
	public int priority = 0;

	public RedundancyRow(){}

	/**
	 * Copies the fields of another row. The argument must be a RedundancyRow or the cast throws,
	 * and both rows share the same port holder objects.
	 */
	public RedundancyRow(Object model)
	{
		this(((RedundancyRow)model).getName(),
		((RedundancyRow)model).getPrimary(),
		((RedundancyRow)model).getSecondary(),
		((RedundancyRow)model).isActive(),
		((RedundancyRow)model).getPriority());
	}
	
	/**
	 * Rows built this way start inactive.
	 */
	public RedundancyRow(String name, ModuleHolder primary, ModuleHolder secondary, int priority) {
		this(name, primary, secondary, false, priority);
	}


	public RedundancyRow(String n, ModuleHolder p, ModuleHolder s, boolean a, int pr) 
	{
		this.name = n;
		this.primaryCell = p;
		this.secondaryCell = s;
		this.active = a;
		this.priority = pr;
	}

	public ModuleHolder getPrimary() { return primaryCell; }
	public ModuleHolder getSecondary() { return secondaryCell; }
	public boolean isActive() { return active; }
	public String getName() { return name; }

	public void setName(String value) {
		this.name = value;	
	}

	public void setPrimary(ModuleHolder value) {
		this.primaryCell = value;
	}

	public void setSecondary(ModuleHolder value) {
		this.secondaryCell = value;
	}

	public void setActive(boolean value) {
		this.active = value;
	}


	/**
	 * Priority has no setter, so it is fixed by the constructor.
	 */
	public int getPriority()
	{
		return priority;
	}
}
