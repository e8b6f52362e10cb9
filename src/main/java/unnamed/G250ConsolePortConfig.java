package unnamed;

public class G250ConsolePortConfig extends ConsolePortConfig {

    public G250ConsolePortConfig(RangeBounds session)
    {
      super(session);
      this.portIndex = 872417804;
    }
  }
