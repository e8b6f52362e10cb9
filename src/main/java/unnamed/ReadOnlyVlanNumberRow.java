/*
 * A VLAN-number row that is always read-only; it stores the ObjectFactory it was given but does
 * not read it in the code here.
 */
package unnamed;

public class ReadOnlyVlanNumberRow extends SlotVarBind
  {
    private final ObjectFactory table;

    public ReadOnlyVlanNumberRow(ObjectFactory table, RangeBounds source)
    {
      super(source);
      this.table = table;
    }

    public boolean isReadOnly()
    {
      return true;
    }
  }
