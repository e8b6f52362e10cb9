package unnamed;

/**
 * The configuration of a media-module port: its type and its identifier (module, type, port).
 */
public class TableSource extends SnmpConfigItem {

  public ChannelSpec source;

  public TableSource(ChannelSpec source) {
    this.source = source;
  }

  public Object newState() {
    return source;
  }

  public Property createComponent(String id) {
    if (PortLabels.portType.equals(id)) return new ChannelValueItem(source);
    if (MediaGatewayLabels.portIdentifier.equals(id) || MediaGatewayLabels.portTitle.equals(id))
      return new ChannelDescriptionItem(source);
    return super.createComponent(id);
  }
}
