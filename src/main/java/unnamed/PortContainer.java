package unnamed;

import java.util.Iterator;

public interface PortContainer {

  public int getPortId(Object obj);
  public int getIndex(Object obj);
  public boolean isCard(Object obj);
  public boolean accepts(Object obj);
  public Iterator iterator2();
}
