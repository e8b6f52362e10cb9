/*
 * Hosts an RmonPanel as a GetSetItem: setPanel sets the panel's refresher delay to 10000 and
 * starts it, and refresh stops it, so the charts poll only between those two calls. setPanel must
 * come first, since every other method reads panel.
 */
package unnamed;

public class RmonPanelApp implements GetSetItem {

    public RmonPanel panel;

    public RmonPanelApp() {
    }

    public void setPanel(RmonPanel rmonPanel) {
        panel = rmonPanel;
        panel.getRefresher().setDelay(10000L);
        panel.getRefresher().startTimer(true);
    }

    public BaseValueHolder getDevice() {

        return panel.getDevice();
    }

    public ConfigPanel getState() {

        return panel;
    }

    public boolean isOn() {

        return true;
    }

    public boolean isEnabled() {

        return false;
    }

    public void refresh() {

        panel.getRefresher().stop();
    }

    public PropertyView getStatusView() {

        return null;
    }

    public void onEvent(Binding evt) {

        return;
    }
}
