package errors;

/**
 * An unchecked exception wrapping a failure, which it keeps as its cause.
 */
public class ExceptionWrapper extends RuntimeException {

    public ExceptionWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
