/*
 * Static wrappers over java.util.Objects: equality that accepts null, varargs hashing, and null
 * checks that return the argument or throw NullPointerException, optionally with a given message.
 */
package util;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashOf(Object... fields) {
        return Objects.hash(fields);
    }

    public static Object nonNull(Object refObj) {
        return Objects.requireNonNull(refObj);
    }

    public static Object checkNotNull(Object refObj, String error) {
        return Objects.requireNonNull(refObj, error);
    }
}
