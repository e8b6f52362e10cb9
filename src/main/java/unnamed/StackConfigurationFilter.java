package unnamed;

public class StackConfigurationFilter extends FormLauncher {

    @Override
    public boolean canHandle(GetSetItem getSetItem, DmControllerView controller) {
        if (!(getSetItem instanceof ConfigFormApp)) {
            return false;
        }
        ValueHolder valueHolder = controller.getHolder();
        ValueHolder valueHolder2 = ((ConfigFormApp)getSetItem).getHolder();
        return valueHolder2 == valueHolder;
    }

    @Override
    public GetSetItem createNew(DmControllerView controller) {
        ValueHolder valueHolder = controller.getHolder();
        ConfigFormApp configFormApp = new ConfigFormApp();
        if (!configFormApp.initialize(valueHolder, controller)) {
            return null;
        }
        return configFormApp;
    }
}
