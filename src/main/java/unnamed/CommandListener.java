package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CommandListener implements ActionListener {
   public VlanConfig controller;
   public int command;

   public CommandListener(VlanConfig c, int cmd) {
      controller = c;
      command = cmd;
   }

   public void actionPerformed(ActionEvent e) {
      controller.runAction(command);
   }
}
