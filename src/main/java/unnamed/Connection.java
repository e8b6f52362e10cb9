package unnamed;

import java.net.InetAddress;

public interface Connection
{
    public String getName();
    public InetAddress getAddress();
    public int getPort();
    public int getLocalPort();
    public ConnectionOptions getOptions();
    public byte[] getReceiveData();
    public byte[] getSendData();
    public SecurityModel getMetadata();
    public boolean isComplete();
    public void handle(SessionListener sessionListener);
}
