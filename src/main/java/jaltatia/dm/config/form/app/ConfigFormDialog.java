/*
 * A config panel that callers can also refresh and dispose.
 */
package jaltatia.dm.config.form.app;

import unnamed.ConfigPanel;

public interface ConfigFormDialog extends ConfigPanel {

    public abstract void refresh();

    public abstract void dispose();
}
