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
}
