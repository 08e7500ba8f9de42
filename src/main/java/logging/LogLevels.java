package logging;

/**
 * Log levels by their codes: 1 is debug, 2 is warn and 3 is NONE.
 */
public final class LogLevels {

    private LogLevels() {
    }

    /**
     * A level's position: 1 gives 0, 2 gives 1 and 3 gives 2. 0 stands for no level and throws
     * NullPointerException.
     */
    public static int ordinal(int level) {
        if (level == 0) {
            throw new NullPointerException("No log level");
        }
        return level - 1;
    }
}
