package exceptions;

/**
 * The connection settings are incomplete (no domain or subdomain).
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
