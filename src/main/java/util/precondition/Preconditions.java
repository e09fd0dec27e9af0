/*
 * Singleton of checks that throw PreconditionException when a condition fails, with a fixed or
 * caller-supplied message. failState alone throws IllegalStateException instead. The constructor
 * is private, so callers go through INSTANCE.
 */
package util.precondition;

import app.errors.PreconditionException;

public final class Preconditions {
    public static final Preconditions INSTANCE = new Preconditions();

    private Preconditions() {
    }

    /**
     * Throws on every call, so control never returns from it normally.
     */
    public final void fail(String str) {
        throw new PreconditionException(str);
    }

    public final void checkFalse(boolean z) {
        if (z) {
            throw new PreconditionException("Must be false");
        }
    }

    public final void checkTrue(boolean z) {
        if (!z) {
            throw new PreconditionException("Must be true");
        }
    }

    public final void check(boolean z, String str) {
        if (!z) {
            throw new PreconditionException(str);
        }
    }

    public final void checkNotEmpty(String str) {
        // Null and zero-length strings both fail, but a string of only spaces passes.
        if (str == null || str.length() == 0) {
            throw new PreconditionException("String must not be empty");
        }
    }

    public final void checkNotEmptyWithMessage(String str, String str2) {
        if (str == null || str.length() == 0) {
            throw new PreconditionException(str2);
        }
    }

    public final void failState(String str) {
        throw new IllegalStateException(str);
    }
}
