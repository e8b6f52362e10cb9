/*
 * Lets the form launcher reuse an open DynCacTabModule, or create a new one and attach it to the
 * controller before returning it.
 */
package unnamed;

public class DynamicCacFilter extends FormLauncher {
    public boolean canHandle(final GetSetItem o, final DmControllerView dmController) {
        return o instanceof DynCacTabModule;
    }
    
    public GetSetItem createNew(final DmControllerView dmController) {
        final DynCacTabModule dynCacTabModule = new DynCacTabModule();
        dynCacTabModule.attach(dmController);
        return dynCacTabModule;
    }
}
