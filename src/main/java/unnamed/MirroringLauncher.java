/*
 * Opens a fresh SnmpConfigApp for the root element each time. canHandle returns false for every
 * frame, so launch never reuses an open or active frame and always calls createNew.
 */
package unnamed;

/**
 * Port Mirroring launcher
 */
public class MirroringLauncher extends FormLauncher {

    public boolean canHandle(GetSetItem g, DmControllerView dj) {
        if (!(g instanceof SnmpConfigApp))
            return false;        
        return false;
    }

    public GetSetItem createNew(DmControllerView dj) {
        SnmpConfigApp form = new SnmpConfigApp();        
        // Returns whatever init returns for the root element, so a null there means nothing is
        // shown.
        return form.init(dj.getRootElement(), dj);
    }
        
}
