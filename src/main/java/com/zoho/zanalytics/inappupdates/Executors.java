/*
 * Runs the app-update network calls on one background thread. checkForUpdates fetches update info
 * and posts the result to a Handler, while sendStats reports a user action for an update. Both
 * recreate the executor if stopAllService has shut it down, so calls made after a stop still run.
 * URLs are built from the engine's base URL, the app id resource, the app mode and an optional
 * device id. Requests carry the API token and device UUID as headers and the device-info JSON as
 * the body. The last non-empty update-info reply is cached in preferences and reused when offline
 * or when the live call fails.
 */
package com.zoho.zanalytics.inappupdates;

import android.os.Handler;
import android.os.Message;

import com.zoho.zanalytics.ApiBuilder;
import com.zoho.zanalytics.BasicInfo;
import com.zoho.zanalytics.JSONRequest;
import com.zoho.zanalytics.Singleton;
import com.zoho.zanalytics.Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

class Executors {
    /**
     * A single thread, so update checks and stats posts run one at a time in submission order.
     */
    private static ExecutorService appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();

    static void stopAllService() {
        // shutdownNow interrupts the running task and drops any queued ones. The next sendStats or
        // checkForUpdates call replaces the executor.
        appUpdateExecutors.shutdownNow();
    }

    static void sendStats(final String updateId, final String action) {

        // isShutdown is true after stopAllService, and submitting to a shut-down executor is
        // rejected, so a fresh one is created first.
        if (appUpdateExecutors.isShutdown()) {
            appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        appUpdateExecutors.submit(createStatsRunnable(updateId, action));
    }

    static void checkForUpdates(Handler comms) {

        if (appUpdateExecutors.isShutdown()) {
            appUpdateExecutors = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        appUpdateExecutors.submit(getAlertInfoRunnable(comms));
    }

    /**
     * Version and language code are URL-encoded, and String.valueOf turns a null into the text
     * "null"; apiLevel and deviceId are appended as given. For example, version "2.1", language
     * "en_US", api level "30" and no device id end in
     * "&version=2.1&languagecode=en_US&apilevel=30". Returns null if any step throws.
     */
    private static String getVersionAlertData(String version, String langCode, String apiLevel, String deviceId) {
        try {
            String url = ApiBuilder.getBaseUrl() +
                    "api/janalytic/v4/getupdateinfo?identifier=" + Utils.getStringResource("zanal_config_appid") +
                    "&mode=" + Singleton.engine.getAppMode() + "&version=" + URLEncoder.encode(String.valueOf(version), "UTF-8") + "&languagecode=" + URLEncoder.encode(String.valueOf(langCode), "UTF-8") + "&apilevel=" + apiLevel;
            // The device id is appended only when it is non-null and non-empty.
            if (deviceId != null && !deviceId.isEmpty()) {
                url += "&deviceid=" + deviceId;
            }

            return url;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Unlike the update-info URL, action and updateId are appended without URL encoding. Returns
     * null if any step throws.
     */
    private static String updateStats(String action, String updateId, String deviceId) {
        try {
            String url = ApiBuilder.getBaseUrl() +
                    "api/janalytic/v4/appupdatestat?identifier=" + Utils.getStringResource("zanal_config_appid") +
                    "&mode=" + Singleton.engine.getAppMode() +
                    "&action=" + action +
                    "&updateId=" + updateId;
            if (deviceId != null && !deviceId.isEmpty()) {
                url += "&deviceid=" + deviceId;
            }

            return url;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Uses the device id from BasicInfo.getDInfo() when device info exists. Any exception,
     * including a failed request, is only logged, and nothing is reported back to the caller.
     */
    private static Runnable createStatsRunnable(final String updateId, final String action) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    String url = null;
                    if (BasicInfo.getDInfo() != null) {
                        url = updateStats(action, updateId, BasicInfo.getDInfo().getJpId());
                    } else {
                        url = updateStats(action, updateId, null);
                    }
                    HashMap<String, String> headerParams = new HashMap<>();
                    headerParams.put("zak", Singleton.engine.getApiToken());
                    headerParams.put("uuid", Utils.getDeviceUdId());

                    JSONRequest httpRequest;
                    // The body is the device-info JSON, the same payload the update-info request
                    // sends.
                    httpRequest = new JSONRequest(BasicInfo.getDInfoJson().toString());

                    Singleton.engine.networkStack.performRequestWithHeader(url, "POST", httpRequest, headerParams, Singleton.engine.overridedUserAgent);


                } catch (Exception ex) {
                    Utils.printError(ex.getMessage());
                }
            }
        };
    }


    /**
     * The top-level "result" field holds a JSON string that is parsed a second time. There are
     * three outcomes. If hasupdate is true, msg.obj gets AppUpdateAlertData. If hasupdate is false
     * and issupported is false or missing, msg.obj gets AppUpdateNotSupportedFallbackData. If
     * hasupdate is false and issupported is true, an IllegalStateException is thrown.
     */
    private static Message parseAppUpdateInfoResponse(String response, boolean isLocalResponse) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        JSONObject jsonObjectData = new JSONObject(jsonObject.getString("result"));
        Message msg = new Message();
        boolean hasUpdate = jsonObjectData.getBoolean("hasupdate");
        // updateid, updatedetails and its option are read with get methods, so a missing one
        // throws JSONException. The other fields use opt methods and default to "" or 0.
        if (hasUpdate) {
            AppUpdateAlertData appUpdateAlertData = new AppUpdateAlertData();
            appUpdateAlertData.setUpdateId(jsonObjectData.getString("updateid"));
            appUpdateAlertData.setCurrentVersion(jsonObjectData.optString("currentversion"));

            JSONObject updateDetails = jsonObjectData.getJSONObject("updatedetails");
            appUpdateAlertData.setMetaData(updateDetails.optString("metadata"));
            appUpdateAlertData.setReminder(updateDetails.optString("reminder"));
            appUpdateAlertData.setOption(updateDetails.getString("option"));
            appUpdateAlertData.setCustomStoreUrl(updateDetails.optString("storeurl"));
            appUpdateAlertData.setToForceTime(updateDetails.optInt("toforce"));
            appUpdateAlertData.setAlertType(updateDetails.optInt("popuptype"));

            JSONObject popupInfo = jsonObjectData.optJSONObject("popupinfo");
            if (popupInfo != null) {
                appUpdateAlertData.setFeature(popupInfo.optString("description"));
                appUpdateAlertData.setFeatureTitle(popupInfo.optString("title"));
                appUpdateAlertData.setRemindLaterText(popupInfo.optString("remindmelater"));
                appUpdateAlertData.setUpdateNowText(popupInfo.optString("updatenow"));
                appUpdateAlertData.setNeverAgainText(popupInfo.optString("ignore"));
            }

            // arg1 is set only in this branch; for fallback data it stays 0.
            msg.arg1 = isLocalResponse ? 1 : 0;
            msg.obj = appUpdateAlertData;

        } else {
            // issupported defaults to false, so a reply without it is treated as unsupported and
            // gets fallback data.
            boolean isSupported = jsonObjectData.optBoolean("issupported", false);
            if (!isSupported) {
                AppUpdateNotSupportedFallbackData appUpdateNotSupportedFallbackData = new AppUpdateNotSupportedFallbackData();
                appUpdateNotSupportedFallbackData.setAlertType(jsonObjectData.optInt("alerttype", 0));
                appUpdateNotSupportedFallbackData.setUpdateId(jsonObjectData.optString("updateid", ""));
                JSONObject popupInfo = jsonObjectData.optJSONObject("popupinfo");
                if (popupInfo != null) {
                    // Inside popupinfo, title and description are required and throw if absent,
                    // while installlater is optional.
                    appUpdateNotSupportedFallbackData.setTitle(popupInfo.getString("title"));
                    appUpdateNotSupportedFallbackData.setContinueBtText(popupInfo.optString("installlater"));
                    appUpdateNotSupportedFallbackData.setDescription(popupInfo.getString("description"));
                }
                msg.obj = appUpdateNotSupportedFallbackData;
            } else {
                // This reaches the runnable's catch block, which then falls back to the cached
                // reply if one exists.
                throw new IllegalStateException("No update available");
            }
        }
        return msg;
    }

    private static Runnable getAlertInfoRunnable(final Handler comms) {
        return new Runnable() {
            @Override
            public void run() {
                boolean isLocalResponse = false;
                try {
                    String langCode = Singleton.engine.languageCode;
                    // For example, languageCode "en" with countryCode "IN" gives "en_IN". When
                    // languageCode is null, the default locale string is used and countryCode is
                    // ignored.
                    if (langCode == null) {
                        langCode = Locale.getDefault().toString();
                    } else if (Singleton.engine.countryCode != null) {
                        langCode = langCode + "_" + Singleton.engine.countryCode;
                    }
                    String url = null;
                    if (BasicInfo.getDInfo() != null) {
                        url = getVersionAlertData(Utils.getAppVersionName(), langCode, Utils.getApiLevel(), BasicInfo.getDInfo().getJpId());
                    } else {
                        url = getVersionAlertData(Utils.getAppVersionName(), langCode, Utils.getApiLevel(), null);
                    }
                    HashMap<String, String> headerParams = new HashMap<>();
                    headerParams.put("zak", Singleton.engine.getApiToken());
                    headerParams.put("uuid", Utils.getDeviceUdId());

                    JSONRequest httpRequest;
                    httpRequest = new JSONRequest(BasicInfo.getDInfoJson().toString());

                    String response = null;
                    // When online, the live reply is cached only if it is non-empty, so a blank
                    // reply leaves the earlier cache in place. When offline, the cached reply is
                    // read instead, and getStringPreferences gives "" if nothing was ever stored,
                    // which then fails to parse.
                    if(AppUpdateUtils.isNetworkAvailable(Singleton.engine.getContext())){
                        response = Singleton.engine.networkStack.performRequestWithHeader(url, "POST", httpRequest, headerParams, Singleton.engine.overridedUserAgent);
                        if (response != null && !response.isEmpty()) {
                            PrefWrapper.setStringPrefrences(Singleton.engine.getContext(), PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, response, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                        }
                    }else {
                        isLocalResponse = true;
                        response =  PrefWrapper.getStringPreferences(Singleton.engine.getContext(), PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                    }

                    Message msg = parseAppUpdateInfoResponse(response, isLocalResponse);
                    comms.sendMessage(msg);

                } catch (Exception ex) {
                    // Any failure reaches this block, including network errors, parse errors and
                    // the "no update" case. It re-reads the cache, so a live reply saying there is
                    // no update is replaced by the cached reply when one exists. If the cached
                    // reply also throws, the handler receives no message.
                    String localResponse = PrefWrapper.getStringPreferences(Singleton.engine.getContext(), PrefWrapper.APPUPDATE_LAST_NETWORK_RESPONSE, PrefWrapper.ANALYTICS_PREF_JPROXY_DEVICE_ID);
                    if(localResponse != null && !localResponse.isEmpty()){
                        try {
                            // The reply parsed here always comes from the cache, so arg1 is
                            // reported as 1.
                            Message msg = parseAppUpdateInfoResponse(localResponse, true);
                            comms.sendMessage(msg);
                        } catch (Exception e) {
                        }
                    }else{
                        // With no cache, the handler gets a Message whose obj is the exception, so
                        // receivers must check the type of obj.
                        Message msg = new Message();
                        msg.obj = ex;
                        comms.sendMessage(msg);
                    }
                }
            }
        };
    }

}
