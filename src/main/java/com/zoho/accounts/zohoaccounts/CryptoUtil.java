/*
 * Static helpers for AES-GCM encryption, RSA encryption and decryption, and Base64 handling. AES
 * output is a random 12-byte IV followed by the ciphertext and tag, encoded as URL-safe Base64.
 * RSA uses PKCS#1 padding with a 2048-bit key pair that ensureKeyPair stores as Base64 strings
 * under "publickey" and "privatekey" in PreferenceStore, so it must have run before encryptRsa or
 * decryptRsa. Decoding accepts both the standard and the URL-safe Base64 alphabet.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtil {

    /**
     * The key string's bytes are used directly as the AES key, so they must be 16, 24 or 32 bytes
     * long. A 5-byte plaintext yields 12 IV bytes, 5 ciphertext bytes and a 16-byte tag, 33 bytes
     * in all, which encode to 44 characters.
     */
    public static String encryptAesGcm(String key, byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] iv = generateIv();
        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, parameterSpec);
        final byte[] cipherText = cipher.doFinal(plainText);
        final byte[] encryptedIvTextBytes = concatBytes(iv, cipherText);
        return encodeBase64(encryptedIvTextBytes);
    }

    public static String encryptWithKey(byte[] plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptAesGcm(getkey(), plainText);
    }

    private native static String getkey();

    private static byte[] concatBytes(final byte[] array1, final byte[] array2) {
        ByteBuffer b = ByteBuffer.allocate(array1.length + array2.length);
        b.put(array1);
        b.put(array2);
        return b.array();
    }

    /**
     * The input must be the Base64 of exactly one 256-byte RSA block, as produced by encryptRsa;
     * the decrypted bytes are read as UTF-8.
     */
    static String decryptRsa(Context ctx, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        String key = PreferenceStore.readKey(ctx, "privatekey");
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PKCS8EncodedKeySpec pkcs8Encod = new PKCS8EncodedKeySpec(decodeBase64(key));
        PrivateKey prv = kf.generatePrivate(pkcs8Encod);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, prv);
        byte[] decryptedByte = cipher.doFinal(decodeBase64(encrypted));
        return new String(decryptedByte, StandardCharsets.UTF_8);
    }

    /**
     * PKCS#1 padding on a 2048-bit key limits the UTF-8 input to 245 bytes; larger input fails in
     * doFinal.
     */
    public static String encryptRsa(Context ctx, String toEncryptValue) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        String key = PreferenceStore.readKey(ctx, "publickey");
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey publicKey = kf.generatePublic(new X509EncodedKeySpec(decodeBase64(key)));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] cipherText = cipher.doFinal(toEncryptValue.getBytes(StandardCharsets.UTF_8));
        return android.util.Base64.encodeToString(cipherText, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }

    /**
     * Twelve random bytes, the usual GCM IV length; a fresh IV is drawn for each encryption.
     */
    public static byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        byte iv[] = new byte[12];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Generates a new pair when either key is missing, replacing both; an existing complete pair
     * is kept, and failures are only logged.
     */
    static void ensureKeyPair(Context ctx) {
        try {

            if (PreferenceStore.readKey(ctx, "publickey") == null
                    || PreferenceStore.readKey(ctx, "privatekey") == null) {

                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                keyPairGenerator.initialize(2048);
                KeyPair keyPair = keyPairGenerator.generateKeyPair();

                String rsaPublicKey = encodeBase64(keyPair.getPublic().getEncoded());
                String rsaPrivateKey = encodeBase64(keyPair.getPrivate().getEncoded());
                PreferenceStore.storeKey(ctx, "publickey", rsaPublicKey);
                PreferenceStore.storeKey(ctx, "privatekey", rsaPrivateKey);
            }
        } catch (Exception ex) {
            ErrorReporter.logErrorWithContext(ex, ctx);
        }
    }

    /**
     * Tries the URL-safe alphabet first when '-' or '_' appears, otherwise the standard one, and
     * falls back to the other on IllegalArgumentException; a second failure propagates to the
     * caller.
     */
    private static byte[] decodeBase64(String value) {

        // first detect for the safe url and try to decode
        if (value.contains("-") || value.contains("_")) {
            try {
                return android.util.Base64.decode(value, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                return android.util.Base64.decode(value, android.util.Base64.NO_WRAP);
            }
        } else {
            try {
                return android.util.Base64.decode(value, android.util.Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                return android.util.Base64.decode(value, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            }
        }
    }

    public static String decodeToString(String inputBase64) {
        return new String(decodeBase64(inputBase64), StandardCharsets.UTF_8);
    }

    /**
     * URL-safe and unwrapped, with '=' padding kept.
     */
    public static String encodeBase64(byte[] encbyte) {
        return android.util.Base64.encodeToString(encbyte, android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
    }
}
