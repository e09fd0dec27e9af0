package com.zoho.searchsdk.security;

import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The aim of this class is to generate hash from a string.
 */
public class HashGenerator {

    /**
     * Only static helpers are exposed, so instances are never created.
     */
    private HashGenerator() {

    }

    /**
     * This method converts byte array to hexadecimal String.
     *
     * @param byteArray - Byte array to be converted
     * @return String representation of the byte array
     */
    private static String convertByteArrayToHexString(byte[] byteArray) {

        StringBuffer hexString = new StringBuffer();

        for (byte aByteArray : byteArray) {
            // Adding 0x100 forces three hex digits so that substring(1) keeps exactly two and
            // leading zeros are preserved. For example, byte 0x0A gives "10a" and then "0a", and
            // byte -1 masked to 255 gives "1ff" and then "ff".
            hexString.append(Integer.toString((aByteArray & 0xff) + 0x100, 16).substring(1));
        }

        return hexString.toString();
    }

    /**
     * This method generates a MD5 Hash from a given String.
     *
     * @param message The String for which Hash has to be generated.
     * @return String object representing the hash.
     * @throws HashGenerationException Thrown if an error occurs.
     */
    public static String generateMD5(String message) throws HashGenerationException {


        return hashString(message, "MD5");
    }

    /**
     * This method generates a SHA1 Hash from a given String.
     *
     * @param message The String for which Hash has to be generated.
     * @return String object representing the hash.
     * @throws HashGenerationException Thrown if an error occurs.
     */
    public static String generateSHA1(String message) throws HashGenerationException {


        return hashString(message, "SHA-1");
    }


    /**
     * This method generates a SHA256 Hash from a given String.
     *
     * @param message The String for which Hash has to be generated.
     * @return String object representing the hash.
     * @throws HashGenerationException Thrown if an error occurs.
     */
    public static String generateSHA256(String message) throws HashGenerationException {


        return hashString(message, "SHA-256");
    }


    /**
     * This method generates a Hash from a String using a MessageDigest.
     *
     * @param message           The String for which Hash has to be generated.
     * @param messageDigestName The name of the Digest to be used to generate Hash.
     * @return String object representing the hash.
     * @throws HashGenerationException Thrown if an error occurs.
     */
    private static String hashString(String message, String messageDigestName) throws HashGenerationException {

        try {
            MessageDigest digest =
                    MessageDigest.getInstance(messageDigestName);
            // The input is encoded as UTF-8, so a string hashes the same whatever the platform
            // default charset is. A null message throws NullPointerException, which is not caught
            // here.
            byte[] digestBytes = digest.digest(message.getBytes("UTF-8"));
            String hashHexString = convertByteArrayToHexString(digestBytes);
            return hashHexString;
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException exp) {
            // Both checked failures are logged and then rethrown as a single
            // HashGenerationException, so callers handle one type.
            ExceptionLogger.logNonFatalException(exp, "Could not generate hash from the String");
            throw new HashGenerationException("Could not generate hash from the String", exp);
        }
    }

}
