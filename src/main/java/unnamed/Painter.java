/*
 * Callback that draws onto a component using the given graphics context.
 */
package unnamed;

public interface Painter {
  void paint(java.awt.Component c, java.awt.Graphics g);
}
