/*
 * Static helpers for the sign-in flow: app and device checks, encryption of stored values, request
 * headers and error mapping. Header building goes from buildAuthHeaders to buildMdmHeaders, which
 * asks buildMdmToken for a token made from the SDK config access token and always adds a device-id
 * header. Several helpers share PreferenceStore keys. The rooted-device approval written by the
 * dialog is read by shouldBlockRootedDevice, and clearing the stored keys makes the next
 * encryptField or decryptField create a new key pair. Error mapping returns shared IAMErrorCodes
 * constants after setting a trace or description on them, so a returned constant carries whatever
 * was set on it last.
 */
package com.zoho.accounts.zohoaccounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.database.MicsCacheEntry;
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.auth2.AuthResponse;

import app.image2.RootDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SsoUtils {

    /**
     * A package counts as installed when getPackageInfo succeeds; a missing package throws
     * NameNotFoundException, which is logged before returning false.
     */
    static boolean isPackageInstalled(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        return false;
    }

    /**
     * Class.forName also initializes a class it finds, so that class's static initializers run as
     * a side effect.
     */
    static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            ErrorReporter.logError(e);
        }
        return false;
    }

    static Boolean isDbEncrypted(Context context) {
        return PreferenceStore.getBoolean(context, "is_db_encrypted");
    }

    /**
     * Returns the root detector's result unchanged, so true means the device was reported rooted;
     * shouldBlockRootedDevice relies on that meaning.
     */
    static boolean isSecureStoreAvailable() {
        return RootDetector.INSTANCE.isRooted();
    }

    /**
     * The version counts as changed when either the app version name or the SDK version literal
     * differs from the value stored under the key plus its suffix; a missing stored value counts
     * as changed unless the current value is also null.
     */
    public static Boolean hasVersionChanged(Context context, String iamTokenKey) {
        String appVersionName = getAppVersionName(context);
        return !Objects.equals(PreferenceStore.getString(context, iamTokenKey + "_app_version"), appVersionName) ||
                !Objects.equals(PreferenceStore.getString(context, iamTokenKey + "_ssokit_version"), "6.4.6-beta9");
    }

    /**
     * The bound is inclusive: a timestamp exactly 3,600,000 ms old gives true, one 3,599,999 ms
     * old gives false, and a future timestamp gives a negative difference and false.
     */
    public static boolean isOlderThanOneHour(long timestamp) {
        long currentTime = System.currentTimeMillis();
        long oneHourInMillis = 60 * 60 * 1000; // 1 hour in milliseconds

        return (currentTime - timestamp) >= oneHourInMillis;
    }

    static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }

    public static boolean isOwnPackage(Context context) {
        return SdkConfig.getInstance().getOneAuthPackage(false).equals(context.getPackageName());
    }

    public static boolean isSignedBySameKey(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] appSignatures;
            final Signature[] oneAuthSignatures;
            // From Android P, a match with either this app's current signers or any certificate in
            // its signing history is accepted, but the other package is compared only by its
            // current signers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo appPackageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                PackageInfo oneAuthPackageInfo = pm.getPackageInfo(SdkConfig.getInstance().getOneAuthPackage(false), PackageManager.GET_SIGNING_CERTIFICATES);
                if (appPackageInfo.signingInfo == null || oneAuthPackageInfo.signingInfo == null) {
                    return false;
                }

                // 1. Match via APK signer
                if (hasCommonSignature(
                        appPackageInfo.signingInfo.getApkContentsSigners(),
                        oneAuthPackageInfo.signingInfo.getApkContentsSigners())) return true;

                // 2. Match via older (rotated) certs
                if (hasCommonSignature(
                        appPackageInfo.signingInfo.getSigningCertificateHistory(),
                        oneAuthPackageInfo.signingInfo.getApkContentsSigners())) return true;
            } else {
                // Arrays.equals needs the same length, the same order and equal elements, so a
                // single extra or reordered signature makes this false.
                appSignatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                oneAuthSignatures = pm.getPackageInfo(SdkConfig.getInstance().getOneAuthPackage(false), PackageManager.GET_SIGNATURES).signatures;
                return Arrays.equals(appSignatures, oneAuthSignatures);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        return false;
    }

    public static boolean hasAuthorizationHeader(Map headers) {
        return headers.containsKey("Authorization");
    }

    /**
     * getExpiresIn is compared with the current time in epoch milliseconds, so it must hold an
     * absolute expiry rather than a duration; a null result or a status other than OK is invalid.
     */
    public static boolean isTokenValid(AuthResult authResult) {
        return authResult != null && authResult.getStatus() == IAMErrorCodes.OK && authResult.getExpiresIn() > System.currentTimeMillis();
    }

    /**
     * With both entries gone, the next encryptField or decryptField finds no public key and calls
     * CryptoUtil.ensureKeyPair first.
     */
    static void clearKeys(Context context) {
        PreferenceStore.remove(context, "publickey");
        PreferenceStore.remove(context, "privatekey");
    }

    /**
     * Legacy login mode never asks; otherwise acceptance is needed only while a user is signed in
     * and the privacy_policy flag is not stored as true.
     */
    static boolean needsPrivacyPolicyAcceptance(Context context) {
        if (SdkConfig.getInstance().isLegacyLoginMode()) return false;

        return IAMOAuth2SDK.getInstance(context).isUserSignedIn(context) && !PreferenceStore.getBoolean(context, "privacy_policy");
    }

    static void showRootedDeviceDialog(Context context, RootedDeviceDialogListener listener) {
        // Callers must pass an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(context.getString(SsoStrings.android_sso_rooted_device_desc));
        // With the signup flag set, the message names the app id and only a cancel button is
        // offered, so onContinue cannot be reached.
        if (SdkConfig.getInstance().isSignupEnabledFlag()) {
            builder.setTitle(context.getString(SsoStrings.android_sso_login_restricted));
            builder.setMessage(context.getString(SsoStrings.android_sso_rooted_device_restrict_login_desc, SdkConfig.getInstance().getAppId()));
        } else {
            builder.setTitle(context.getString(SsoStrings.android_sso_security_alert));
            builder.setMessage(context.getString(SsoStrings.android_sso_rooted_device_desc));
            builder.setPositiveButton(context.getString(SsoStrings.common_continue).toUpperCase(), (dialog, which) -> {
                // The approval is stored before onContinue runs, so later shouldBlockRootedDevice
                // checks return false.
                PreferenceStore.putBoolean(context, "rooted_device_access_approved", true);
                listener.onContinue();
            });
        }
        builder.setNegativeButton(context.getString(SsoStrings.common_cancel), (dialog, which) -> listener.onCancel()); // User cancelled the dialog
        builder.show();
    }

    /**
     * The mask is written under the account id on every call, but the start time is written only
     * when getLong returns -1, treated here as no stored value, so the first start time is kept.
     */
    public static void recordLaunchSync(Context context, AuthResult authResult, int entitySyncMask) {
        String launchSyncKey = authResult.getAccountId() + "_launch_sync_start_time";
        long startTime = PreferenceStore.getLong(context, launchSyncKey);
        PreferenceStore.putInt(context, authResult.getAccountId(), entitySyncMask);
        if (startTime == -1) {
            PreferenceStore.putLong(context, launchSyncKey, System.currentTimeMillis());
        }
    }

    static void addDeviceIdHeader(Context context, HashMap<String, String> headers) {
        String deviceId = DeviceIDHelper.getDeviceId(context);
        if (deviceId != null) {
            headers.put("X-Device-Id", deviceId);
        } else {
            headers.put("X-Device-Id", "NOT_CONFIGURED");
        }
    }

    /**
     * Example: an availMem of 2,147,483,648 bytes gives 2048.0 MB, and with a totalMem of
     * 8,589,934,592 bytes the available share is 25.0 percent.
     */
    static String describeMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        long systemMemory = memoryInfo.availMem;
        double availableMemoryMB = systemMemory / (1024.0 * 1024.0);
        double availableMemoryPercent = (double) systemMemory / memoryInfo.totalMem * 100.0;

        return "availableMemory - " + availableMemoryMB + "," + "MemoryPercentAvail - " + availableMemoryPercent;
    }

    static boolean shouldBlockRootedDevice(Context context) {
        // Blocking needs all three conditions: the fingerprint flag is off, the root detector
        // reports a rooted device, and no approval has been stored by showRootedDeviceDialog.
        return !SdkConfig.getInstance().isFingerprintEnabledFlag() && SsoUtils.isSecureStoreAvailable() && !PreferenceStore.getBoolean(context, "rooted_device_access_approved");
    }

    /**
     * A null time gives false; otherwise isValidFlag is unboxed and must not be null. Validated
     * four minutes ago with a true flag gives true, but exactly 300,000 ms ago gives false because
     * the bound is strict.
     */
    static Boolean isRecentlyValid(Boolean isValidFlag, Long lastValidatedTime) {
        if (lastValidatedTime != null) {
            long currentTime = System.currentTimeMillis();
            //five minutes
            return isValidFlag && ((currentTime - lastValidatedTime) < 5 * 60 * 1000);
        }
        return false;
    }

    /**
     * A null entry counts as expired, and an expiry equal to the current time also fails the
     * strict comparison.
     */
    public static boolean isEntryUnexpired(MicsCacheEntry entry) {
        long currentTime = System.currentTimeMillis();
        return entry != null && entry.expiry > currentTime;
    }

    static Boolean isSameAccountValid(Context context, String isValidAssociatedAccount, String currentAssociatedAccount, Long lastValidatedTime, Boolean isValidFlag) {
        // When there is no stored account value, the account checks are skipped and only the time
        // window decides.
        if (isValidAssociatedAccount != null) {
            if (!isValidAssociatedAccount.equals(currentAssociatedAccount)) {
                return false;
            }
            // The two strings are already equal here, so decrypting them mainly rejects a value
            // decryptField cannot decrypt, since it returns null on any failure.
            String isValidContainerHash = decryptField(context, isValidAssociatedAccount);
            String currentContainerHash = decryptField(context, currentAssociatedAccount);
            if (isValidContainerHash == null || !isValidContainerHash.equals(currentContainerHash)) {
                return false;
            }
        }

        return isRecentlyValid(isValidFlag, lastValidatedTime);
    }

    /**
     * Example: 16 dp at a density of 2.0 gives 32.0 px.
     */
    static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    static String decryptField(Context context, String data) {
        try {
            // The RSA key pair is created on demand when no public key is stored, as after
            // clearKeys; any failure is logged and gives null.
            if (PreferenceStore.getValue(context, "publickey") == null)
                CryptoUtil.ensureKeyPair(context);
            return CryptoUtil.decryptRsa(context, data);
        } catch (Exception e) {
            ErrorReporter.logError(e);
        }
        return null;
    }

    public static String buildMdmToken(boolean isWithMdmHeader) {
        String token = getStoredMdmToken();
        if (token == null) return null;
        try {
            // The token must hold at least three colon-separated parts in the order key, device
            // id, container id; with fewer parts the index error is caught and null is returned.
            String[] parts = token.split(":");
            String containerId = parts[2];
            String base64Key = parts[0];
            String deviceId = parts[1];

            JSONObject payloadBuilder = new JSONObject();
            // nbf and exp are epoch seconds, five minutes either side of now: at 1,000,000 s they
            // are 999,700 and 1,000,300.
            payloadBuilder.put("nbf", (System.currentTimeMillis() / 1000L) - (5 * 60)); // 5 min before
            payloadBuilder.put("exp", (System.currentTimeMillis() / 1000L) + (5 * 60)); // 5 min after

            byte[] payload = payloadBuilder.toString().getBytes();

            String encryptedPayload = CryptoUtil.encryptAesGcm(containerId, payload);

            // The first two stored parts stay in clear text and the encrypted payload replaces the
            // container id; the mdmtoken- prefix is added only on request, as buildMdmHeaders
            // does.
            return (isWithMdmHeader?"mdmtoken-":"") + base64Key + ":" + deviceId + ":" + encryptedPayload;
        } catch (Exception e) {
            ErrorReporter.logError(e);
        }
        return null;
    }

    /**
     * Returns the first account listed for the type, or null when there is none or the lookup
     * throws; a thrown error is logged.
     */
    static Account getAccountByType(String accountType, Context mContext) {
        try {
            AccountManager accountManager = AccountManager.get(mContext);
            Account[] accountByType = accountManager.getAccountsByType(accountType);
            if (accountByType.length != 0) {
                return accountByType[0];
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.logErrorWithContext(e, mContext);
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        // The empty string on failure is what hasVersionChanged then compares with the stored
        // name.
        return "";
    }

    public static int getAppVersionCode(Context context) {
        String pkgName = context.getPackageName();
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        return 0;
    }

    static HashMap<String, String> buildServiceParams() {
        HashMap<String, String> mServiceParams = new HashMap<>();
        mServiceParams.put("servicename", "AaaServer");
        return mServiceParams;
    }

    static String encryptField(Context context, String data) {
        try {
            if (PreferenceStore.getValue(context, "publickey") == null)
                CryptoUtil.ensureKeyPair(context);
            return CryptoUtil.encryptRsa(context, data);
        } catch (Exception e) {
        }
        return data;
    }

    static IAMErrorCodes toErrorCode(Exception e) {
        // The exception message is tried first as a code name, ignoring case.
        for (IAMErrorCodes iamErrorCode : IAMErrorCodes.values()) {
            if (iamErrorCode.getName().equalsIgnoreCase(e.getMessage())) {
                iamErrorCode.setTrace(e);
                return iamErrorCode;
            }
        }
        IAMErrorCodes iamErrorCodes;
        // The class comparison is exact, so subclasses of these exceptions fall through to
        // general_error.
        if (e.getClass().equals(JSONException.class)) iamErrorCodes = IAMErrorCodes.invalid_json_response;
        else if (e.getClass().equals(NullPointerException.class)) iamErrorCodes = IAMErrorCodes.null_pointer_exception;
        else if (e.getClass().equals(IllegalStateException.class)) iamErrorCodes = IAMErrorCodes.illegal_State_Exception;
        else iamErrorCodes = IAMErrorCodes.general_error;
        iamErrorCodes.setTrace(e);
        return iamErrorCodes;
    }

    static IAMErrorCodes findErrorCode(String errorString) {
        for (IAMErrorCodes iamErrorCode : IAMErrorCodes.values()) {
            if (iamErrorCode.getName().equalsIgnoreCase(errorString) || iamErrorCode.getDescription().equalsIgnoreCase(errorString)) {
                iamErrorCode.setTrace(new Throwable(errorString));
                return iamErrorCode;
            }
        }
        // With no match, the shared general_error constant has its description overwritten with
        // the input string.
        IAMErrorCodes iamErrorCodes = IAMErrorCodes.general_error;
        iamErrorCodes.setDescription(errorString);
        return iamErrorCodes;
    }

    static HashMap<String, String> buildMdmHeaders(Context context) {
        HashMap<String, String> headers = new HashMap<>();
        String mdmToken = SsoUtils.buildMdmToken(true);
        if (mdmToken != null) {
            headers.put("X-MDM-Token", mdmToken);
        }

        SsoUtils.addDeviceIdHeader(context, headers);

        return headers;
    }
    /**
     * Authentication requests get the client id and the migration flag. Other requests get the
     * unconfirmed-token marker when the session holds one, and the migration flag only when
     * running as the getOneAuthPackage(false) package.
     */
    static HashMap<String, String> buildAuthHeaders(Context context, boolean isAuthentication) {
        HashMap<String, String> headers = SsoUtils.buildMdmHeaders(context);
        if (isAuthentication) {
            headers.put("X-Client-Id", SdkConfig.getInstance().getClientId());
            headers.put("x_mobileapp_migrated_s2", "true");
        } else {
            if (SdkSessionHolder.instance.hasUnconfirmedToken()) {
                headers.put("X-MOBILE-UNCONFIRMED-TOKEN", "true");
            }
            if (SsoUtils.isOwnPackage(context)) {
                headers.put("x_mobileapp_migrated_s2", "true");
            }
        }
        return headers;
    }

    private static String getStoredMdmToken() {
        return SdkConfig.getInstance().getAccessToken();
    }

    static IAMErrorCodes noUserError(String warning) {
        IAMErrorCodes no_user = IAMErrorCodes.no_user;
        no_user.setTrace(new Throwable(warning));
        return no_user;
    }

    static String buildQueryString(HashMap<String, String> params) {
        // Null params give null; entries with a null key or value are skipped, and the order
        // follows HashMap iteration.
        if (params != null) {
            Uri.Builder builder = new Uri.Builder();
            for (String key : params.keySet()) {
                if (key != null && params.get(key) != null)
                    // value is encoded before being appended
                    builder.appendQueryParameter(key, Uri.encode(params.get(key)));
            }
            // appendQueryParameter encodes the value again and getQuery decodes once, so values
            // come out encoded once: "a b" becomes a%20b, then a%2520b, then a%20b.
            return builder.build().getQuery();
        }
        return null;
    }

    /**
     * Helper method to detect storage location.
     */
    static String getStorageLocation(Context context) {
        // Any source path outside /data/ is reported as SD Card, a /system path included.
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo.sourceDir.startsWith("/data/")){
            return "Internal";
        } else {
            return "SD Card";
        }
    }

    public IAMErrorCodes parsePhotoUpdateResponse(AuthResponse authResponse) {
        // Unlike the other helpers this is an instance method; the first error message is read up
        // front but used only when status_code is absent or cannot be read.
        JSONObject jsonObject = authResponse.getJson();

        // Try to extract first error message
        String errorMessage = null;
        JSONArray errors = jsonObject.optJSONArray("errors");
        if (errors != null && errors.length() > 0) {
            JSONObject firstError = errors.optJSONObject(0);
            if (firstError != null) {
                errorMessage = firstError.optString("message", null);
            }
        }

        if (jsonObject.has("status_code")) {
            try {
                String statusCode = jsonObject.getString("status_code");
                // The code is compared as text: 201 maps to success, 206 to
                // permission_change_not_allowed, and any other value becomes the shared failure
                // constant's description.
                switch (statusCode) {
                    case "201":
                        return IAMErrorCodes.photo_update_success;
                    case "206":
                        return IAMErrorCodes.permission_change_not_allowed;
                    default:
                        IAMErrorCodes.photo_update_failure.setDescription(statusCode);
                        return IAMErrorCodes.photo_update_failure;
                }
            } catch (JSONException e) {
                IAMErrorCodes.photo_update_failure.setTrace(e.fillInStackTrace());
            }
        }

        if (errorMessage != null) {
            IAMErrorCodes.photo_update_failure.setDescription(errorMessage);
        }
        return IAMErrorCodes.photo_update_failure;
    }

    /**
     * Order does not matter: true as soon as any signature in sigs2 is also in sigs1, and false
     * when either array is empty.
     */
    static boolean hasCommonSignature(@NonNull Signature[] sigs1, @NonNull Signature[] sigs2) {
        Set<Signature> set1 = new HashSet<>(Arrays.asList(sigs1));

        for (Signature sig : sigs2) {
            if (set1.contains(sig)) {
                return true;
            }
        }

        return false;
    }

}
