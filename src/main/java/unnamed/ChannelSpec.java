package unnamed;

public interface ChannelSpec extends RangeBounds {
	public int getChannelNumber();

	public String getLabel();

	public Object getValue();
}
