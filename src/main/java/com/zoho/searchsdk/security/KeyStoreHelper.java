/*
 * Manages RSA key pairs in the Android Keystore under a caller-chosen alias and uses them to turn
 * short strings into Base64 ciphertext and back. createKeys checks whether the alias exists and,
 * if not, delegates to createKeysM without user authentication; encrypt then uses the public key
 * from the alias's certificate and decrypt the private key, both through the cipher built by
 * getCipher, so keys must be created before either is called with that alias. Each method opens
 * and loads its own keystore instance rather than sharing one. Key generation temporarily switches
 * the default locale and the context's resources to English through setLocale and switches them
 * back afterwards.
 */
package com.zoho.searchsdk.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreHelper {

    public static final String TAG = "KeyStoreHelper";

    /**
     * getCipher joins the first three constants into the transformation "RSA/NONE/PKCS1Padding";
     * the two signature names are not referenced by the code shown here.
     */
    public interface SecurityConstants {
        String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
        String TYPE_RSA = KeyProperties.KEY_ALGORITHM_RSA;
        String PADDING_TYPE = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;
        String BLOCKING_MODE = "NONE";
        String SIGNATURE_SHA256_WITHRSA = "SHA256withRSA";
        String SIGNATURE_SHA512_WITHRSA = "SHA512withRSA";
    }

    public static void createKeys(Context context, String keyName) throws NoSuchProviderException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // A pair is generated only when the alias is absent, so a repeated call leaves the
        // existing pair, and text already encrypted with it, usable. If the alias check itself
        // fails the error is logged, and no pair is generated.
        boolean exists;
        try {
            KeyStore ks = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            // The Android Keystore must be loaded, with null as the parameter, before any alias
            // can be queried; this reads existing entries and creates nothing.
            ks.load(null);
            exists = ks.containsAlias(keyName);
        } catch (Exception e) {
            ExceptionLogger.logNonFatalException(e);
            return;
        }
        if (!exists) {
            createKeysM(keyName, false, context);
        }
    }

    /**
     * Uses the older KeyPairGeneratorSpec API; the certificate subject is CN followed by the
     * alias, and the serial number comes from the alias's hash code, so the same alias always
     * yields the same serial.
     */
    static void createKeysJBMR2(Context context, String keyName) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Locale locale = Locale.getDefault();
        setLocale(Locale.ENGLISH, context);

        // The generated certificate is valid for 30 years from now
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        end.add(Calendar.YEAR, 30);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(keyName)
                .setSubject(new X500Principal("CN=" + keyName))
                .setSerialNumber(BigInteger.valueOf(Math.abs(keyName.hashCode()))).setStartDate(start.getTime())
                .setEndDate(end.getTime()).build();
        KeyPairGenerator kpGenerator = KeyPairGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_RSA, SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        kpGenerator.initialize(spec);
        kpGenerator.generateKeyPair();
        // Puts back the locale saved at the start of the method.
        setLocale(locale, context);
    }

    /**
     * Builds a 2048-bit RSA pair with public exponent F4, usable only for encrypt and decrypt.
     * needAuth ties key use to user authentication. Checked failures are rethrown unchecked.
     */
    @TargetApi(23)
    static void createKeysM(String keyName, boolean needAuth, Context context) {
        // Keys are generated under the English locale; the previous locale is restored afterwards.
        Locale locale = Locale.getDefault();
        setLocale(Locale.ENGLISH, context);
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(
                    keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256,
                            KeyProperties.DIGEST_SHA384,
                            KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(needAuth)
                    .build());
            keyPairGenerator.generateKeyPair();

        } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            // Because createKeys reaches this method, its failures surface to callers as an
            // unchecked RuntimeException even though createKeys declares checked exceptions.
            throw new RuntimeException(e);
        } finally {
            setLocale(locale, context);
        }
    }

    public static String decrypt(String keyName, String cypher) {
        try {
            final KeyStore ks = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            ks.load(null);

            // Keystore entries carry no password, hence null; for a missing alias the key is null,
            // cipher.init throws, and the catch below logs it and rethrows it unchecked.
            PrivateKey key = (PrivateKey) ks.getKey(keyName, null);
            Cipher cipher = getCipher();
            cipher.init(Cipher.DECRYPT_MODE, key);
            // NO_WRAP matches the encoding used in encrypt, so its single-line output decodes here
            // unchanged.
            byte[] bytes = Base64.decode(cypher, Base64.NO_WRAP);
            byte[] resultBytes = cipher.doFinal(bytes);

            // Decodes with the platform default charset, the same one encrypt uses in getBytes, so
            // text round-trips on the same device.
            return new String(resultBytes);
        } catch (Exception e) {
            ExceptionLogger.logNonFatalException(e);
            throw new RuntimeException(e);
        }
    }

    public static String encrypt(String keyName, String plainText) {
        try {
            final KeyStore keyStore = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyStore.load(null);

            // Read public key
            final PublicKey publicKey = keyStore.getCertificate(keyName).getPublicKey();

            // Initialize Cipher for ENCRYPT_MODE
            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // Encrypt the text
            byte[] bytes = plainText.getBytes();
            // With PKCS#1 v1.5 padding, at most 245 bytes (256 - 11) fit in one block of a 2048-bit
            // key, or 117 (128 - 11) of a 1024-bit pair already kept under the alias. Longer
            // plaintext fails here.
            byte[] resultBytes = cipher.doFinal(bytes);

            // Ciphertext length equals the key's modulus size, so a 2048-bit key gives 256 bytes,
            // which Base64 turns into 344 characters (86 groups of 4), whatever the plaintext
            // length.
            return Base64.encodeToString(resultBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            ExceptionLogger.logNonFatalException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Cipher is built on each call because a Cipher holds mode and key state from init and
     * is not shared between calls.
     */
    private static Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance(String.format("%s/%s/%s",
                SecurityConstants.TYPE_RSA,
                SecurityConstants.BLOCKING_MODE,
                SecurityConstants.PADDING_TYPE));

    }


    /**
     * Returns null rather than throwing when the alias is missing, holds a different kind of
     * entry, or the keystore cannot be read.
     */
    private static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String keyName) {
        try {
            final KeyStore ks = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            ks.load(null);

            KeyStore.Entry entry = ks.getEntry(keyName, null);

            if (entry == null) {
                return null;

            }

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }
            return ((KeyStore.PrivateKeyEntry) entry);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns the encoded form of the entry's certificate as single-line Base64, or null when
     * there is no private key entry or no certificate; for pairs made above this is the
     * self-signed certificate carrying the public key.
     */
    public static String getSigningKey(String keyName) throws CertificateEncodingException {
        final KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry(keyName);
        if (entry == null) {
            return null;
        }
        final Certificate certificate = entry.getCertificate();
        if (certificate == null) {
            return null;
        }
        String signKey = Base64.encodeToString(certificate.getEncoded(), Base64.NO_WRAP);
        return signKey;
    }

    /**
     * The keystore is loaded on a separate single thread, but get blocks until that work ends, so
     * the caller still waits; if loading failed the future yields null, the next line throws, and
     * the method returns false.
     */
    public static boolean isSigningKey(String keyName) {
        ExecutorService excutor = Executors.newSingleThreadExecutor();
        Future<KeyStore> mKeyStoreFuture = excutor.submit(() -> {
            try {
                KeyStore ks = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
                ks.load(null);
                return ks;
            } catch (Exception e) {
                e.getMessage();
                return null;
            }
        });
        try {
            KeyStore ks = mKeyStoreFuture.get();
            ks.load(null);
            // The executor is shut down on both the success and the failure path so its worker
            // thread does not stay alive.
            excutor.shutdown();
            return ks.containsAlias(keyName);

        } catch (Exception e) {
            e.getMessage();
            excutor.shutdown();
        }

        return false;

    }

    /**
     * Changes both the process-wide default locale and the configuration of the context's
     * resources; callers save Locale.getDefault first and call this again with it to undo the
     * change.
     */
    private static void setLocale(Locale locale, Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
