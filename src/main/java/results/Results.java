package results;

/**
 * Builds results.
 */
public final class Results {

    private Results() {
    }

    /**
     * A failure holding the exception.
     */
    public static Result.Failure wrap(Throwable exception) {
        return new Result.Failure(exception);
    }
}
