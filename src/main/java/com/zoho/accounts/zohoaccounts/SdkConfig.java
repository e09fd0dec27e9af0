/*
 * Holds the SDK's process-wide settings in one eagerly created instance, read through getInstance.
 * Settings are written mostly through the nested Builder, itself a singleton that assigns straight
 * into the instance's fields. Values such as scopes are computed when a setter runs, so the
 * settings that feed them must already be in place. The constructor seeds both the account list
 * and the current option with a default data center option, so both are non-null before any setter
 * runs.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    private String appId;
    private String clientId;
    private String scopes;
    private String mobileAppId;
    private String selfServerUrl;

    public String getRedirectScheme() {
        return redirectScheme;
    }

    private String redirectScheme;
    private String meltaLorUrl;
    private boolean isOfflineAccess = false;
    private boolean isDebugMode = false;
    private boolean isSsoEnabled = false;
    private boolean skipScopeAugment = false;
    private boolean useLegacyScopes = false;
    private boolean isCustomUi = false;
    private boolean isAppLockEnabled = false;
    private boolean isMultiAccount = false;
    private boolean isAndroidApp = false;
    private boolean isScopeIgnored = false;
    private boolean isUiRestricted = false;
    private String sessionKey;
    private String redirectUrl;
    private String accessToken;
    private boolean isWebLoginEnabled = false;
    private String serviceHost;
    private boolean isNewUser = false;
    private int oneAuthVariant = 0;
    private Map startAnimationMap = null;
    private Map finishAnimationMap = null;
    /**
     * Replaced by setAccounts with a copy that always includes a default data center option.
     */
    private List accountList;
    private DcOption currentAccount;
    private int themeId = -2;
    private String userAgent = "";
    private int buttonColorId = -2;
    private int statusBarColorId = -2;
    private boolean isLegacyFlow = false;

    // 1: always IAM login, 3: decided by the SDK instance, anything else: no IAM login.
    private int loginMode = 3;

    private boolean isLoggingEnabled = false;

    private boolean isCacheEnabled = false;

    private boolean isSilentLogin = false;

    /**
     * The only boolean field here that defaults to true.
     */
    private boolean isAutoRedirect = true;

    private boolean isSignupEnabled = false;

    private boolean isFingerprintEnabled = false;

    private boolean isBiometricEnabled = false;

    private boolean isPasswordless = false;

    /**
     * Reads through the static instance; since the constructor is private and only one SdkConfig
     * is created, this matches reading the field directly.
     */
    public String getSelfServerUrl() {
        return instance.selfServerUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getScopes() {
        return scopes;
    }

    public String getMeltaLorUrl() {
        return meltaLorUrl;
    }

    public boolean isOfflineAccessFlag() {
        return isOfflineAccess;
    }

    public boolean isSsoEnabledFlag() {
        return isSsoEnabled;
    }

    public boolean isAndroid() {
        return isAndroidApp;
    }

    public boolean isSignupEnabledFlag() {
        return isSignupEnabled;
    }

    boolean isAppLockEnabledFlag() {
        return isAppLockEnabled;
    }

    public boolean isLoggingEnabledFlag() {
        return isLoggingEnabled;
    }

    boolean isMultiAccountFlag() {
        return isMultiAccount;
    }

    boolean isUiRestrictedFlag() {
        return isUiRestricted;
    }

    private SdkConfig() {
        accountList = new ArrayList<>(Collections.singletonList(
                new DcOption(DataCenter.Companion.getDefault(), "https://accounts.zoho.com/register?",SsoUtils.buildServiceParams())
        ));
        currentAccount = new DcOption(DataCenter.Companion.getDefault(), "https://accounts.zoho.com/register?",SsoUtils.buildServiceParams());
    }

    static SdkConfig getInstance() {
        return instance;
    }

    Boolean isNewUserFlag() {
        return isNewUser;
    }

    int getThemeId() {
        return themeId;
    }

    String getMobileAppId() {
        return mobileAppId;
    }


    String getAccessToken() {
        return accessToken;
    }

    Boolean getWebLoginEnabled() {
        return isWebLoginEnabled;
    }

    String getServiceHost() {
        return serviceHost;
    }

    /** The app's OAuth redirect URL, where the sign-in pages hand the result back. */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    public DcOption getCurrentAccount() {
        return currentAccount;
    }

    public List<DcOption> getAccountList() {
        return accountList;
    }

    boolean hasAnimations() {
        return hasStartAnimations() || hasFinishAnimations();
    }

    /**
     * A null map or a missing key makes the int cast throw; the exception is caught and logged,
     * and the value is then read from the start animation map.
     */
    int getFinishEnterAnimation() {
        try {
            return (int) getFinishAnimationMap().get("FINISH_ENTER_ANIMATION");
        } catch (Exception e) {
            ErrorReporter.logError(e);
            return getFinishEnterAnimationFromMap();
        }
    }

    int getFinishExitAnimation() {
        try {
            return (int) getFinishAnimationMap().get("FINISH_EXIT_ANIMATION");
        } catch (Exception e) {
            ErrorReporter.logError(e);
            return getFinishExitAnimationFromMap();
        }
    }

    int getStartEnterAnimation() {
        try {
            return (int) getFinishAnimationMap().get("START_ENTER_ANIMATION");
        } catch (Exception e) {
            ErrorReporter.logError(e);
            return getStartEnterAnimationFromMap();
        }
    }

    int getStartExitAnimation() {
        try {
            return (int) getFinishAnimationMap().get("START_EXIT_ANIMATION");
        } catch (Exception e) {
            ErrorReporter.logError(e);
            return getStartExitAnimationFromMap();
        }
    }

    /**
     * These fallbacks are not wrapped in a try: they throw when the start map is null or lacks the
     * key, and the exception reaches the caller of the getter above.
     */
    int getFinishEnterAnimationFromMap() {
        return (int) getStartAnimationMap().get("FINISH_ENTER_ANIMATION");
    }

    int getFinishExitAnimationFromMap() {
        return (int) getStartAnimationMap().get("FINISH_EXIT_ANIMATION");
    }

    int getStartEnterAnimationFromMap() {
        return (int) getStartAnimationMap().get("START_ENTER_ANIMATION");
    }

    int getStartExitAnimationFromMap() {
        return (int) getStartAnimationMap().get("START_EXIT_ANIMATION");
    }

    /**
     * Exactly four entries are required; a map with three or five entries does not count.
     */
    private boolean hasFinishAnimations() {
        return getFinishAnimationMap() != null && getFinishAnimationMap().size() == 4;
    }

    boolean isCustomUiFlag() {
        return isCustomUi;
    }

    boolean isAutoRedirectFlag() {
        return isAutoRedirect;
    }

    /**
     * Mode 2 returns false here; isLegacyLoginMode is the check for that value.
     */
    boolean isIamLoginMode(Context context) {
        if(loginMode == 1)
            return true;
        if(loginMode == 3){
            return IAMOAuth2SDK.getInstance(context).isLoginSupported();
        }
        return false;
    }

    boolean isScopeIgnoredFlag() {
        return isScopeIgnored;
    }

    /**
     * Variants 1 to 3 map to fixed package names. Any other value takes the default branch, where
     * allowZuid chooses between two names; it is unboxed only there, so null throws only on that
     * branch.
     */
    String getOneAuthPackage(Boolean allowZuid) {
        switch (oneAuthVariant) {
            case 1:
                return "in.nic.noneauth";
            case 2:
                return "in.gov.oneauth";
            case 3:
                return "in.gov.oneauth.niclabs";
            default:
                return allowZuid ? "com.zoho.accounts.oneauth.zuid" : "com.zoho.accounts.oneauth";
        }
    }

    int getButtonColorId() {
        return buttonColorId;
    }

    int getStatusBarColorId() {
        return statusBarColorId;
    }

    boolean isLegacyLoginMode() {
        return loginMode == 2;
    }

    String getUserAgent() {
        return userAgent;
    }

    boolean hasStartAnimations() {
        return getStartAnimationMap() != null && getStartAnimationMap().size() == 4;
    }

    private Map getFinishAnimationMap() {
        return finishAnimationMap;
    }

    void setFinishAnimationMap(Map map) {
        finishAnimationMap = map;
    }

    private Map getStartAnimationMap() {
        return startAnimationMap;
    }

    void setStartAnimationMap(Map map) {
        startAnimationMap = map;
    }

    boolean isSilentLoginFlag() {
        return isSilentLogin;
    }

    public boolean isFingerprintEnabledFlag() {
        return isFingerprintEnabled;
    }

    public boolean isPasswordlessFlag() {
        return isPasswordless;
    }

    public boolean isBiometricEnabledFlag() {
        return isBiometricEnabled;
    }

    public static class Builder {
        private static final Builder INSTANCE = new Builder();

        /**
         * The default list gains three more scopes unless useLegacyScopes is set. Null or empty
         * input gives only the defaults, in their original case. Otherwise the caller scopes come
         * first, lowercased, followed by the lowercased defaults unless skipScopeAugment is set.
         * Example: "A.Read" becomes "a.read," plus the defaults, and CacheStore.formatScopes
         * shapes the result.
         */
        private static String buildScopes(String scopes) {
            String defaultScopes = "aaaserver.profile.read";
            if (!instance.useLegacyScopes) {
                defaultScopes = "aaaserver.profile.read" + "," + "zohoprofile.userphoto.read,zohoprofile.userphoto.update"
                        + "," + "profile.userinfo.READ";
            }

            if (scopes == null || scopes.isEmpty()) {
                return CacheStore.formatScopes(defaultScopes);
            } else if (!instance.skipScopeAugment) {
                return CacheStore.formatScopes(scopes.toLowerCase(Locale.ENGLISH) + "," + defaultScopes.toLowerCase(Locale.ENGLISH));
            } else {
                return CacheStore.formatScopes(scopes.toLowerCase(Locale.ENGLISH));
            }
        }

        public static Builder getBuilder() {
            return INSTANCE;
        }

        /**
         * Trims the URL; a null url throws NullPointerException.
         */
        protected Builder setMeltaLorUrl(String url) {
            instance.meltaLorUrl = url.trim();
            return INSTANCE;
        }

        Builder setRedirectUrl(String url) {
            instance.redirectUrl = url;
            return this;
        }

        protected Builder setCurrentAccount(DcOption account) {
            instance.currentAccount = account;
            return INSTANCE;
        }

        protected Builder setSelfServerUrl(String url) {
            instance.selfServerUrl = url;
            return INSTANCE;
        }

        Builder setAccessToken(String accessToken) {
            instance.accessToken = accessToken;
            return INSTANCE;
        }

        Builder setServiceHost(String serviceHost) {
            instance.serviceHost = serviceHost;
            return INSTANCE;
        }

        protected Builder setSessionKey(String sessionKey) {
            instance.sessionKey = sessionKey;
            return INSTANCE;
        }

        Builder setMobileAppId(String appId) {
            instance.mobileAppId = appId;
            return INSTANCE;
        }

        public Builder setAppId(String appId) {
            instance.appId = appId;
            return INSTANCE;
        }

        public Builder setClientId(String clientId) {
            instance.clientId = clientId;
            return INSTANCE;
        }

        /**
         * A null argument leaves the previous value. skipScopeAugment and useLegacyScopes are read
         * now, so changing them later does not recompute the stored scopes.
         */
        public Builder setScopes(String scopes) {
            if (scopes != null) {
                if (instance.skipScopeAugment) {
                    instance.scopes = scopes.trim();
                } else {
                    instance.scopes = buildScopes(scopes.trim());
                }
            }
            return INSTANCE;
        }

        public Builder setRedirectScheme(String scheme) {
            instance.redirectScheme = scheme.endsWith("://") ? scheme : scheme + "://";
            return INSTANCE;
        }

        /**
         * Clears the old list object first. If the caller's list has no option equal to a default
         * data center option, one is added to it, so the caller's list is changed and must support
         * add in that case. The stored list is a copy. Multi-account is switched on when that copy
         * holds more than one option; for example, one non-default option plus the added default
         * gives two.
         */
        public Builder setAccounts(List accountList) {
            if(instance.accountList != null){
                instance.accountList.clear();
            }
            if(!accountList.contains(new DcOption(DataCenter.Companion.getDefault(),null,null))){
                accountList.add(new DcOption(DataCenter.Companion.getDefault(), "https://accounts.zoho.com/register?",SsoUtils.buildServiceParams()));
            }
            instance.accountList = new ArrayList<DcOption>(accountList);
            getBuilder().setMultiAccount(accountList.size()>1);
            return INSTANCE;
        }

        Builder setSsoEnabled(boolean enabled) {
            instance.isSsoEnabled = enabled;
            return INSTANCE;
        }

        public Builder setSilentLogin(boolean silentLogin) {
            instance.isSilentLogin = silentLogin;
            return INSTANCE;
        }

        public Builder setMultiAccount(boolean multiAccount) {
            instance.isMultiAccount = multiAccount;
            return INSTANCE;
        }

        /**
         * Unlike the other setters it returns nothing, so it cannot be chained.
         */
        protected void setUiRestricted(boolean uiRestricted) {
            instance.isUiRestricted = uiRestricted;
        }

        /**
         * When {@code true}, the scope parameter is left out of the auth request params.
         *
         * @return The fluent Builder for further configuration.
         * @see SdkConfig#isScopeIgnoredFlag()
         */
        public Builder setScopeIgnored(boolean scopeIgnored) {
            instance.isScopeIgnored = scopeIgnored;
            return INSTANCE;
        }

    }
}
