package unnamed;

import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.g350dm.element.PortMM;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * The Actions menu item that opens the site administration tool (the host
 * program DSA_PATH names) on the selected chassis, media module or media
 * module port, connected to the MGC the device is registered with.
 */
public class AsaApp extends MenuButtonAction
{
    public static String TITLE = "Launch ASA";

    public AsaApp(final DmControllerView view) {
        super(AsaApp.TITLE, (String) null, (String) null, AsaApp.TITLE, false);
        AsaLauncher.setManager(view);
        setModel(new AbstractSetting(AsaApp.TITLE) {
            public void refresh() {
                Component parent = view.getChassisPanel();
                if (!AsaLauncher.isDsaInstalled()) {
                    JOptionPane.showMessageDialog(parent, AsaLauncher.getAsaNotInstalledMessage(), AsaApp.TITLE, JOptionPane.ERROR_MESSAGE);
                    return;
                }
                Object element = FormLauncher.getSingleSelection(view);
                if (element == null)
                    element = view.getRootElement();
                String message = null;
                try {
                    if (element instanceof PortMM)
                        AsaLauncher.launchPort((PortMM) element);
                    else if (element instanceof MediaModuleG350)
                        AsaLauncher.launchModule((MediaModuleG350) element);
                    else if (element instanceof ChassisG350)
                        AsaLauncher.launchChassis((ChassisG350) element);
                }
                catch (IllegalStateException e) {
                    message = AsaLauncher.getNotRegisteredMessage();
                }
                catch (SnmpException e) {
                    message = AsaLauncher.getUnreachableMessage();
                }
                catch (IOException e) {
                    message = AsaLauncher.getLaunchFailedMessage();
                }
                if (message != null) {
                    AsaLauncher.getLogger().error(message);
                    JOptionPane.showMessageDialog(parent, message, AsaApp.TITLE, JOptionPane.ERROR_MESSAGE);
                }
            }

            public boolean isVisible() {
                return AsaLauncher.isEnabled();
            }
        });
    }
}
