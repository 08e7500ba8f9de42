package iid;

/**
 * The instance-id component, one for each container that creates it.
 */
public class Iid {
}
