package unnamed;

public class YnClosure2 extends SlotVarBind
  {
    private final SnmpTableBase table;

    public YnClosure2(SnmpTableBase table, RangeBounds source)
    {
      super(source);
      this.table = table;
    }

    public boolean isReadOnly()
    {
      return true;
    }
  }
