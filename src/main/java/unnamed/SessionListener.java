package unnamed;

/**
 * Waits on a Connection: AbstractSnmpSession calls onComplete() once the
 * session is authoritative (state 3) or its engine discovery failed (state 2,
 * with the error).  Users implement the callback form they need: onComplete,
 * onResult (the same event), or onPacket/onFailure (the trap queue).
 */
public interface SessionListener {
    public default void onComplete(int state, Exception error) {
        onResult(state, error);
    }

    public default void onResult(int state, Exception error) {
        if (error != null)
            onFailure(state, error);
    }

    public default void onPacket(Pair packet) {
    }

    public default void onFailure(int state, Exception error) {
    }
}
