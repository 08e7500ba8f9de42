package results;

/**
 * An outcome handed to a callback: a value, or a Failure holding an exception.
 */
public final class Result<T> {

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * A failed outcome, holding its exception.
     */
    public static final class Failure {

        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
