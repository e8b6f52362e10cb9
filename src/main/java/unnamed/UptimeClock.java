package unnamed;

import java.util.Date;

/**
 * A class that maintains Uptime.
 */
public class UptimeClock {
    private static UptimeClock m_cInstance;
    private Date m_cStartTime;

    /**
     * Returns the singleton instance of this clock.
     * @return The singleton instance of the clock.
     */
    private synchronized static UptimeClock getInstance() {
        if (m_cInstance == null) {
            m_cInstance = new UptimeClock();
        }
        return (m_cInstance);
    }

    /**
     * Private constructor for singleton pattern.
     */
    private UptimeClock() {
        reset();
    }

    /**
     * Resets the clock to zero.
     */
    public synchronized void reset() {
        // Assigns a new Date rather than changing the old one, so Dates already handed out keep
        // the previous start.
        m_cStartTime = new Date();
    }

    private Date getStartTime() {
        return (m_cStartTime);
    }

    public static void resetClock() {
        getInstance()
             .reset();
    }

    public static Date getClockStart() {
        return getInstance()
            .getStartTime();
    }

    /**
     * Gets the Uptime value in ticks.
     */
    public static long getElapsedTicks() {
        // Ticks are hundredths of a second: 2,500 ms elapsed gives 250.
        return (((new Date()).getTime() - UptimeClock.getInstance()
            .getClockStart()
            .getTime()) / 10);
    }

}
