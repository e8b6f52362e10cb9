package unnamed;

/**
 * The configuration of the fixed analog trunk port of a media module, with its emergency transfer
 * relay (ETR): the ETR table beside the contact closure table, index module and port (chosen).
 */
public class AnalogSource extends TableSource {

  public static final String ETR = ".1.3.6.1.4.1.6889.2.9.1.6.2.1.";

  public AnalogSource(ChannelSpec source) {
    super(source);
  }

  public Property createComponent(String id) {
    String index = source.getMax() + "." + source.getMin();
    if (MediaGatewayLabels.etrAdminState.equals(id))
      return new ConfigRow(id, ETR + "3." + index, new Pair2[] { new Pair2(MediaGatewayLabels.etrAuto, CodeConstants.code170),
          new Pair2(MediaGatewayLabels.etrManualOn, CodeConstants.code171),
          new Pair2(MediaGatewayLabels.etrManualOff, CodeConstants.code172) }, false, true);
    if (MediaGatewayLabels.etrStatus.equals(id))
      return new ConfigRow(id, ETR + "4." + index, new Pair2[] { new Pair2(MediaGatewayLabels.onValue, CodeConstants.code173),
          new Pair2(MediaGatewayLabels.offValue, CodeConstants.code174) }, true, true);
    return super.createComponent(id);
  }
}
