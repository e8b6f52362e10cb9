/*
 * Serializable test deciding whether a row object is shown; VoIPConfigurationTableModel uses one
 * to hide rows.
 */
package unnamed;

import java.io.Serializable;

public interface RowFilter extends Serializable{

  public boolean accept(Object row);

}
