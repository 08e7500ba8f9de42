package checks;

/**
 * Checks on functions before they are called.
 */
public final class Casts {

    private Casts() {
    }

    /**
     * Throws ClassCastException unless function is a function of that many arguments: a
     * functions.Handler takes one, a functions.Block two.
     */
    public static void checkArity(int arity, Object function) {
        int actual = function instanceof functions.Block ? 2 : function instanceof functions.Handler ? 1 : -1;
        if (actual != arity) {
            throw new ClassCastException(function + " is not a function of " + arity + " arguments");
        }
    }
}
