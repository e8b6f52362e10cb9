package unnamed;

import java.util.EventListener;

/**
 * This service provider interface defines what an object that wishes to
 * receive traps and informs must implement.  A trap listener must implement this
 * interface.
 */

public interface TrapListener extends EventListener {

    /**
     * Receives one decoded trap or inform message per call.
     */
    public void onTrap(TrapMessage message);

}
