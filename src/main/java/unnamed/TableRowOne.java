package unnamed;

public class TableRowOne extends ConsolePortConfig {

    public TableRowOne(SnmpSource session)
    {
      super(session);
      this.portIndex = 872417804;
    }
  }
