/*
 * Walks through the library's entry points in one test and prints what each gives back, so a
 * reader can see typical calls and their results. It covers styled attributes, undelivered-element
 * handling, failure wrapping, logging at different levels, runWithTimeout with a returning and a
 * never-resuming block, the component container, the clock and the task callbacks.
 */
package firestore.util;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Uses the library as an app would and prints what each job gives back. Run it with
 * mvn -q test -Dtest=FirestoreUtilsExample; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestoreUtilsExample {

    @Test
    public void run() throws Exception {
        // The built attribute set gives a title and a key, which are read back at their positions
        // in preferenceAttrs.
        android.content.res.TypedArray values = RuntimeEnvironment.getApplication().obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(africa.clipboard.groups.R.attr.title, "Groups").addAttribute(android.R.attr.key, "k1").build(), FirestoreUtils.preferenceAttrs);
        System.out.println("preferenceAttrs: title at 34 = " + values.getString(34) + ", key at 6 = " + values.getString(6));

        // This handler always throws, so each call below takes the failure path.
        functions.Handler failing = obj -> {
            throw new IllegalArgumentException("bad " + obj);
        };
        // The first call has no wrapper and makes one; the second adds its failure to that wrapper
        // as suppressed, which the print reads back at index 0.
        errors.ExceptionWrapper wrapper = FirestoreUtils.invokeSafely(failing, "first", null);
        FirestoreUtils.invokeSafely(failing, "second", wrapper);
        System.out.println("invokeSafely: " + wrapper.getMessage() + "; suppressed " + wrapper.getSuppressed()[0].getMessage());
        // The context hands back the same printing handler whatever type is asked for.
        FirestoreUtils.reportUndelivered(failing, "third", type -> (Thread.UncaughtExceptionHandler) (thread, e) -> System.out.println("reportUndelivered: " + e.getMessage()));
        Object wrapped = FirestoreUtils.wrapFailure(new CompletedExceptionally(new IllegalStateException("lost"), false));
        System.out.println("wrapFailure: failure of " + ((results.Result.Failure) wrapped).exception + ", plain value " + FirestoreUtils.wrapFailure("kept"));
        // The callback unpacks the Result, then its Failure, then the LogEntry holding the value,
        // tag and message.
        FirestoreUtils.sendValue(result -> {
            messages.LogEntry entry = (messages.LogEntry) ((results.Result.Failure) ((results.Result<?>) result).value).exception;
            System.out.println("sendValue: failure holding " + entry.value + ", " + entry.tag + ", " + entry.getMessage());
        }, "groups", "joined", 7);

        // Robolectric's captured log output is echoed to stdout so the log lines appear among the
        // prints.
        ShadowLog.stream = System.out;
        FirestoreUtils.warn("Sync", "count=%d", 3);
        // At level 2 debug is dropped; switching to 1 lets the next debug through, and 2 is put
        // back afterwards because logLevel is static and shared.
        FirestoreUtils.debug("Sync", "dropped at the default level");
        FirestoreUtils.logLevel = 1;
        FirestoreUtils.debug("Sync", "written at level %d", FirestoreUtils.logLevel);
        FirestoreUtils.logLevel = 2;

        // A block that returns a value at once has that value returned directly.
        System.out.println("runWithTimeout, returning block: " + FirestoreUtils.runWithTimeout(500, (receiver, continuation) -> "done", new Caller()));
        Caller caller = new Caller();
        // A block that returns COROUTINE_SUSPENDED and never resumes makes runWithTimeout return
        // that marker. Because this Caller's context holds nothing, the shared default Delays
        // resumes the caller after 100 ms with a Failure, waited for here for up to five seconds.
        Object suspended = FirestoreUtils.runWithTimeout(100, (receiver, continuation) -> intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED, caller);
        Object failure = caller.get(5, TimeUnit.SECONDS);
        System.out.println("runWithTimeout, block that never resumes: " + suspended + ", then the caller gets " + ((results.Result.Failure) failure).exception);

        components.DependencyContainer container = new components.DependencyContainer();
        // Both calls go through one container, so they see the same Iid.
        System.out.println("getComponent gives the same Iid twice: " + (FirestoreUtils.microClock.getComponent(container).get() == FirestoreUtils.microClock.getComponents(container)));
        System.out.println("nowMicros: " + FirestoreUtils.microClock.nowMicros() + ", nowMillis: " + FirestoreUtils.microClock.nowMillis() + ", newList: " + FirestoreUtils.microClock.newList());
        Bundle bundle = new Bundle();
        bundle.putParcelable("notification_data", new Intent("open-group"));
        notifications.NotificationMessage message = (notifications.NotificationMessage) FirestoreUtils.callbackInstance.then(Tasks.forResult(bundle));
        System.out.println("then(Object): " + FirestoreUtils.callbackInstance.then("x").getResult() + ", then(Task): " + message.intent.getAction());
    }

    /** A caller's continuation in the default context, completed when it is resumed. */
    private static final class Caller extends CompletableFuture<Object> implements coroutines.SuspendContinuation {

        @Override
        public coroutines.CoroutineContext getContext() {
            // The context holds nothing, so timeouts use the shared default Delays and failures
            // the thread's handler.
            return type -> null;
        }

        @Override
        public void resumeWith(Object result) {
            complete(result);
        }
    }
}
