package unnamed;

/**
 * The configuration of the fixed analog trunk port of a media module.
 */
public class AnalogSource extends TableSource {

  public AnalogSource(ChannelSpec source) {
    super(source);
  }
}
