/*
 * A module holding an icon view, fresh at first, which setIcon and setAttributes replace and
 * getContainerView returns.
 */
package jaltatia.dm.element;

import unnamed.ElementView;
import unnamed.IconView;

public abstract class VModule extends Module implements ElementView {
  private IconView attributes = new IconView();
  
  public IconView getContainerView() {
    return attributes;
  }

  public void setAttributes(IconView ia) { attributes = ia; }

  public void setIcon(IconView ia) { setAttributes(ia); }
    
}
