package firestore.util;

/**
 * Hands failures to a coroutine context's exception handling.
 */
public final class CoroutineExceptions {

    private CoroutineExceptions() {
    }

    /**
     * Passes exception to the context's Thread.UncaughtExceptionHandler, or, when the context holds
     * none, to the current thread's.
     */
    public static void handle(coroutines.CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) context.get(Thread.UncaughtExceptionHandler.class);
        if (handler == null) {
            handler = thread.getUncaughtExceptionHandler();
        }
        handler.uncaughtException(thread, exception);
    }
}
