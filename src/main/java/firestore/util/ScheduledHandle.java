package firestore.util;

/**
 * A scheduled timeout; disposing it cancels the timeout if it has not run yet.
 */
public class ScheduledHandle {

    private final java.util.concurrent.Future<?> future;

    ScheduledHandle(java.util.concurrent.Future<?> future) {
        this.future = future;
    }

    public void dispose() {
        future.cancel(false);
    }
}
