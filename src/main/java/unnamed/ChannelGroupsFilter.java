/*
 * Lets the form launcher reuse any open ChannelGroupApp, or create a new one and initialize it
 * with the controller before handing it back.
 */
package unnamed;

public class ChannelGroupsFilter extends FormLauncher {
    public boolean canHandle(final GetSetItem o, final DmControllerView dmController) {
        return o instanceof ChannelGroupApp;
    }
    
    public GetSetItem createNew(final DmControllerView dmController) {
        final ChannelGroupApp channelGroupApp = new ChannelGroupApp();
        channelGroupApp.init(dmController);
        return channelGroupApp;
    }
}
