/*
 * Keeps the draw callback given at construction; it can be read but never replaced.
 */
package app.modifier;

import kotlin.jvm.functions.Function1;

public final class DrawCallbackHolder {
    private Function1 callback;

    public DrawCallbackHolder(Function1 callback) {
        this.callback = callback;
    }

    public final Function1 getCallback() {
        return this.callback;
    }
}
