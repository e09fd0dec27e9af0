/*
 * Builds the URL strings and query maps that the SDK sends to the accounts server. It reads
 * configuration from the SdkConfig singleton and per-user base URLs from UserData. Most builders
 * join a base URL with a fixed path, then run appendParams, which encodes query values and drops
 * entries whose key or value is null. The auth flow chains buildLoginUrl into buildAuthUrl,
 * buildAuthUrlWithBase and buildAuthParams, and buildAuthParams embeds the encrypted payload from
 * buildEncryptedDeviceInfo. buildLoginUrl can also change shared state, writing a new accounts URL
 * and current data center option into SdkConfig through its Builder.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.zoho.accounts.zohoaccounts.constants.PhotoSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

// Builders for the accounts server URLs, their query parameter maps and device info payloads.
abstract class ApiUrls {

    // Returns the query parameters of the current data center option.
    static HashMap getCurrentAccountParams(Context context) {
        return SdkConfig.getInstance().getCurrentAccount().getParams();
    }

    /**
     * Assembles the OAuth authorization query map. Fixed entries are written first and reqParamMap
     * is merged last, so a caller key such as response_type replaces the default value. Values may
     * be null, for example a missing stored public key or a failed device info encryption;
     * appendParams later skips those entries instead of sending them.
     */
    static HashMap buildAuthParams(Context context, String scopes, Map reqParamMap) {
        HashMap authParams = new HashMap();

        // The scope entry is left out entirely when the scope-ignored flag has been set on the
        // Builder.
        if (!SdkConfig.getInstance().isScopeIgnoredFlag()) {
            authParams.put("scope", scopes);
        }

        authParams.put("client_id", SdkConfig.getInstance().getClientId());
        authParams.put("redirect_uri", SdkConfig.getInstance().getRedirectScheme());
        authParams.put("response_type", "code");
        authParams.put("ss_id", PreferenceStore.getStoredString(context, "publickey"));
        authParams.put("access_type", "offline");


        // The token entry is added only when an access token has been configured.
        if (SdkConfig.getInstance().getAccessToken() != null) {
            String token = SsoUtils.buildMdmToken(true);
            authParams.put("token", token);
        }
        // buildEncryptedDeviceInfo returns null on any failure, so verify_app may hold null here.
        String device_info = buildEncryptedDeviceInfo(context);
        authParams.put("verify_app", device_info);

        if (SdkConfig.getInstance().isAndroid()) {
            authParams.put("is_android", "true");
        }

        if (reqParamMap != null && !reqParamMap.isEmpty()) {
            authParams.putAll(reqParamMap);
        }
        return authParams;
    }

    // Device modify URL on the user's accounts base URL, with the given params appended.
    public static String buildDeviceModifyUrl(Context context, UserData userData, HashMap deviceParamMap) {
        // Falls back to the configured base URL when the user has none; the path ends with '?' and
        // appendParams adds the query after it.
        String api_url = resolveMeltaLorUrl(context, userData);
        return ApiUrls.appendParams(Uri.parse(api_url+"/oauth/device/modify?"), deviceParamMap).toString();

    }

    // Picks the default, China or local data center base URL, maps it for the user and appends the given params.
    public static String buildRegionalUrl(Context context, UserData currentUser, Map deviceParamMap) {
        Uri signInUrl = null;
        // Starts from the entry whose id is default in the data center resource arrays; the China
        // check runs first, so a China option never gets the local URL.
        String api_url = getDcBaseUrl(context, "default");
        // Compares data center objects by reference, so only the very instance returned by the
        // companion's getChina matches.
        if (SdkConfig.getInstance().getCurrentAccount().getDataCenter() == DataCenter.Companion.getChina()) {
            api_url = getDcBaseUrl(context, "china");
        } else if (currentUser.getMeltaLorURL().contains("localzoho")) {
            api_url = getDcBaseUrl(context, "local");
        }
        signInUrl = Uri.parse(api_url);
        // The chosen base is rewritten for the user by getUserScopedUrl before the params are
        // appended.
        signInUrl = Uri.parse(IAMOAuth2SDK.getInstance(context).getUserScopedUrl(currentUser, signInUrl.toString()));
        return appendParams(signInUrl, deviceParamMap).toString();
    }

    /**
     * Returns a copy of url with one query parameter for each map entry whose key and value are
     * both non-null. Parameters follow the map's iteration order, which for a HashMap is not
     * insertion order. Values are cast to String, so a non-String value throws ClassCastException,
     * and a null map throws when keySet is called. Example: {a=1, b=null} on base/p gives
     * base/p?a=1.
     */
    static Uri appendParams(Uri url, Map deviceParamMap) {
        Uri.Builder builder = url.buildUpon();
        Set<String> keys = deviceParamMap.keySet();
        for (String key : keys) {
            if (key != null && deviceParamMap.get(key) != null) {
                builder.appendQueryParameter(key, (String) deviceParamMap.get(key));
            }
        }
        return builder.build();
    }

    /**
     * Treats the two string array resources as parallel lists: it finds the position of dcType in
     * the id list and returns the base URL at that same position, so both arrays must keep the
     * same order. An empty id list leaves index at -1 and the array access throws.
     */
    private static String getDcBaseUrl(Context context, String dcType) {
        int dc_id_list_ref = ResourceIds.mics_dc_list;
        String[] dcid_list = context.getResources().getStringArray(dc_id_list_ref);
        int index = -1;
        for (String dc_id : dcid_list) {
            index++;
            if (dcType.equals(dc_id)) {
                break;
            }
        }
        int dc_accounts_url_list_ref = ResourceIds.mics_dc_base_url_list;
        String[] dc_accounts_list = context.getResources().getStringArray(dc_accounts_url_list_ref);

        return dc_accounts_list[index];
    }

    // Token endpoint URL.
    static String buildTokenUrl(String apiUrl) {
        // Round-trips through Uri.parse without adding params; the path is appended to apiUrl as
        // given, so a trailing slash on apiUrl gives a doubled slash.
        String token_api_url = apiUrl + "/oauth/v2/token";
        String token_url = Uri.parse(token_api_url).toString();

        return token_url;
    }

    // Unconfirmed-user URL with the unc_token and the redirect URI.
    static String buildUnconfirmedUrl(Context context, String apiUrl, String unc_token) {
        HashMap unconfirmed_map = new HashMap();
        unconfirmed_map.put("unc_token", unc_token);
        unconfirmed_map.put("redirect_uri", SdkConfig.getInstance().getRedirectScheme());
        String unconfirmed_api_url = apiUrl + "/oauth/v2/mobile/unconfirmed";
        // A null unc_token or redirect scheme is dropped by appendParams rather than sent empty.
        String unconfirmed_url = appendParams(Uri.parse(unconfirmed_api_url), unconfirmed_map).toString();
        return unconfirmed_url;
    }

    // Inactive token URL with the inc_token and the redirect URI.
    static String buildInactiveTokenUrl(String apiUrl, String inactive_token) {
        HashMap inactive_token_map = new HashMap();
        // Same shape as the unconfirmed URL: a token plus redirect_uri, each dropped if null.
        inactive_token_map.put("inc_token", inactive_token);
        inactive_token_map.put("redirect_uri", SdkConfig.getInstance().getRedirectScheme());
        String inactive_token_url = apiUrl + "/oauth/v2/mobile/inactive/token";

        String tokenurl = appendParams(Uri.parse(inactive_token_url), inactive_token_map).toString();
        return tokenurl;
    }

    // Internal inactive token URL with the handshake id.
    static String buildHandshakeUrl(String apiUrl, String handshake_id) {
        HashMap inactive_token_map = new HashMap();
        // Unlike the mobile inactive token URL, this one carries no redirect_uri.
        inactive_token_map.put("handshakeId", handshake_id);
        String inactive_token_url = apiUrl + "/oauth/v2/internal/inactive/token";

        String tokenurl = appendParams(Uri.parse(inactive_token_url), inactive_token_map).toString();
        return tokenurl;
    }

    // Account action URL under /account/v1/ with the temp token, an optional action id and extra params.
    static String buildAccountActionUrl(String regionalUrl, String temp_token,
                                        String action_id, String actionType, HashMap params) {

        // params is merged after temp_token and action_id, so a same-named key in params overrides
        // them, and params must be non-null because HashMap.putAll throws on null. actionType
        // becomes the last path segment.
        HashMap apiParamMap = new HashMap<>();
        apiParamMap.put("temp_token", temp_token);
        if (action_id != null) {
            apiParamMap.put("action_id", action_id);
        }
        apiParamMap.putAll(params);
        String api_url = regionalUrl + "/account/v1/" + actionType;
        String intermediateUrl = appendParams(Uri.parse(api_url), apiParamMap).toString();
        return intermediateUrl;
    }

    // Encrypted device info sent as 'verify_app' in the auth params.
    static String buildEncryptedDeviceInfo(Context context) {
        // Builds a JSON object, encrypts its bytes with CryptoUtil and returns the result; any
        // exception outside the inner JSON block, such as one from encryption, is logged and gives
        // null.
        try {
            final String deviceModel = Build.MODEL;
            final String deviceManufacturer = Build.BRAND;
            final String deviceApplication = context.getPackageName();
            // Model and brand are joined with no separator, so model "A1" and brand "b" give
            // "A1b".
            final String deviceName = deviceModel + deviceManufacturer;
            JSONObject device_info = new JSONObject();
            // A JSONException is logged, and encryption still runs on whatever fields were put
            // before it.
            try {
                device_info.put("deviceModel", deviceModel);
                device_info.put("packageName", deviceApplication);
                device_info.put("deviceName", deviceName);
                // The current time in milliseconds makes each payload differ between calls.
                device_info.put("timestamp", System.currentTimeMillis());
                // deviceId is included only when DeviceIDHelper returns a value; the helper is
                // called twice.
                if (DeviceIDHelper.getDeviceId(context) != null) {
                    device_info.put("deviceId", DeviceIDHelper.getDeviceId(context));
                }
            } catch (JSONException e) {
                ErrorReporter.logErrorWithContext(e, context);
            }
            return CryptoUtil.encryptWithKey(device_info.toString().getBytes());

        } catch (Exception e) {
            ErrorReporter.logError(e);
            return null;
        }
    }

    // Introspect URL on the user's accounts base URL.
    public static String buildIntrospectUrl(Context context, UserData userData) {
        String introspect_api_url = resolveMeltaLorUrl(context, userData)
                + "/oauth/v2/introspect";
        return introspect_api_url;
    }

    // The user's accounts base URL, or the configured accounts base URL mapped by the SDK when it is missing.
    static String resolveMeltaLorUrl(Context context, UserData userData) {
        if (userData == null || userData.getMeltaLorURL() == null) {
            return IAMOAuth2SDK.getInstance(context).
                    getRegionalBaseUrl(SdkConfig.getInstance().getMeltaLorUrl());
        }
        return userData.getMeltaLorURL();
    }

    // Device, app version and SDK version info as JSON.
    static String buildDeviceInfoJson(Context context) {
        final String deviceModel = Build.MODEL;
        final String deviceManufacturer = Build.BRAND;
        final String deviceName = deviceModel + deviceManufacturer;
        JSONObject deviceType = new JSONObject();
        try {
            // The package lookup runs before any put, so if it throws NameNotFoundException the
            // method returns the empty object {}.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String vName = pInfo.versionName;
            deviceType.put("deviceModel", deviceModel);
            deviceType.put("deviceName", deviceName);
            deviceType.put("app_version", vName);
            // The SDK version is a fixed string literal, not read from build metadata.
            deviceType.put("ssokit_version", "6.4.6-beta9");
            if (DeviceIDHelper.getDeviceId(context) != null) {
                deviceType.put("deviceId", DeviceIDHelper.getDeviceId(context));
            }
        } catch (JSONException e) {
            ErrorReporter.logErrorWithContext(e, context);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        return deviceType.toString();
    }

    // SSO kit token URL.
    static String buildSsoTokenUrl(String apiUrl) {
        String ssokit_token_url = Uri.parse(apiUrl + "/api/v1/ssokit/token").toString();
        return ssokit_token_url;
    }

    // Mobile nonce URL.
    static String buildNonceUrl(String apiUrl){
        String nonce_uri = apiUrl + "/oauth/v2/mobile/nonce";
        return nonce_uri;
    }

    static String buildVerifyIntegrityUrl(String apiUrl){
        // Plain concatenation; no query params are added.
        String verify_uri = apiUrl + "/oauth/v2/mobile/verifyintegrity";
        return verify_uri;
    }

    static String buildRevokeTokenUrl(String apiUrl) {
        // Formed like buildTokenUrl, with the revoke path.
        String tokenrevoke_api_url = apiUrl + "/oauth/v2/token/revoke";
        String tokenRevoke_url = Uri.parse(tokenrevoke_api_url).toString();
        return tokenRevoke_url;
    }

    // User info URL.
    static String buildUserInfoUrl(String apiUrl) {
        String userinfo = apiUrl + "/oauth/user/info";
        String userinfo_url = Uri.parse(userinfo).toString();
        return userinfo_url;
    }

    /**
     * The token is the first argument and the base URL the second, the reverse of the other
     * builders; deviceType and appid are fixed, and a null token is dropped by appendParams.
     */
    static String buildMobileVerifyUrl(String device_verify_token, String apiUrl) {
        HashMap<String,String> deviceParamMap = new HashMap<>();
        deviceParamMap.put("device_verify_token", device_verify_token);
        deviceParamMap.put("deviceType", "1");
        deviceParamMap.put("appid", "prd");
        return appendParams(Uri.parse(apiUrl + "/oauth/mobileapp/verify"), deviceParamMap).toString();
    }

    //Methods for Get Photo API

    // URL of the current user's photo.
    static String buildPhotoUrl(Context context, UserData userData)
    {
        // A non-empty self server URL wins and is used as is, without user scoping; otherwise the
        // profile base for the user's region is scoped by getUserScopedUrl.
        String api_url= SdkConfig.getInstance().getSelfServerUrl();
        if(api_url != null && !api_url.isEmpty()){
            return api_url+"/api/v1/user/self/photo";
        }else{
            Uri baseUrl= Uri.parse(getProfileBaseUrl(context, userData));
            String uri=IAMOAuth2SDK.getInstance(context).
                    getUserScopedUrl(userData, baseUrl+"/api/v1/user/self/photo");
            return uri;
        }
    }

    //Methods for Get Photo API
    static String buildPhotoUrlWithSize(Context context, PhotoSize photoSize, UserData userData)
    {
        // strURL stays empty for a null size, so no query is added; otherwise it holds the whole
        // query string including its '?'.
        String strURL="";

        if(photoSize!=null)
        {
            switch (photoSize)
            {
                case STAMP: strURL+="?photo_size=stamp";break;
                case ORIGINAL: strURL+="?photo_size=original";break;
                case THUMB: strURL+="?photo_size=thumb";break;
                case NORMAL: strURL+="?photo_size=normal";break;
                case MEDIUM: strURL+="?photo_size=medium";break;

            }
        }
        // The query is appended by string concatenation, so in the scoped branch getUserScopedUrl
        // receives a URL that already has it, such as .../self/photo?photo_size=thumb.
        String api_url= SdkConfig.getInstance().getSelfServerUrl();
        if(api_url != null && !api_url.isEmpty()){
            return api_url+"/api/v1/user/self/photo"+strURL;
        }else{
            Uri baseUrl= Uri.parse(getProfileBaseUrl(context, userData));
            String uri=IAMOAuth2SDK.getInstance(context).
                    getUserScopedUrl(userData, baseUrl+"/api/v1/user/self/photo"+strURL);
            return uri;
        }
    }

    /**
     * Picks a profile base URL from the profile_url_list array by position: index 1 when the
     * user's accounts URL contains the local marker, otherwise index 2 when it contains "cn"
     * anywhere, otherwise index 0. The local test runs first, so a URL containing both takes index
     * 1. Both userData and its URL must be non-null.
     */
    private static String getProfileBaseUrl(Context context, UserData userData) {
        String[] profile_url_list = context.getResources().getStringArray(ResourceIds.profile_url_list);
        String meltaLorURL=userData.getMeltaLorURL();
        if (meltaLorURL.contains("localzoho")) {
            return profile_url_list[1];
        } else if (meltaLorURL.contains("cn")) {
            return profile_url_list[2];
        } else
            return profile_url_list[0];
    }


    //Methods for Get Extended User Profile API
    // URL of the current user's profile, with emails, locale and photo included.
    static String buildProfileUrl(Context context, UserData userData)
    {
        // Only the resource-based branch adds include=emails,locale,photo; a self server URL is
        // returned bare. The include param is appended after scoping, so getUserScopedUrl never
        // sees it.
        String api_url= SdkConfig.getInstance().getSelfServerUrl();
        if(api_url != null && !api_url.isEmpty()){
            return api_url+"/api/v1/user/self/profile";
        }else {
            Uri baseUrl = Uri.parse(getProfileBaseUrl(context,userData));
            HashMap<String,String> params = new HashMap<>();
            params.put("include", "emails,locale,photo");
            String uri = IAMOAuth2SDK.getInstance(context).
                    getUserScopedUrl(userData, baseUrl + "/api/v1/user/self/profile");
            return appendParams(Uri.parse(uri), params).toString();
        }
    }

    // Returns the app's redir_url string resource.
    static String getRedirectUrl(Context context)
    {
        // getIdentifier returns 0 when the app defines no redir_url string, and getString(0) then
        // throws Resources.NotFoundException; getServerUrl below checks for 0 instead.
        int redirect_ref_id = context.getResources().getIdentifier("redir_url", "string", context.getPackageName());
        String redirect_uri = context.getResources().getString(redirect_ref_id);
        return redirect_uri;
    }

    // Returns the app's iam_server_url string resource, or null when it is not defined.
    static String getServerUrl(Context context)
    {
        int server_ref_id = context.getResources().getIdentifier("iam_server_url", "string", context.getPackageName());
        if (server_ref_id != 0) {
            return context.getResources().getString(server_ref_id);
        }
        return null;
    }

    // Returns the OAuth authorization URL with all required auth params appended.
    static String buildAuthUrl(Context context,String scopes, Map reqParams) {
        return buildAuthUrlWithBase(context,scopes,reqParams,null);
    }

    /**
     * Either base gets the same mobile auth path; a null regionalBase means the configured
     * accounts URL from SdkConfig.
     */
    static String buildAuthUrlWithBase(Context context, String scopes,
                                        Map reqParams, String regionalBase) {
        String api_url;

        HashMap authParamMap = buildAuthParams(context,scopes,reqParams);
        if (regionalBase == null) {
            api_url = SdkConfig.getInstance().getMeltaLorUrl() + "/oauth/v2/mobile/auth";
        } else {
            api_url = regionalBase + "/oauth/v2/mobile/auth";
        }
        String auth_url = appendParams(Uri.parse(api_url), authParamMap).toString();
        return auth_url;
    }

    // Returns the relogin action name.
    static String getReloginAction() {
        return "relogin";
    }

    // URL for adding extra OAuth scopes via the mobile addextrascopes endpoint.
    static String buildAddExtraScopesUrl(String apiUrl) {
        String api_url = Uri.parse(apiUrl + "/oauth/v2/mobile/addextrascopes").toString();
        return api_url;
    }

    // Login URL: the IdP login URL for silent login, the current option's login URL,
    // or a register URL on the current data center, which then becomes the current option.
    public static String buildLoginUrl(Context context, Map mapReqParams,Boolean shouldMobileSilentLogin) {
        // login_params is a new map, so the caller's map is not changed; IAM_CID is put after the
        // copy and overrides any caller value.
        HashMap login_params = new HashMap();
        if (mapReqParams != null) {
            login_params.putAll(mapReqParams);
        }
        login_params.put("IAM_CID", SdkConfig.getInstance().getClientId());

        HashMap map = null;
        // is_new_app goes only into the nested auth URL, not into the login params.
        if(SsoUtils.isOwnPackage(context)){
            map = new HashMap<>();
            map.put("is_new_app","true");
        }

        String auth_login_url = buildAuthUrl(context, SdkConfig.getInstance().getScopes(), map);
        // Appending with '&' works because buildAuthParams always adds the literal response_type
        // and access_type values, so the auth URL already has a query.
        auth_login_url = auth_login_url + "&forcelogout=true";
        // The full auth URL travels as the serviceurl value and is encoded again by appendParams.
        login_params.put("serviceurl", auth_login_url);
        if(SdkConfig.getInstance().isAndroid())
        {
            login_params.put("is_android","true");
        }

        // shouldMobileSilentLogin is unboxed, so a null argument throws NullPointerException.
        if(shouldMobileSilentLogin) {
            // The silent login base comes from stored config under idp_login_url.
            String api_url = PreferenceStore.getConfigString(context, "idp_login_url");
            return appendParams(Uri.parse(api_url), login_params).toString();
        }
        else {
            DcOption dcOption = SdkConfig.getInstance().getCurrentAccount();
            // With no login URL on the current option, a register URL is built on its data
            // center's accounts URL. That URL is stored as the login URL of the default data
            // center option, and that option and its accounts URL are written into SdkConfig.
            if (dcOption.getLoginUrl() == null || dcOption.getLoginUrl().isEmpty()) {
                login_params.put("servicename", "aaaserver");
                String api_url = dcOption.getDataCenter().getAccountsUrl() + "/register";
                String loginUrl = appendParams(Uri.parse(api_url), login_params).toString();
                dcOption = findAccountWithUrl(loginUrl);
                String login_url = dcOption.getLoginUrl();
                SdkConfig.Builder.getBuilder().setMeltaLorUrl(dcOption.getDataCenter().getAccountsUrl());
                SdkConfig.Builder.getBuilder().setCurrentAccount(dcOption);
                // The returned URL already carries login_params, so nothing more is appended.
                return login_url;

            } else
                return appendParams(Uri.parse(SdkConfig.getInstance().getCurrentAccount().getLoginUrl()), login_params).toString();
        }
    }

    /**
     * Finds the account list entry whose data center id equals the default data center's id. It
     * sets that entry's login URL in place, which changes the shared list entry, and returns it.
     * If none matches, it returns a new default option built with loginUrl and null as its third
     * argument.
     */
    private static DcOption findAccountWithUrl(String loginUrl) {
        List<DcOption> allDcUrls = SdkConfig.getInstance().getAccountList();
        DcOption dc = null;
        for (DcOption dcOption : allDcUrls){
            if(DataCenter.Companion.getDefault().getId().equals(dcOption.getDataCenter().getId())){
                dc = dcOption;
                dc.setLoginUrl(loginUrl);
                break;
            }
        }
        if(dc == null){
            DcOption dcOption = new DcOption(DataCenter.Companion.getDefault(), loginUrl,null);
            dc = dcOption;
        }
        return dc;
    }

}
