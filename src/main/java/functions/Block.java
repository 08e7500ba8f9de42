package functions;

/**
 * A suspending block handed in by the caller. It gets a receiver and the continuation to resume if it
 * suspends, and returns its result or intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED.
 */
public interface Block {

    Object invoke(Object receiver, Object continuation);
}
