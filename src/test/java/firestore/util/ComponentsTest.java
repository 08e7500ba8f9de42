/*
 * Checks the shared FirestoreUtils instances from the outside. Two provider handles must agree on
 * a container's single Iid, and the clock must report whole milliseconds as microseconds and hand
 * out fresh lists. The callback instance must turn a value or a task's bundle into a completed
 * task or a notification message.
 */
package firestore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void containerGivesOneIidEach() {
        // A fresh container starts with no providers, so the first request makes the provider and
        // every later request for the same class gets that one back.
        components.DependencyContainer container = new components.DependencyContainer();
        providers.ServiceProvider provider = FirestoreUtils.microClock.getComponent(container);
        assertSame(provider, FirestoreUtils.directInstance.getComponent(container));
        Object component = provider.get();
        assertTrue(component instanceof iid.Iid);
        assertSame(component, provider.get());
        assertSame(component, FirestoreUtils.microClock.getComponents(container));
        // A second container builds its own provider and so its own Iid, which is why the two
        // instances must differ.
        assertNotSame(component, FirestoreUtils.microClock.getComponents(new components.DependencyContainer()));
    }

    @Test
    public void clockAndLists() {
        long micros = FirestoreUtils.microClock.nowMicros();
        // The micro value must be a multiple of 1000, so it is milliseconds scaled up; the next
        // check allows 5_000_000 micros, five seconds, between the two reads.
        assertEquals(0, micros % 1000);
        assertTrue(Math.abs(FirestoreUtils.microClock.nowMillis() * 1000 - micros) < 5_000_000);
        List<?> list = (List<?>) FirestoreUtils.microClock.newList();
        assertTrue(list.isEmpty());
        assertNotSame(list, FirestoreUtils.microClock.newList());
    }

    @Test
    public void taskContinuations() {
        // then with a plain value gives an already successful task holding TRUE.
        Task<?> done = FirestoreUtils.callbackInstance.then("x");
        assertTrue(done.isSuccessful());
        assertEquals(Boolean.TRUE, done.getResult());
        Intent intent = new Intent("open");
        Bundle bundle = new Bundle();
        // The Intent under the notification_data key becomes the message's intent; a bundle
        // without that key gives null.
        bundle.putParcelable("notification_data", intent);
        notifications.NotificationMessage message = (notifications.NotificationMessage) FirestoreUtils.callbackInstance.then(Tasks.forResult(bundle));
        assertSame(intent, message.intent);
        assertNull(FirestoreUtils.callbackInstance.then(Tasks.forResult(new Bundle())));
    }
}
