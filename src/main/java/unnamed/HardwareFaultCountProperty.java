package unnamed;

/**
 * The fault messages field of the G250 chassis, hardware faults included.
 */
public class HardwareFaultCountProperty extends FaultCountProperty {

  public HardwareFaultCountProperty(String title, Property faults) {
    super(title, faults);
  }
}
