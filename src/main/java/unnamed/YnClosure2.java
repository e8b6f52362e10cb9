package unnamed;

public class YnClosure2 extends SlotVarBind
  {
    private final ObjectFactory table;

    public YnClosure2(ObjectFactory table, RangeBounds source)
    {
      super(source);
      this.table = table;
    }

    public boolean isReadOnly()
    {
      return true;
    }
  }
