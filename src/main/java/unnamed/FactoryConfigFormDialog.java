/*
 * Turns a named element into a configuration dialog. compute casts its argument, findForm (left to
 * subclasses) picks a form model, and createDialogFor wraps that model in a ConfigDialog,
 * returning null when no form exists. initDialog shows the model and titles the dialog with the
 * element's name, and subclasses may override it.
 */
package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

public abstract class FactoryConfigFormDialog extends ConfigLookup
{
    private static final Log LOG = LogManager.getLogger("jaltatia.dm.config.form.app.FactoryConfigFormDialog");

    public FactoryConfigFormDialog()
    {
    }

    /**
     * @param nObject NamedElement
     * @return Object
     *
     */
    public Object compute(Object nObject) {
        // Throws ClassCastException if the argument is not a NamedElement.
        return buildDialog( (NamedElement)nObject);
    }

    /**
    * Return a ConfigFormDialog for the specified NamedElement.
    */
      public ConfigFormDialog buildDialog( NamedElement nElement) {
        return createDialogFor(findForm(nElement), nElement);
    }


    public ConfigFormDialog createDialogFor(ConfigFormModel2 model, NamedElement nElement)
    {
        if(model == null) {
            if(LOG.isDebugEnabled()) LOG.debug("FactoryConfigFormDialog.createDialog(): Can't find form for " + nElement);
            return null;
        } else {
            ConfigDialog d = new ConfigDialog();
            initDialog(d, model, nElement);
            return d;
        }
    }

    public void initDialog(ConfigDialog dialog, ConfigFormModel2 model, NamedElement nElement) {
            dialog.show(model, false);
            dialog.setTitle(nElement.getName());
    }

    public abstract ConfigFormModel2 findForm(NamedElement nelement);
}
