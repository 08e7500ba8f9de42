package messages;

/**
 * A value with a tag and a message, carried as a throwable so that a failure result can hold it.
 */
public class LogEntry extends Exception {

    public final Object value;

    public final String tag;

    public LogEntry(Object value, String tag, String message) {
        super(message);
        this.value = value;
        this.tag = tag;
    }
}
