package unnamed;

public class TableRowOne extends ConsolePortConfig {

    public TableRowOne(RangeBounds session)
    {
      super(session);
      this.portIndex = 872417804;
    }
  }
