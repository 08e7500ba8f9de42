package jobs;

/**
 * Markers and helpers for a job's states.
 */
public final class Empty {

    /**
     * Returned when a job cannot complete because it already has.
     */
    public static final internal.Symbol NOTHING = new internal.Symbol("NOTHING");

    private Empty() {
    }

    /**
     * The value that a completed state holds. States keep values unboxed, so it is the state itself.
     */
    public static Object unwrap(Object state) {
        return state;
    }
}
