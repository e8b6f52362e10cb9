/*
 * A port that returns its own fresh icon view, never replaced here.
 */
package jaltatia.dm.element;

import unnamed.ElementView;
import unnamed.IconView;

public class VPort extends Port implements ElementView {
  private IconView attributes = new IconView();

  public IconView getContainerView() { 
    return attributes; 
  } 
  
}
