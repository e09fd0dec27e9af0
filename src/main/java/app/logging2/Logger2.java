/*
 * Static logging entry points with empty bodies: every void method does nothing with its
 * arguments, and getPriority returns -1 for any tag.
 */
package app.logging2;

public abstract class Logger2 {
    public static void setLevel(String tag, int level) {
    }

    public static void reset() {
    }

    public static void trace(String name) {
    }

    public static int getPriority(String tag) {
        return -1;
    }

    public static void logWithTwoArgs(String tag, Object arg1, Object arg2) {
    }

    public static void logWithThreeArgs(String tag, Object arg1, Object arg2, Object arg3) {
    }
}
