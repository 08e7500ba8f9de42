package firestore.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Schedules coroutine timeouts on an executor. A context names its own by holding a Delays;
 * otherwise a shared one with a single daemon thread is used.
 */
public class Delays {

    private static final Delays DEFAULT = new Delays(Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-timeouts");
        thread.setDaemon(true);
        return thread;
    }));

    private final ScheduledExecutorService executor;

    public Delays(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /**
     * The context's Delays, or the shared default when it holds none.
     */
    public static Delays of(coroutines.CoroutineContext context) {
        Delays delays = (Delays) context.get(Delays.class);
        return delays != null ? delays : DEFAULT;
    }

    /**
     * Runs timeout on this executor after time milliseconds. The coroutine's context is not needed
     * for that.
     */
    public ScheduledHandle scheduleOnTimeout(long time, Runnable timeout, coroutines.CoroutineContext context) {
        return new ScheduledHandle(executor.schedule(timeout, time, TimeUnit.MILLISECONDS));
    }
}
