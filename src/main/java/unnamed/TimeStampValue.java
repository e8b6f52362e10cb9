package unnamed;

import java.util.Date;

/**
 Engine time values derived from the start of the uptime clock.
 */
public class TimeStampValue implements AccessPolicy {

    private int m_nHigh;
    private int m_nLow;
    /**
     * Captured once, so a later resetClock does not move this start. reset assigns a new Date
     * instead of changing this one.
     */
    private Date m_cStart = UptimeClock.getClockStart();

    /**
     Constructor.
     */
    public TimeStampValue() {

        // Need unix time.
        long lNow = m_cStart.getTime() / 1000;
        // Seconds since 1970 are split at 2^31: 3,000,000,000 gives high 1 and low 852,516,352. A
        // start before 1970 is marked by high Integer.MAX_VALUE.
        if (lNow < 0) {
            m_nHigh = Integer.MAX_VALUE;
            m_nLow = 0;
        }
        else {
            m_nHigh = (int) (lNow / (Integer.MAX_VALUE + 1L));
            m_nLow = (int) (lNow % (Integer.MAX_VALUE + 1L));
        }

    }

    /**
     Gets the high 4 bytes of the timestamp.
     */
    public int getHigh() {
        return m_nHigh;
    }

    /**
     Gets the low 4 bytes of the timestamp.
     */
    public int getLow() {
        return m_nLow;
    }

    /**
     Get the elapsed since the engine's last restart.
     */
    public Pair getElapsed() {

        long lElapsed = ((new Date()).getTime() / 1000) -
            (m_cStart.getTime() / 1000);
        int lUx = 0;
        int lIx = 0;
        // Elapsed seconds are split the same way into a count of 2^31-second periods and the
        // remainder. Integer.MAX_VALUE marks an unusable start or a negative elapsed time.
        if ((m_nHigh == Integer.MAX_VALUE) || (lElapsed < 0)) {
            lUx = Integer.MAX_VALUE;
            lIx = 0;
        }
        else {
            lUx = (int) (lElapsed / (Integer.MAX_VALUE + 1L));
            lIx = (int) (lElapsed % (Integer.MAX_VALUE + 1L));
        }
        Integer cBoots = new Integer(lUx);
        Integer cTime = new Integer(lIx);
        return new Pair(cBoots, cTime);
    }

    /**
     Gets a value indicating if the supplied values are
     within the timeliness window.  That is, the stored
     engine boots and engine time must match the >= speced
     values and be within the window seconds.
     */
    public boolean matches(int lBoots, int lTime) {
        boolean bOk = true;
        Pair cElapsed = this.getElapsed();
        Integer cElapsedBoots = (Integer) cElapsed.first;
        Integer cElapsedTime = (Integer) cElapsed.second;
        // Boots must equal the elapsed period count, and the time must be within 150 seconds
        // either way: elapsed 1000 accepts 850 to 1150. The MAX_VALUE marker never matches.
        if ((cElapsedBoots.intValue() == Integer.MAX_VALUE) ||
            (cElapsedBoots.intValue() != lBoots) ||
            (lTime > (cElapsedTime.intValue() + 150)) ||
            (lTime < (cElapsedTime.intValue() - 150))) {
            bOk = false;
        }
        return bOk;
    }

}
