package unnamed;

public class TableRowTwo extends ModemPortConfig {

    public TableRowTwo(SnmpSource session)
    {
      super(session);
      this.portIndex = 872417805;
    }
  }
