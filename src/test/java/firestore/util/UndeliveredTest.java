/*
 * Covers the undelivered-element helpers. invokeSafely runs a handler and gathers its failures
 * into one ExceptionWrapper, and reportUndelivered sends such a failure to the context's
 * uncaught-exception handler or else the thread's. wrapFailure turns only a CompletedExceptionally
 * into a Result.Failure, and sendValue hands a callback a Result holding a failure that carries a
 * LogEntry.
 */
package firestore.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UndeliveredTest {

    /**
     * Always throws the given instance, so tests can compare causes by identity.
     */
    private static functions.Handler throwing(RuntimeException failure) {
        return obj -> {
            throw failure;
        };
    }

    @Test
    public void failuresCollectIntoTheFirstWrapper() {
        RuntimeException first = new RuntimeException("first");
        RuntimeException second = new RuntimeException("second");
        errors.ExceptionWrapper wrapper = FirestoreUtils.invokeSafely(throwing(first), "a", null);
        // The message names the element, and the handler's exception becomes the cause.
        assertEquals("Exception in undelivered element handler for a", wrapper.getMessage());
        assertSame(first, wrapper.getCause());
        // When a wrapper is passed in, a later failure is added to it as suppressed and that same
        // wrapper comes back instead of a new one.
        assertSame(wrapper, FirestoreUtils.invokeSafely(throwing(second), "b", wrapper));
        assertArrayEquals(new Throwable[]{second}, wrapper.getSuppressed());
    }

    @Test
    public void invokeSafelyBranches() {
        // A handler that does not throw gives null when no wrapper is passed; when one is passed,
        // that wrapper is returned untouched.
        assertNull(FirestoreUtils.invokeSafely(obj -> { }, "a", null));
        RuntimeException cause = new RuntimeException("cause");
        errors.ExceptionWrapper wrapper = FirestoreUtils.invokeSafely(throwing(cause), "a", null);
        assertSame(wrapper, FirestoreUtils.invokeSafely(obj -> { }, "b", wrapper));
        // The wrapper's own cause thrown again gets a fresh wrapper instead of being suppressed.
        errors.ExceptionWrapper fresh = FirestoreUtils.invokeSafely(throwing(cause), "c", wrapper);
        assertNotSame(wrapper, fresh);
        assertSame(cause, fresh.getCause());
        assertEquals(0, wrapper.getSuppressed().length);
    }

    @Test
    public void reportUndeliveredGoesToTheContextThenTheThread() {
        List<Throwable> reported = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = (thread, e) -> reported.add(e);
        RuntimeException failure = new RuntimeException("x");
        // The context answers only for the handler type, and the handler receives the wrapper,
        // whose cause is the original failure; the non-throwing call reports nothing, so there is
        // one report in all.
        FirestoreUtils.reportUndelivered(throwing(failure), "a", type -> type == Thread.UncaughtExceptionHandler.class ? handler : null);
        FirestoreUtils.reportUndelivered(obj -> { }, "b", type -> handler);
        assertEquals(1, reported.size());
        assertSame(failure, reported.get(0).getCause());

        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // With a context that holds nothing, the report goes to the current thread's handler,
        // which is swapped in here and restored in finally so later code keeps the old one.
        thread.setUncaughtExceptionHandler(handler);
        try {
            FirestoreUtils.reportUndelivered(throwing(failure), "c", type -> null);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        assertEquals(2, reported.size());
    }

    @Test
    public void wrapFailureWrapsOnlyExceptionalCompletions() {
        RuntimeException failure = new RuntimeException("x");
        results.Result.Failure wrapped = (results.Result.Failure) FirestoreUtils.wrapFailure(new CompletedExceptionally(failure, false));
        assertSame(failure, wrapped.exception);
        // Plain values and null pass through unchanged.
        assertEquals("value", FirestoreUtils.wrapFailure("value"));
        assertNull(FirestoreUtils.wrapFailure(null));
    }

    @Test
    public void sendValueDeliversAFailureHoldingTheEntry() {
        List<Object> received = new ArrayList<>();
        FirestoreUtils.sendValue(received::add, "tag", "message", 42);
        // The callback receives a Result whose value is the Failure, and the entry keeps 42 as its
        // value.
        results.Result.Failure failure = (results.Result.Failure) ((results.Result<?>) received.get(0)).value;
        messages.LogEntry entry = (messages.LogEntry) failure.exception;
        assertEquals(42, entry.value);
        assertEquals("tag", entry.tag);
        assertEquals("message", entry.getMessage());
        // A null callback is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> FirestoreUtils.sendValue(null, "tag", "message", 42));
    }
}
