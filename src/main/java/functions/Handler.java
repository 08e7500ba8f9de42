package functions;

/**
 * A one-argument callback handed in by the library's caller; also a coroutine's completion handler.
 */
public interface Handler {

    void invoke(Object obj);
}
