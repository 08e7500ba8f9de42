package coroutines;

/**
 * The caller's context. It hands out the elements it holds by type: where its failures go (a
 * Thread.UncaughtExceptionHandler) and what schedules its timeouts (a firestore.util.Delays).
 */
public interface CoroutineContext {

    /**
     * The element of that type which this context holds, or null when it holds none.
     */
    Object get(Class<?> type);
}
