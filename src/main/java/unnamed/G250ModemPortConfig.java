package unnamed;

public class G250ModemPortConfig extends ModemPortConfig {

    public G250ModemPortConfig(RangeBounds session)
    {
      super(session);
      this.portIndex = 872417805;
    }
  }
