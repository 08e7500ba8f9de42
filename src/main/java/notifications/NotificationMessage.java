package notifications;

/**
 * A notification that arrived as an Intent.
 */
public class NotificationMessage {

    public final android.content.Intent intent;

    public NotificationMessage(android.content.Intent intent) {
        this.intent = intent;
    }
}
