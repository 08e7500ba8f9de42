/*
 * Drives FirestoreUtils.runWithTimeout through its outcomes: a block that returns at once, a zero
 * deadline, a throwing block, and a block that suspends and is resumed later either by itself or
 * by the timeout. Each Caller supplies its own one-thread scheduler through a context holding a
 * Delays, so a test can see whether a timeout is still queued. The value the caller is resumed
 * with is recorded as the future's result.
 */
package firestore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class TimeoutTest {

    /** A caller's continuation that records what it is resumed with. */
    private static final class Caller extends CompletableFuture<Object> implements coroutines.SuspendContinuation {

        final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

        Caller() {
            // With remove-on-cancel set, a cancelled timeout leaves the queue at once, so an empty
            // queue shows it was disposed.
            executor.setRemoveOnCancelPolicy(true);
        }

        @Override
        public coroutines.CoroutineContext getContext() {
            // Each call builds a new Delays over the same executor; asking for any type other than
            // Delays yields null.
            Delays delays = new Delays(executor);
            return type -> type == Delays.class ? delays : null;
        }

        @Override
        public void resumeWith(Object result) {
            complete(result);
        }
    }

    @Test
    public void blockValueComesBackAndTheTimeoutIsCancelled() {
        Caller caller = new Caller();
        assertEquals("done", FirestoreUtils.runWithTimeout(1000, (receiver, continuation) -> "done", caller));
        // The block returned its value directly, so the caller is never resumed and the scheduled
        // timeout must already be cancelled.
        assertTrue(caller.executor.getQueue().isEmpty());
        assertFalse(caller.isDone());
    }

    @Test
    public void immediateTimeoutAndThrowingBlock() {
        AtomicReference<Object> ran = new AtomicReference<>();
        TimeoutCancellationException timeout = assertThrows(TimeoutCancellationException.class,
                () -> FirestoreUtils.runWithTimeout(0, (receiver, continuation) -> ran.getAndSet("ran"), new Caller()));
        // With a deadline of 0 the block must not run at all, which the untouched reference
        // confirms.
        assertEquals("Timed out immediately", timeout.getMessage());
        assertNull(ran.get());
        IllegalStateException failure = new IllegalStateException("block");
        // A block that throws synchronously surfaces as the very same exception, not wrapped.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> FirestoreUtils.runWithTimeout(1000, (receiver, continuation) -> {
            throw failure;
        }, new Caller())));
    }

    @Test
    public void suspendedBlockResumesTheCaller() throws Exception {
        Caller caller = new Caller();
        AtomicReference<Object> held = new AtomicReference<>();
        Object result = FirestoreUtils.runWithTimeout(1000, (receiver, continuation) -> {
            held.set(continuation);
            return intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }, caller);
        // The held continuation is the TimeoutCoroutine; resuming it with late completes it before
        // the 1000 ms timeout and passes the value on to the caller.
        assertSame(intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED, result);
        ((coroutines.SuspendContinuation) held.get()).resumeWith("late");
        assertEquals("late", caller.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void suspendedBlockThatNeverResumesTimesOut() throws Exception {
        Caller caller = new Caller();
        AtomicReference<Object> held = new AtomicReference<>();
        FirestoreUtils.runWithTimeout(50, (receiver, continuation) -> {
            held.set(continuation);
            return intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }, caller);
        // After 50 ms the timeout wins, so the caller gets a Failure whose exception names, as
        // job, the continuation the block was given.
        results.Result.Failure failure = (results.Result.Failure) caller.get(5, TimeUnit.SECONDS);
        assertSame(held.get(), ((TimeoutCancellationException) failure.exception).job);
    }
}
