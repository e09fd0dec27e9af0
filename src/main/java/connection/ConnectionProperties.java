package connection;

import java.util.Hashtable;

/**
 * Settings of one socket connection, handed to PexConnection with connect.
 */
public class ConnectionProperties {

    private final Hashtable properties = new Hashtable();

    public void put(String key, Object value) {
        properties.put(key, value);
    }

    public Object get(String key) {
        return properties.get(key);
    }
}
