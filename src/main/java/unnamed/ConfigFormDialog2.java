/*
 * Form dialog for a ConfigFormApp element, named after that element. reloadForm asks the model to
 * reload before the base reset and button update. refresh runs that reload through
 * ViewUtils.runTask and drops any exception.
 */
package unnamed;

import lucent.util.ViewUtils;

public class ConfigFormDialog2 extends ConfigForm2 {

    public ConfigFormDialog2(final ConfigFormApp app) throws Exception {
        this.app = app;
    }

    public String getName() {
        return app.element.getName();
    }

    public void reloadForm() throws Exception {
        model.doReload();
        super.reloadForm();
    }

    public void refresh() {
        ViewUtils.runTask(new Runnable() {

            public void run() {
                try {
                    reloadForm();
                } catch (Exception e) {
                }
            }
        }, app.deviceContext.getChassisPanel());
    }

    private final ConfigFormApp app;

}
