/*
 * Wraps a ChannelGroupDialog named by the localized TITLE. init creates the dialog, attaches it to
 * the controller and sets the panel's help id from helpId. It reports itself as on but not
 * enabled, offers no status view, and does nothing on refresh or events.
 */
package unnamed;

import lucent.util.StringLoader;

public class ChannelGroupApp implements GetSetItem {

    public void init(DmControllerView controller) {
        dialog = new ChannelGroupDialog() {

            public String getName() {
                return ChannelGroupApp.TITLE;
            }
        };
        dialog.attach(controller);
        HelpLauncher.setHelpId(dialog.getPanel(), helpId());
    }

    public ConfigPanel getState() {
        return dialog;
    }

    public boolean isOn() {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public PropertyView getStatusView() {
        return null;
    }

    public String helpId() {
        return "channel_group_table";
    }

    public void onEvent(Binding l) {
    }

    public static final String TITLE = StringLoader.getInstance().getString("Channel Groups");
    public ChannelGroupDialog dialog = null;

}
