/*
 * Matches config form items to the device the controller currently holds, and creates new ones for
 * it.
 */
package unnamed;

public class StackConfigurationFilter extends FormLauncher {

    @Override
    public boolean canHandle(GetSetItem getSetItem, DmControllerView controller) {
        // Only a ConfigFormApp whose holder is the very same object as the controller's holder
        // matches; an equal but distinct holder does not.
        if (!(getSetItem instanceof ConfigFormApp)) {
            return false;
        }
        NamedElement valueHolder = controller.getHolder();
        NamedElement valueHolder2 = ((ConfigFormApp)getSetItem).getHolder();
        return valueHolder2 == valueHolder;
    }

    @Override
    public GetSetItem createNew(DmControllerView controller) {
        NamedElement valueHolder = controller.getHolder();
        ConfigFormApp configFormApp = new ConfigFormApp();
        // A failed initialize returns null instead of a partly set up item.
        if (!configFormApp.initialize(valueHolder, controller)) {
            return null;
        }
        return configFormApp;
    }
}
