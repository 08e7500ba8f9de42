package common;

/**
 * Helpers for throwables.
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * Adds exception to target's suppressed exceptions.
     */
    public static void addSuppressed(Throwable target, Throwable exception) {
        target.addSuppressed(exception);
    }
}
