package listeners;

/**
 * A callback role that FirestoreUtils fills; it declares no members.
 */
public interface Listener {
}
