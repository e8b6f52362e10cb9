package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableCellRenderer;

import lucent.util.ViewUtils;

/**
 * This is a cell renderer, used in a table to display an icon for each row
 * that identifies its status.  Status values without an icon of their own
 * are shown with the invalid icon; a null value leaves the icon unchanged.<p>
 *
 */
public class StatusIconRenderer extends DefaultTableCellRenderer {

  public ImageIcon newIcon = new ImageIcon(ViewUtils.getResource("New16.gif"));
  public ImageIcon deleteIcon = new ImageIcon(ViewUtils.getResource("Delete16.gif"));
  public ImageIcon editIcon = new ImageIcon(ViewUtils.getResource("Edit16.gif"));
  public ImageIcon blankIcon = null;
  public ImageIcon invalidIcon = new ImageIcon(ViewUtils.getResource("not_valid.gif"));

  /**
   * This method sets the icon based on the row's status
   */
  public void setValue(Object value) {
    // A null value keeps whatever icon this reused renderer showed last.
    if (value == null) return;

    // The value must be an Integer. Status 1 uses blankIcon, which is null, so no icon is shown.
    switch ( ((Integer)value).intValue()) {
      case 1 :
        setIcon(blankIcon);
        break;
      case 2 :
        setIcon(editIcon);
        break;
      case 3 :
        setIcon(newIcon);
        break;
      case 4 :
        setIcon(deleteIcon);
        break;
      default :
        setIcon(invalidIcon);
    }
  }
}
