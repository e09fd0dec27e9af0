/*
 * Prepares process-wide state when the app starts, in onCreate. The stored base, image and
 * third-party image URLs are seeded from resources only when none is stored. Then network logging,
 * app lock, startup tasks, the IAM SDK with its scopes and domain list, and the search SDK are set
 * up in that order. Apptics starts only for a user who is already signed in. Organisations are
 * then loaded, and night mode is set from the stored THEME preference. The static helpers take a
 * context, so they can be called without an instance.
 */
package com.zoho.zohoone;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.zoho.accounts.zohoaccounts.EnvironmentType;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.g1_2;
import com.zoho.accounts.zohoaccounts.h1_2;
import com.zoho.accounts.zohoaccounts.u_2;
import com.zoho.apptics.common.Apptics;
import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.feedback.AppticsFeedback;
import com.zoho.search.android.client.model.ApplicationInfo;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.searchsdk.restrictions.SearchSDKRestrictionManager;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.applock.ApplockUtil;
import com.zoho.zohoone.migration.MigrationBanner;
import com.zoho.zohoone.utils.AppticsHelper;

import app.admin.AdminRepository;
import app.core.AppContext;
import app.networking.NetworkStatus;
import app.util3.PreferenceStore;

import session.SessionCleaner;

import startup.AppStartup;

import exceptions.ConfigException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Extending MultiDexApplication sets up multidex support for the process before onCreate runs.
 */
public class DirectoryApplication extends MultiDexApplication {

    /**
     * Initialise Apptics SDK
     *
     * @param context Application context
     */
    public static void initApptics(android.app.Application context) {
        // Any exception during setup is recorded through AppticsHelper instead of being thrown, so
        // a failing analytics setup does not stop the caller.
        try {
            AppticsFeedback.INSTANCE.turnOffShakeToFeedback();

            Apptics.setResetOnDCSwitch(true);
            Apptics.INSTANCE.init(context);

            AppticsSettings appticsSettings = AppticsSettings.INSTANCE;
            appticsSettings.setThemeRes(R.style.AppticsTheme);
            appticsSettings.setPopupThemeRes(R.style.AppticsPopupTheme);

            // The banner's Apptics config is applied last, after init and the theme resources.
            MigrationBanner migrationBanner = new MigrationBanner(context);
            migrationBanner.setAppticsConfig();
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
    }

    public static void initIamSdk(Context context) {
        // The scopes from R.string.scopes are passed through SessionCleaner.resolveScopes before
        // the SDK receives them.
        String scopes = SessionCleaner.resolveScopes(context, context.getString(R.string.scopes));
        u_2.a_2.b().s(true);
        IAMOAuth2SDK.h(context).n(scopes, context.getString(R.string.iam_z_app_name), false);
    }

    public static void clearSession(Context context) {
        SessionCleaner.clearSession(context);
    }

    /**
     * Based on the device language set its corresponding endpoints
     */
    private void initIamEnvironments() {
        ArrayList<h1_2> domainUrls = new ArrayList<>();
        HashMap<String, String> options = new HashMap<>();
        Locale defaultLocale = Locale.getDefault();

        // Only the night bits of uiMode are compared. When night mode is off, the darkmode key is
        // left out rather than set to false.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            options.put("darkmode", "true");
        }

        // Only the language part is compared, so zh_CN and zh_TW both send "zh". Any other
        // language, such as fr, falls back to "en".
        if (Locale.CHINA.getLanguage().equals(defaultLocale.getLanguage())) {
            options.put("service_language", Locale.CHINA.getLanguage());
        } else {
            options.put("service_language", Locale.ENGLISH.getLanguage());
        }

        g1_2.a_2 currentDc = g1_2.e;
        // Both entries share the same options map instance.
        domainUrls.add(new h1_2(currentDc.b(), "", options));
        domainUrls.add(new h1_2(currentDc.a(), "", options));
        IAMOAuth2SDK.h(this).E(domainUrls, EnvironmentType.LIVE);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // AppContext is initialised before every other step in onCreate.
        AppContext.INSTANCE.initialize(getApplicationContext());

        // Set the default base url if there is no stored base url
        if (Util.getBaseUrl(this) == null) {
            AdminRepository.getInstance().setBaseUrl(getApplicationContext(), getResources().getString(R.string.base_url));
        }
        // Like the base URL, a stored value is never overwritten, so a URL saved earlier survives
        // restarts.
        if (Util.getImageUrl(this) == null) {
            AdminRepository.getInstance().setImageUrl(getApplicationContext(), getResources().getString(R.string.image_url));
        }
        if (Util.getThirdPartyImageUrl(this) == null) {
            AdminRepository.getInstance().setThirdPartyImageUrl(getApplicationContext(), getResources().getString(R.string.zo_third_party_image_url));
        }

        // This resource flag is used here only to switch network logging.
        boolean debug = getResources().getBoolean(R.bool.is_debug);

        NetworkStatus.setLoggingEnabled(getApplicationContext(), debug);

        // A failure in app lock setup is recorded, and startup continues.
        try {
            ApplockUtil.getSharedInstance().initialize(this);
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }

        AppStartup.init(this);

        // The IAM SDK first gets its scopes and app name, then its domain list in
        // initIamEnvironments.
        initIamSdk(getApplicationContext());
        initIamEnvironments();

        // The search module (and the modules it opens) is set up once, with the app's auth adapter.
        try {
            // If initialize throws ConfigException, the restriction manager below is never
            // registered and the error is only recorded.
            ZohoOneSearchSDK.initialize(this, new ZohoOneSearchConfig.Builder()
                    .authImplClass("com.zoho.search.auth.ZOSAuthImpl")
                    .setApplicationInfo(new ApplicationInfo(getString(R.string.app_name), BuildConfig.VERSION_NAME, getPackageName()))
                    .build());
            // The app restricts none of the options search offers on a result; its app lock is its own setting.
            ZohoOneSearchSDK.setSearchSDKRestrictionManager(new SearchSDKRestrictionManager() {
                public boolean isShareEnabled() { return true; }
                public boolean isDownloadEnabled() { return true; }
                public boolean isShareURLEnabled() { return true; }
                public boolean isScreenCaptureEnabled() { return true; }
                public boolean isPrintEnabled() { return true; }
                public boolean isTextCopyEnabled() { return true; }
                // The passcode state is read on every call, so turning app lock on or off takes
                // effect without registering the manager again.
                public boolean isApplockEnabled() { return ApplockUtil.getSharedInstance().isPasscodeLockEnabled(); }
            });
        } catch (ConfigException e) {
            AppticsHelper.recordException(e);
        }

        // When nobody is signed in at start, Apptics is not initialised here.
        if (ZohoAuthSDK.getInstance().isUserSignedIn(this)) {
            DirectoryApplication.initApptics(this);
        }

        // Organisations load after the URL defaults above are in place.
        AdminRepository.getInstance().loadAllOrgs(getApplicationContext());

        // When no THEME value is stored, "FOLLOW_SYSTEM" is used.
        String themeName = PreferenceStore.getString(getApplicationContext(), "THEME", "FOLLOW_SYSTEM");

        // Any value other than "DARK" or "LIGHT", including the default, follows the system
        // setting.
        switch (themeName) {
            case "DARK":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "LIGHT":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
