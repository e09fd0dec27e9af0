/*
 * Mutable holder for one string key and one string value, both null until their setters are
 * called.
 */
package zalretec.action;

/**
 * Key-Value pair
 */
public class KeyValuePair {
    String key;
    String value;

    public KeyValuePair() {
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
