package visitors;

/**
 * Gives the list that a visit collects into, a new one on each call.
 */
public interface Visitor {

    Object newList();
}
