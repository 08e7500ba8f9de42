package firestore.util;

/**
 * The state of a coroutine that completed with an exception.
 */
public class CompletedExceptionally {

    public final Throwable exception;

    /**
     * The flag, whether the exception was already handled, is taken as callers pass it; nothing
     * reads it.
     */
    public CompletedExceptionally(Throwable exception, boolean handled) {
        this.exception = exception;
    }
}
