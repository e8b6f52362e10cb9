package unnamed;

/**
 Interface for classes that are used to generate time-based access control
 policies between two engines.
 */
public interface AccessPolicy {

    /**
     Gets the high 4 bytes of the timestamp.
     */
    public int getHigh();

    /**
     Gets the low 4 bytes of the timestamp.
     */
    public int getLow();

    /**
     Get the elapsed since the engine's last restart.
     */
    public Pair getElapsed();

    /**
     Gets a value indicating if the supplied values are
     within the timeliness window.  That is, the stored
     engine boots and engine time must match the >= speced
     values and be within the window seconds.
     */
    public boolean matches(int lBoots, int lTime);
}
