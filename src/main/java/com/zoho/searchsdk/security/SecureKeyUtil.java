package com.zoho.searchsdk.security;

import android.util.Base64;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.util.DataUtil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

/**
 * Aim of this class is to provide encrypted databasePassword.
 */
public class SecureKeyUtil {

    /**
     * SearchSDK database password
     */
    public static final String DB_PASS_KEY = "SearchSDK";

    /**
     * SearchSDK database password secret code
     */
    public static final String DB_PASS_SECRET = "@BreakMe@";

    /**
     * SearchSDK encrypted database password
     */
    private static final String ENCRYPTED_DB_PASS_KEY = "searchsdk_dbpasskey";



    /**
     * This method returns the string with every character shifted up by 6.
     *
     * @param raw Original text.
     * @return Shifted text.
     */
    public static String bitshiftEntireString(String raw) {
        // Each UTF-16 unit is raised by 6, e.g. 'a' (97) becomes 'g' (103). The char cast wraps
        // values near the top, so 0xFFFE becomes 0x0004. A null input throws NullPointerException.
        StringBuilder refined = new StringBuilder(raw);
        for (int i = 0; i < refined.length(); i++) {
            refined.setCharAt(i, (char) (((int) refined.charAt(i)) + 6));
        }
        return refined.toString();
    }

    /**
     * getting the encrypted db password
     *
     * @return the encrypted database password
     */
    public static String getEncryptedDBPassword() {
        ZOSPrefManager preferenceUtil = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        // The preference flag decides between the fixed legacy password and the per-install random
        // one.
        if (!preferenceUtil.isNewPassword()) {
            return getOldEncryptedDBPassword();
        }

        return getNewEncryptedDBPassword();

    }

    /**
     * getting the encrypted db password
     *
     * @return the encrypted database password
     */
    public static String getNewEncryptedDBPassword() {
        // Lookup order is the in-memory SDK value, then preferences, then a newly generated key.
        if (DataUtil.isValid(ZohoOneSearchSDK.getdBPassword())) {
            return ZohoOneSearchSDK.getdBPassword();
        }

        try {
            ZOSPrefManager preferenceUtil = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
            if (preferenceUtil.containsDBKey()) {
                String pass = preferenceUtil.getDbPassKey();
                // An invalid stored value is replaced by a freshly generated key.
                if (DataUtil.isValid(pass)) {
                    ZohoOneSearchSDK.setdBPassword(pass);
                    return pass;
                }
            }

            SecureRandom random = new SecureRandom();
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            // 256 bits are 32 bytes, which encode to 44 Base64 characters.
            generator.init(256, random);
            String key = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            // The key is persisted before it is returned, so later launches reuse the same
            // password.
            preferenceUtil.setDbPassKey(key);
            ZohoOneSearchSDK.setdBPassword(key);
            return key;
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.logNonFatalException(e);
        }
        // Reached only when AES is unavailable. Nothing is stored or cached in that case.
        return "";
    }

    /**
     * getting old the encrypted db password
     *
     * @return the old encrypted database password
     */
    public static String getOldEncryptedDBPassword() {
        try {
            // Deterministic: the same constants always give the same 32-character hex digest.
            return HashGenerator.generateMD5(DB_PASS_KEY + DB_PASS_SECRET);
        } catch (HashGenerationException exception) {
            ExceptionLogger.logNonFatalException(exception);
        }
        // If hashing fails, the constants joined by "-" are used instead.
        return DB_PASS_KEY + "-" + DB_PASS_SECRET;
    }

}
