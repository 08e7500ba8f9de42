package firestore.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one block under a deadline of time milliseconds. It is the continuation that the block
 * resumes if it suspended, and the Runnable that the timeout runs. Whichever completes it first
 * resumes the caller; the other finds it complete and does nothing.
 */
public class TimeoutCoroutine<T> implements Runnable, coroutines.SuspendContinuation {

    private static final internal.Symbol ACTIVE = new internal.Symbol("ACTIVE");

    public final long time;

    public final coroutines.SuspendContinuation caller;

    public final coroutines.CoroutineContext timeoutContext;

    private Object state = ACTIVE;

    private final List<functions.Handler> completionHandlers = new ArrayList<>();

    public TimeoutCoroutine(long time, coroutines.SuspendContinuation caller) {
        this.time = time;
        this.caller = caller;
        this.timeoutContext = caller.getContext();
    }

    /**
     * Runs handler with the final state once this completes, or at once when it already has.
     */
    public void invokeOnCompletion(functions.Handler handler) {
        synchronized (this) {
            if (state == ACTIVE) {
                completionHandlers.add(handler);
                return;
            }
        }
        handler.invoke(state);
    }

    /**
     * Completes with the proposed state, a value or a CompletedExceptionally, runs the completion
     * handlers and returns that state; returns jobs.Empty.NOTHING when this has already completed.
     */
    public Object tryMakeCompleting(Object proposed) {
        synchronized (this) {
            if (state != ACTIVE) {
                return jobs.Empty.NOTHING;
            }
            state = proposed;
        }
        for (functions.Handler handler : completionHandlers) {
            handler.invoke(proposed);
        }
        return proposed;
    }

    @Override
    public coroutines.CoroutineContext getContext() {
        return timeoutContext;
    }

    /**
     * Called by a block that suspended: completes with its value or failure and resumes the caller
     * with it, unless the timeout came first.
     */
    @Override
    public void resumeWith(Object result) {
        Object proposed = result instanceof results.Result.Failure ? new CompletedExceptionally(((results.Result.Failure) result).exception, false) : result;
        Object finalState = tryMakeCompleting(proposed);
        if (finalState != jobs.Empty.NOTHING) {
            caller.resumeWith(FirestoreUtils.wrapFailure(jobs.Empty.unwrap(finalState)));
        }
    }

    /**
     * The timeout: completes with a TimeoutCancellationException naming this coroutine and resumes
     * the caller with that failure, unless the block finished first.
     */
    @Override
    public void run() {
        resumeWith(results.Results.wrap(new TimeoutCancellationException("Timed out waiting for " + time + " ms", this)));
    }
}
