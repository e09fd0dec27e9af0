package app.util3;

import java.util.AbstractMap;

/**
 * One choice of a picker list (languages, time zones, countries, policy values): the key is what
 * the server takes, the value is what the list shows.
 */
public class DomainEntry extends AbstractMap.SimpleEntry<String, String> {

    public DomainEntry(String key, String value) {
        super(key, value);
    }

    /**
     * The entry of list whose key is key, else a new entry (key, value) that the caller may append.
     */
    public static java.util.Map.Entry<String, String> findOrCreate(
            java.util.List<? extends java.util.Map.Entry<String, String>> list, String key, String value) {
        if (list != null) {
            for (java.util.Map.Entry<String, String> entry : list) {
                if (entry.getKey() != null && entry.getKey().equals(key)) {
                    return entry;
                }
            }
        }
        return new DomainEntry(key, value);
    }

    /**
     * The entry of list whose key is key, or null when there is none.
     */
    public static java.util.Map.Entry<String, String> findEntry(
            java.util.List<? extends java.util.Map.Entry<String, String>> list, String key) {
        if (list != null) {
            for (java.util.Map.Entry<String, String> entry : list) {
                if (entry.getKey() != null && entry.getKey().equals(key)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
