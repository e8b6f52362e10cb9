/*
 * A combo box that installs its own UI delegate and a list renderer whose cells paint a background
 * only for the selected entry, so unselected rows stay transparent.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * A combo box using {@link FieldComboBoxUI}, whose dropdown cells are
 * opaque only while selected.<p>
 *
 */
public class FieldComboBox extends JComboBox {
  public FieldComboBoxUI ui = new FieldComboBoxUI();
  public BasicComboBoxRenderer renderer = new BasicComboBoxRenderer() {
      public Component getListCellRendererComponent(JList list,
                                                    Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus){
        // Opacity is set before delegating so that the superclass fills the background only when
        // the row is selected.
        setOpaque(isSelected);
        return super.getListCellRendererComponent(list, value, index,
                                                  isSelected, cellHasFocus);
      }
    };

  public FieldComboBox() {
    super();
    setUI(ui);
    setRenderer(renderer);
  }
}
