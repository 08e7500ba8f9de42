/*
 * Checks FirestoreUtils logging as captured by Robolectric's ShadowLog under the Firestore tag. At
 * level 2 warn is written and debug dropped, at level 1 debug is written as INFO, and invalid
 * levels or missing format arguments throw.
 */
package firestore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @After
    public void restoreLevel() {
        // logLevel is shared static state, so each test puts back 2, warn, which the first test
        // relies on.
        FirestoreUtils.logLevel = 2;
    }

    @Test
    public void warnIsWrittenAndDebugDroppedByDefault() {
        FirestoreUtils.warn("Sync", "count=%d", 3);
        FirestoreUtils.debug("Sync", "dropped");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Firestore");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        // The format arguments are applied, and the tag appears in brackets before the message.
        assertEquals("(25.1.1) [Sync]: count=3", logs.get(0).msg);
    }

    @Test
    public void levelBranches() {
        FirestoreUtils.logLevel = 1;
        FirestoreUtils.debug("Sync", "kept");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Firestore");
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("(25.1.1) [Sync]: kept", logs.get(0).msg);
        // Level 3 is NONE and throws IllegalStateException when logged at directly; 0 fails in
        // LogLevels.ordinal with NullPointerException.
        assertThrows(IllegalStateException.class, () -> FirestoreUtils.log(3, "Sync", "none"));
        assertThrows(NullPointerException.class, () -> FirestoreUtils.log(0, "Sync", "none"));
        // A %d with no matching argument fails during formatting.
        assertThrows(IllegalFormatException.class, () -> FirestoreUtils.warn("Sync", "count=%d"));
        assertTrue(FirestoreUtils.isDebugEnabled());
    }
}
