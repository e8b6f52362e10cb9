package unnamed;

public class TableRowTwo extends ModemPortConfig {

    public TableRowTwo(RangeBounds session)
    {
      super(session);
      this.portIndex = 872417805;
    }
  }
