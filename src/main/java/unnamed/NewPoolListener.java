/*
 * Passes each button action to the DHCP pool dialog by calling performMenuAction with the fixed
 * poolIndex given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NewPoolListener  implements ActionListener {

  public DhcpPoolDialog controller;
  public int poolIndex ;
  public NewPoolListener(DhcpPoolDialog controller, int poolIndex) {
	        this.controller = controller; 
		this.poolIndex = poolIndex;
	    }

  public void actionPerformed(ActionEvent evt) {
    
      controller.performMenuAction(poolIndex);
  }

}
