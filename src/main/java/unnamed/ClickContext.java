/*
 * Bundles the canvas, the clicked element view and the mouse event of one click so that handlers
 * can read them together.
 */
package unnamed;

import java.awt.event.MouseEvent;

public class ClickContext {
  public SelectableCanvas owner;
  public ElementView item;
  public MouseEvent event = null;

  public ClickContext(SelectableCanvas owner, ElementView item, MouseEvent event) {
    this.owner = owner;
    this.item = item;
    this.event = event;
  }
  
  public SelectableCanvas getOwner() {
    return owner;
  }
  
  public ElementView getItem() {
    return item;
  }
  
  /**
   * Requires a non-null event, because the modifier state is read straight from it.
   */
  public boolean isCtrlPressed() {
    return event.isControlDown();
  }
}
