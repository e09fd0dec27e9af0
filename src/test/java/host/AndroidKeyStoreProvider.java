/*
 * Registers a JCA provider named "AndroidKeyStore" that supplies a KeyStore, an RSA
 * KeyPairGenerator and an AES KeyGenerator. The generators make real keys through the JDK's
 * SunRsaSign and SunJCE providers. They read the alias and size from whatever spec object the app
 * passes, by calling its getters reflectively, and record each aliased key in KEYS with its time
 * in CREATED. Store reads and writes those same static maps, so a key generated under an alias can
 * later be fetched through KeyStore.getInstance("AndroidKeyStore"). Nothing is written out, so
 * keys last only for the JVM's run.
 */
package host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's "AndroidKeyStore" for the JVM host (Robolectric has none): keys that the app
 * generates through it (RSA pairs, AES keys, named by the spec's keystore alias) are kept in
 * memory for the run, and the store hands them out by alias as the device's store does.
 * install() registers it once; the host does so before the application starts.
 */
public final class AndroidKeyStoreProvider extends Provider {

    /**
     * Values are either a KeyPair (RSA) or a bare Key (AES, or a key set without a chain); every
     * Store getter branches on that.
     */
    static final Map<String, Object> KEYS = new ConcurrentHashMap<>();
    /**
     * Kept in step with KEYS by keep and engineDeleteEntry.
     */
    static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    /**
     * Synchronized, with a null check, so repeated calls register one instance; addProvider places
     * it last in preference order, so it is picked when asked for by name.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "the device key store, in memory");
        // JCA builds each service from these class names through a public no-argument constructor,
        // hence the public static nested classes.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** The spec's keystore alias (KeyGenParameterSpec, KeyPairGeneratorSpec) and key size. */
    static Object spec(AlgorithmParameterSpec spec, String member) {
        // The Android spec classes are reached only by method name; a spec without the getter
        // yields null, so callers' instanceof checks fail and fall back to defaults.
        try {
            return spec.getClass().getMethod(member).invoke(spec);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Overwrites an existing alias and its date, so generating again under one alias replaces the
     * old key.
     */
    static void keep(String alias, Object key) {
        KEYS.put(alias, key);
        CREATED.put(alias, new Date());
    }

    public static final class RsaGenerator extends java.security.KeyPairGeneratorSpi {
        private String alias;
        /**
         * Used when no size is given: neither initialize call ran, or the spec offers none.
         */
        private int size = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Null when the spec has no getKeystoreAlias, and the generated pair is then returned
            // without being stored.
            alias = (String) spec(params, "getKeystoreAlias");
            Object inner = spec(params, "getAlgorithmParameterSpec");
            Object keySize = spec(params, "getKeySize");
            // An inner RSAKeyGenParameterSpec wins over getKeySize; a non-positive getKeySize is
            // ignored, keeping the previous size.
            if (inner instanceof RSAKeyGenParameterSpec) {
                size = ((RSAKeyGenParameterSpec) inner).getKeysize();
            } else if (keySize instanceof Integer && (Integer) keySize > 0) {
                size = (Integer) keySize;
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The named JDK provider makes the call resolve to a real implementation, never
                // back to this class.
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                if (alias != null) keep(alias, pair);
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                // generateKeyPair declares no checked exceptions, so failures such as an
                // unavailable provider are rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        /**
         * A plain random source changes nothing: size and alias keep their values.
         */
        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            alias = (String) spec(params, "getKeystoreAlias");
            Object keySize = spec(params, "getKeySize");
            if (keySize instanceof Integer && (Integer) keySize > 0) size = (Integer) keySize;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                if (alias != null) keep(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A key pair's certificate: it carries the public key, as the device's self-signed one does. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's own encoding, not a certificate structure.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { }
        @Override public void verify(PublicKey k, String sigProvider) { }
        @Override public String toString() { return "certificate of " + key.getAlgorithm() + " key"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object k = KEYS.get(alias);
            // RSA entries give their private half; other values come back as stored; an unknown
            // alias gives null, since null passes neither instanceof nor fails the cast.
            return k instanceof KeyPair ? ((KeyPair) k).getPrivate() : (Key) k;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            // A chain of one certificate, or null for an AES entry or an unknown alias.
            return c == null ? null : new Certificate[]{c};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object k = KEYS.get(alias);
            // A new certificate object on every call, built from the stored public key.
            return k instanceof KeyPair ? new KeyCertificate(((KeyPair) k).getPublic()) : null;
        }

        @Override public Date engineGetCreationDate(String alias) { return CREATED.get(alias); }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // A private key with a chain is stored as a pair with the first certificate's public
            // key, so getCertificate works for it; any other key is stored bare and has no
            // certificate.
            keep(alias, key instanceof PrivateKey && chain != null && chain.length > 0
                    ? new KeyPair(chain[0].getPublicKey(), (PrivateKey) key) : key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificate entries");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CREATED.remove(alias);
        }

        /**
         * Enumerates the live key set of a ConcurrentHashMap, which tolerates changes made while
         * it is walked.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every entry counts as a key entry; no certificate-only entries can exist, since
         * engineSetCertificateEntry throws.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            // Linear scan comparing public keys, skipping AES entries; if several aliases share
            // one key, which one comes first is not fixed.
            for (Map.Entry<String, Object> e : KEYS.entrySet()) {
                if (e.getValue() instanceof KeyPair && ((KeyPair) e.getValue()).getPublic().equals(cert.getPublicKey())) return e.getKey();
            }
            return null;
        }

        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * KeyStore refuses other calls until load has run, so callers still load it; here that
         * reads nothing and the maps hold all state.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
