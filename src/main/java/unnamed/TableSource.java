package unnamed;

/**
 * The configuration of a media-module port: its type and its identifier (module, type, channel, port).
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
    if (MediaGatewayLabels.portTitle.equals(id)) return new ChannelDescriptionItem(source);
    if (MediaGatewayLabels.portIdentifier.equals(id)) {
      return new ValueRow() {
        public String getId() {
          return MediaGatewayLabels.portIdentifier;
        }

        public Object computeDefault() {
          return source.getPortLabel();
        }
      };
    }
    return super.createComponent(id);
  }
}
