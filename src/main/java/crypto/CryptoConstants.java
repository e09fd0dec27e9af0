/*
 * Holds the string names of encryption-related settings and payload fields, plus RSA key material,
 * behind getters on one shared instance. Because the constructor is private and INSTANCE is the
 * only instance created, callers reach every value as CryptoConstants.INSTANCE.getX(). Each getter
 * returns a static field, so the values are shared across the whole process, and the non-final
 * ones could be reassigned only from inside this class.
 */
package crypto;

/**
 * Encryption constants.
 *
 */
public final class CryptoConstants {

    /**
     * INSTANCE is built before the static strings below are assigned. That is harmless, because
     * the constructor reads nothing and the getters read the statics only when called, after class
     * initialisation has finished.
     */
    public static final CryptoConstants INSTANCE = new CryptoConstants();

    private CryptoConstants() {
    }

    //pair-1;
    //public key
    private static final String publicKeyOne =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1Q1Rer3W9MCnHSWPRtDnuF+LJagHGSA+Ga9behh6kzA1PxkxI1rB4GAuXOb8YPllj9yNLWy5ru3vSZM/hSHlRSkM9PA6MZj1vf0iLzDpSmc7pJhqOq9pkf9ziMk/VSAp7yBIdpPRpZImHTiIDqzacLvmUgqugs03OWAt6fq6SQIvBXre2J2p+7iP8rAffR7GZx+OdKwkzCgdQKgZiA7ToKmbNBqm0cmruwWZGVeuY2HnGUNKDot7rZJvtS+1OxIsRHGX/gAe+U6sDHUyAOLsIN4JLaDrPGQ7BYFkH5HddAivJ0rN8OqJzaq33CqYkUyhfKoQXTjbT7BJakeNdOe9kwIDAQAB";
    //private key
    private static final String privateKeyOne =
            "PRIVATE_KEY_ONE_PLACEHOLDER";

    //pair-2;
    //public key
    private static final String publicKeyTwo =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzf9XTXYNAbqYuWvPN6oKdN0qHghy5HRQ4gmDovT5x2S1TgtzLSltjIsF+68eDyFvvQuSPhBBvTsgKrMEF6c5vbyOgb8qWDhtVeSvbnEItWoET/OPBsTpBt8/xBD4hFQriO8DWHPpS6Gmu+4+bfN+HrCVzvg3KouMJv22eObn1owgN75SDFskJMntZloCnXs/TqmXWm+ssyWh7+tcB4N+Kg+T+yFBIHoqAGIkIrHV7Zp8iMe5x4cNC9tsbibzKCvtbXcWlH8547cUDVMwiBnyfOrdNW/50HGU2ve0rqTIHfuTCLm7zzheuY2JrLeF8ZGkj4SaX23riEzefFjwHbeLtwIDAQAB";

    //private key
    private static final String privateKeyTwo =
            "PRIVATE_KEY_TWO_PLACEHOLDER";

    /**
     * Set private key store's key.
     */
    private static String privateKeyStoreKey = "z_iam_pri_key";
    public final String getPrivateKeyStoreKey() {
        return privateKeyStoreKey;
    }

    public final String getAlgorithm() {
        return algorithm;
    }

    private static final String clientIdExpiry = "client-id-expiry";
    /**
     * Not final, unlike the neighbouring expiry and server key names, though nothing in this class
     * reassigns it.
     */
    private static String clientPublicKey = "client-public-key";
    private static final String serverPublicKey = "server-public-key";

    public final String getClientIdExpiry() {
        return clientIdExpiry;
    }

    public final String getClientPublicKey() {
        return clientPublicKey;
    }

    private static String scope = "scope";
    private static String orgKey = "org";
    private static String algorithm = "algorithm";

    public final String getData() {
        return data;
    }

    private static String data = "data";

    public final String getServerPublicKey() {
        return serverPublicKey;
    }

    private static String keyType = "RSA";
    public final String getKeyType() {
        return keyType;
    }

    public final String getScope() {
        return scope;
    }

    private static String keySize = "size";
    public final String getKeySize() {
        return keySize;
    }

    /**
     * Kept as a string, so a caller that needs a number must parse it, for example "2048" gives
     * 2048.
     */
    private static String defaultKeySize = "2048";

    public final String getDefaultKeySize() {
        return defaultKeySize;
    }
}
