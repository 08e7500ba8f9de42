package firestore.util;

/**
 * Thrown when a coroutine runs past its deadline; job is that coroutine, or null when none ran.
 */
public class TimeoutCancellationException extends java.util.concurrent.CancellationException {

    public final TimeoutCoroutine<?> job;

    public TimeoutCancellationException(String message, TimeoutCoroutine<?> job) {
        super(message);
        this.job = job;
    }
}
