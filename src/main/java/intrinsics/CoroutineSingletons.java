package intrinsics;

/**
 * Markers of suspending calls.
 */
public enum CoroutineSingletons {
    /**
     * Returned by a block or call that suspended and will resume its continuation later.
     */
    COROUTINE_SUSPENDED
}
