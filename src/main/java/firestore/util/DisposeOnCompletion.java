package firestore.util;

/**
 * A completion handler that disposes a scheduled timeout once its coroutine has completed.
 */
public class DisposeOnCompletion implements functions.Handler {

    private final ScheduledHandle handle;

    public DisposeOnCompletion(ScheduledHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Object state) {
        handle.dispose();
    }
}
