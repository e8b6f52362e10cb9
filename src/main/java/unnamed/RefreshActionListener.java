/*
 * Handles the Refresh menu item by calling launch(false, false) on the controller's app settings.
 * The Runnable is run directly, so the call happens on the thread that delivered the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RefreshActionListener implements ActionListener {
   private final DmController application;
   private final DefaultMenuToolBarProvider provider;
   
   public RefreshActionListener(final DefaultMenuToolBarProvider provider, final DmController application) {
      this.provider = provider;
      this.application = application;
   }

   public void actionPerformed(ActionEvent e) {
      new Runnable() {
         public void run() {
            application.getAppSettings().launch(false, false);
         }
      }.run();
   }
}
