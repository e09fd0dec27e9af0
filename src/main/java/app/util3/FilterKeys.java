package app.util3;

/**
 * Preference keys of the report filters: a key is kept per screen by prefixing it.
 */
public final class FilterKeys {

    private FilterKeys() {
    }

    /** key under the given prefix; the key itself when there is no prefix. */
    public static String buildKey(String key, String prefix) {
        if (prefix == null || prefix.isEmpty()) {
            return key;
        }
        return prefix + "_" + key;
    }
}
