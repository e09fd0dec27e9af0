/*
 * Key whose equality ignores the key string: every two StyleKey instances are equal and share one
 * constant hash, so in a hash map they all act as one key; getInstance lazily creates a shared
 * instance.
 */
package app.sheet.format;

public class StyleKey {

    static StyleKey instance = null;
    static public StyleKey getInstance() {
        if (instance == null) {
            instance = new StyleKey();
        }
        return instance;
    }

    private String key;

    public StyleKey(){

    }

    public StyleKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StyleKey;
    }

    @Override
    public int hashCode() {
        return StyleKey.class.hashCode();
    }

}
