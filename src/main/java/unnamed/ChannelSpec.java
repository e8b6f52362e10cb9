package unnamed;

/**
 * A port descriptor whose min and max from RangeBounds feed the OID suffixes.
 */
public interface ChannelSpec extends RangeBounds {
	public int getChannelNumber();

	public String getLabel();

	/** The port's address (MG number, V, slot, port: 001V201). */
	public String getPortLabel();

	public Object getValue();
}
