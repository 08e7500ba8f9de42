package coroutines;

/**
 * The continuation that a suspending call's caller passes in, resumed once the call has finished.
 */
public interface SuspendContinuation {

    coroutines.CoroutineContext getContext();

    /**
     * Resumes the caller with a value, or with a results.Result.Failure when the call failed.
     */
    void resumeWith(Object result);
}
