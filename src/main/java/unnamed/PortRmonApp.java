/*
 * Provides the "Port RMON" menu action. On refresh it makes its own setting the controller's
 * active mode, redraws the view and launches the given form launcher. Constructing the action also
 * resolves a chart class by name, caching the Class in a static field shared by all instances.
 */
package unnamed;

public class PortRmonApp extends MenuButtonAction {
    public FormLauncher viewer;
    public DmControllerView context;
    public static Class aboutEditorClass;

    public PortRmonApp(final DmControllerView context, final FormLauncher viewer) {
        super("Port RMON", "grph_app.gif", "grph_app.gif", "Port RMON", true);
        this.viewer = null;
        this.context = null;
        this.viewer = viewer;
        this.context = context;
        setModel(new AbstractSetting("Port RMON") {
            public void refresh() {
                // The check, the mode switch and the launch all run while holding the controller's
                // monitor, so two refreshes on the same controller cannot interleave these steps.
                synchronized (context) {
                    // Here this is the setting, not the app. If another setting is active, the
                    // current frame must close first, and a refused close stops the refresh. When
                    // this setting is already active, the close is skipped.
                    if (context.getModeManager().getActive() != this && !context.closeFrame(context.getActiveFrame(), true)) {
                        return;
                    }
                    context.getModeManager().setActive(this);
                    context.refreshView();
                    viewer.launch(context, false);
                }
            }
        });
        // The action is hidden when the chart library is not available
        try {
            // Any Throwable, including the NoClassDefFoundError raised by classForName, is caught
            // below.
            final Class editorClass = (PortRmonApp.aboutEditorClass == null) ? (PortRmonApp.aboutEditorClass = classForName("jclass.chart.AboutEditor")) : PortRmonApp.aboutEditorClass;
        }
        catch (Throwable t) {
            ((AbstractSetting)super.model).setVisible(false);
        }
    }
    
    public static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
