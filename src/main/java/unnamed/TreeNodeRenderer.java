package unnamed;

import jaltatia.dm.element.Port;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import lucent.util.ViewUtils;

/**
 *  The default renderer.  Renders everything as a label with a node icon
 */
public class TreeNodeRenderer implements TreeCellRenderer {

  public Color backgroundColor = Color.CYAN;
  public Color foregroundColor = Color.DARK_GRAY;

  /**
   * A single panel is reused for every cell. Each call overwrites its icon and text, so the
   * returned component holds only until the next call.
   */
  private JPanel panel = new JPanel();
  public JLabel label = new JLabel();
  public ImageIcon icon = new ImageIcon();

  public ImageProvider forcedItem = null;

  /**
   *  Instantiates the default renderer
   */
  public TreeNodeRenderer() {
    FlowLayout layout = new FlowLayout();
    layout.setVgap(1);
    layout.setHgap(1);
    // The label keeps this ImageIcon, so changing the icon's image changes what the label shows.
    label.setIcon(icon);
    panel.setLayout(layout);
    // The background only shows when the panel is opaque, which getTreeCellRendererComponent sets
    // for selected rows.
    panel.setBackground(backgroundColor);
    panel.add(label);
  }

  /**
   *  Instantiates the default renderer which will use a single
   *  ImageProvider to provide images for all objects.
   *
   * @param  item  an ImageProvider object that will be called
   * upon to provide images for all tree objects
   */
  public TreeNodeRenderer(ImageProvider item) {
    this();
    setForcedItem(item);
  }

  public void setForcedItem(ImageProvider item) {
    this.forcedItem = item;
  }

  /**
   * A forced provider overrides each element's own container view.
   */
  public ImageProvider itemFor(ElementView element) {
    if (forcedItem != null)
      return forcedItem;

    return element.getContainerView();
  }

  /**
   *  Implement the TreeCellRenderer interface
   *
   * @param  tree      the tree being rendered
   * @param  value     the object this node represents
   * @param  selected  true if it's selected
   * @param  expanded  true if it's expanded
   * @param  leaf      true if it's a leaf
   * @param  row       which row it is on
   * @param  hasFocus  true if it has the focus
   * @return           a JComponent that represents the display
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

    // Invalidated so the layout adapts to the new text and icon size.
    panel.invalidate();
    icon.setImage(iconFor(value));
    label.setText(labelFor(value));
    panel.setOpaque(selected);
    return panel;
  }

  public Image iconFor(Object value) {
    // Only values that are both ModuleHolder and ElementView get a provider image. All others get
    // module_icon.gif.
    if (value instanceof ModuleHolder && value instanceof ElementView) {
      ElementView element = (ElementView) value;
      ImageProvider provider = itemFor(element);
      return provider.getImage(element);
    }
    else
      return ViewUtils.loadImage("module_icon.gif");
  }

  public String labelFor(Object value) {
    if (value instanceof Port) {
      Port port = (Port) value;
      // For example, type 3 and index 2 give "3/2".
      return port.getType() + "/" + port.getIndex();
    } else if (value instanceof NamedElement) {
      return ((NamedElement) value).getName();
    } else
      return value.toString();
  }
}
