/*
 * Singleton whose static log method accepts a tag and message and does nothing with them.
 */
package app.diagnostics;

public final class Tracer {
    public static final Tracer INSTANCE = new Tracer();

    private Tracer() {
    }

    public static final void log(String tag, String message) {
    }
}
