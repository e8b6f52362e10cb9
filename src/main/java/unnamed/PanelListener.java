/*
 * Callback pair for a ConfigPanel being shown and being hidden.
 */
package unnamed;

public interface PanelListener {
    public void onPanelShown(ConfigPanel panel);

    public void onPanelHidden(ConfigPanel panel);
}
