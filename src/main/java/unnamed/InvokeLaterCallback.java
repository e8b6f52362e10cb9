/*
 * Both onStart and onStop post the same runnable to the Swing event thread, which casts the
 * owner's applet to DmController and refreshes its zoom view.
 */
package unnamed;

import javax.swing.SwingUtilities;

public class InvokeLaterCallback implements ViewCallback {

  // Refreshes the owner's zoom view on the event thread
  public Runnable runnable;
  private final ViewBase owner;
  public InvokeLaterCallback(final ViewBase owner){
    this.owner=owner;
    runnable=new Runnable(){
        public void run(){
            ((DmController)InvokeLaterCallback.this.owner.applet).getZoomView().refresh(true);
        }
    };
  }

  public void onStart(){
     SwingUtilities.invokeLater(runnable);
  }

  public void onStop(){
     SwingUtilities.invokeLater(runnable);
  }

}
