/*
 * Wraps the androidx Custom Tabs service: it picks a browser package that offers that service,
 * binds to it and, once connected, warms it up, opens a session and launches the URL. The launched
 * tab gets a toolbar colour, optional animations, a Feedback menu item and a DC switch action
 * button, the last two sending broadcasts to CustomTabReceiver. If binding cannot start, or no
 * client connects within 500 ms, the same URL and urlFor go to WebViewActivity instead. The two
 * short constructors serve callers that only need buildUrl or onDcSwitch without binding, and
 * static helpers map the configured DC code to a base URL from parallel resource arrays.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.zohoaccounts.constants.ResourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ChromeTabUtil {
    /**
     * Non-null only while the service is connected; getSession and the 500 ms fallback check both
     * depend on it.
     */
    private CustomTabsClient customTabsClient;
    private CustomTabsSession session;
    private CustomTabsCallback tabCallback;
    private ServiceCallback serviceCallback;
    /**
     * Cleared on service disconnect and after the WebView fallback; ChromeTabActivity reads it
     * through getContext to detect an abnormal end.
     */
    private Context context;
    private int urlFor;
    private CustomTabsServiceConnection serviceConnection;
    private String url;
    private String browserPackage;
    private int toolbarColor;
    
    ChromeTabUtil(){}
    
    ChromeTabUtil(int urlfor){
        this.urlFor = urlfor;
    }
    
    /**
     * A color of -2 means none was passed, and the colorPrimary resource looked up by name is used
     * instead. bindService runs last because its callbacks read url, serviceCallback and
     * tabCallback.
     */
    ChromeTabUtil(Context context, String url, int urlFor, int color, ServiceCallback serviceCallback, CustomTabsCallback tabCallback) {
        this.context = context;
        this.url = url;
        this.urlFor = urlFor;
        if (color != -2) {
            this.toolbarColor = color;
        } else {
            int primaryColor = PreferenceStore.getResourceId(ResourceType.color, "colorPrimary", context);
            this.toolbarColor = ContextCompat.getColor(context, primaryColor);
        }
        this.serviceCallback = serviceCallback;
        this.tabCallback = tabCallback;
        bindService();
    }

    private void bindService() {
        // Binds only when no client is held yet.
        if (customTabsClient == null) {
            serviceConnection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient cusClient) {
                    customTabsClient = cusClient;
                    // The activity's callback launches the tab first, which creates the session
                    // through buildTabIntent, so getSession below returns that same session for
                    // mayLaunchUrl.
                    serviceCallback.onServiceConnected(customTabsClient);
                    cusClient.warmup(0L);
                    CustomTabsSession session = getSession();
                    if (session != null) {
                        session.mayLaunchUrl(Uri.parse(url), null, null);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // Clearing context here is what lets ChromeTabActivity.onDestroy see that the
                    // tab ended abnormally.
                    customTabsClient = null;
                    context = null;
                    serviceCallback.onServiceDisconnected2();
                }
            };
            List<BrowserEntry> intentList = queryBrowsers(context);
            // browserPackage is null when no installed app offers the custom tabs service.
            browserPackage = pickBrowser(intentList);

            try {
                // bindCustomTabsService returns false when binding cannot start, which schedules
                // the fallback as well.
                if (browserPackage == null || !CustomTabsClient.bindCustomTabsService(context, browserPackage, serviceConnection)) {
                    // Falls back to the WebView when no custom tabs service connects in time
                    final ChromeTabUtil TU = this;
                    // Runs on the main thread after 500 ms and acts only if no client has
                    // connected by then, so a late but successful connection wins.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (TU.customTabsClient == null) {
                            TU.unbindService();
                            // Reporting is switched off before finishing, so the activity's
                            // onDestroy does not report a cancel while the WebView takes over.
                            if (TU.context instanceof Activity) {
                                ((ChromeTabActivity)TU.context).disableReport();
                                ((Activity)TU.context).finish();
                            }
                            TU.openWebView(TU.context, TU.url, TU.urlFor);
                            TU.context = null;
                        }
                    }, 500L);
                }
            } catch (Exception exception) {
                ErrorReporter.logErrorWithContext(exception, context);
            }
        }
    }

    /**
     * Builds the tab intent on the current session, which is null when no client is connected.
     */
    private CustomTabsIntent buildTabIntent() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(getSession());
        intentBuilder.setShowTitle(true);
        intentBuilder.setToolbarColor(toolbarColor);
        if (SdkConfig.getInstance().hasAnimations()) {
            intentBuilder.setStartAnimations(context, SdkConfig.getInstance().getStartEnterAnimation(), SdkConfig.getInstance().getStartExitAnimation());
            intentBuilder.setExitAnimations(context, SdkConfig.getInstance().getFinishEnterAnimation(), SdkConfig.getInstance().getFinishExitAnimation());
        }
        // The Feedback item broadcasts with feedback=true; request code 100 keeps this
        // PendingIntent apart from the DC switch one with request code 0, so neither replaces the
        // other.
        if (SdkConfig.getInstance().isAppLockEnabledFlag()) {
            Intent actionIntent = new Intent(context, CustomTabReceiver.class);
            actionIntent.putExtra("feedback", true);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, actionIntent, 201326592);
            intentBuilder.addMenuItem("Feedback", pendingIntent);
        }
        if (urlFor == 0 || urlFor == 1) {
            List<DcOption> accountsList = SdkConfig.getInstance().getAccountList();
            // The DC switch button needs the multi-account flag and more than one account, and for
            // sign-up (urlFor 1) also at least one account with an alternate URL: with three
            // accounts and none having one, urlFor 0 shows the button and urlFor 1 does not.
            boolean showDCChooser = SdkConfig.getInstance().isMultiAccountFlag() && accountsList.size() > 1 ? true : false;
            if (urlFor == 1) {
                if (showDCChooser) {
                    showDCChooser = accountsList.stream().anyMatch(account -> account.getAlternateUrl() != null);
                }
            }
            if (showDCChooser) {
                int resid = R.drawable.dc_switch;
                Intent actionIntent = new Intent(context, CustomTabReceiver.class);
                actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actionIntent.putExtra("com.zoho.accounts.url_for", urlFor);
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent, so the urlFor extra is
                // the current one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The receiver treats this broadcast, which has no feedback extra, as a request to
                // open BottomSheetHostActivity.
                intentBuilder.setActionButton(BitmapFactory.decodeResource(context.getResources(), resid), "DC SWITCH", pendingIntent, true);
            }
        }
        return intentBuilder.build();
    }

    /**
     * Returns null for an empty list, since choosePackage would otherwise read element 0.
     */
    private String pickBrowser(List<BrowserEntry> browsers) {
        String packageName = null;
        if (!browsers.isEmpty()) {
            packageName = choosePackage(browsers);
        }
        return packageName;
    }

    /**
     * Collects the apps that handle an https VIEW intent and also expose the custom tabs service,
     * marking the one that matches the system default handler. The URL is only a probe for
     * resolving handlers.
     */
    private static ArrayList<BrowserEntry> queryBrowsers(Context context) {
        ArrayList<BrowserEntry> browsers = new ArrayList<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();

            Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example"));

            List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL);
            ResolveInfo defaultApp = pm.resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if ((resolvedActivityList != null) && (!resolvedActivityList.isEmpty())) {
                for (ResolveInfo appPackageInfo : resolvedActivityList) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                    serviceIntent.setPackage(appPackageInfo.activityInfo.packageName);
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        String defaultPackageName = (defaultApp != null && defaultApp.activityInfo != null) ? defaultApp.activityInfo.packageName : null;
                        if (defaultPackageName != null && defaultPackageName.equals(appPackageInfo.activityInfo.packageName)) {
                            browsers.add(new BrowserEntry(appPackageInfo.activityInfo.packageName, true));
                        } else {
                            browsers.add(new BrowserEntry(appPackageInfo.activityInfo.packageName));
                        }
                    }
                }
            }
        }
        // The browser recorded by ChromeTabActivity.onDestroy after an abnormal end is dropped
        // from the candidates, by removing an entry equal to one built from that package name.
        String problemBrowserPackage = PreferenceStore.getString(context, "problematic_browser");
        if (problemBrowserPackage != null) {
            browsers.remove(new BrowserEntry(problemBrowserPackage));
        }
        return browsers;
    }

    /**
     * Finds dc in dc_list and returns the entry at the same index of dc_base_url_list, or null
     * when it is absent, so the two arrays must stay in the same order: a match at index 2 yields
     * the third base URL. The code "cn" also switches multi-account off in SdkConfig.Builder.
     */
    private static String getDcBaseUrl(Context ctx, String dc) {
        String[] dcList = ctx.getResources().getStringArray(R.array.dc_list);
        int index = -1;
        boolean found = false;
        for (String DCitem : dcList) {
            ++index;
            if (dc.equals(DCitem)) {
                if ("cn".equals(dc)) {
                    SdkConfig.Builder.getBuilder().setMultiAccount(false);
                }
                found = true;
                break;
            }
        }
        if (!found) {
            return null;
        }
        String[] dcUrlList = ctx.getResources().getStringArray(R.array.dc_base_url_list);
        return dcUrlList[index];
    }

    /**
     * Get base URL based on mapped DC code.
     *
     * @param defaultURL Default URL to return when no DC is set or the DC is not in the list.
     * @return it returns DC specific base url or else it returns default URL.
     */
    public static String getBaseUrl(Context context, String defaultURL) {
        // The DC code is lowercased before lookup, and both a missing code and an unknown one fall
        // back to defaultURL.
        String dc = SdkConfig.getInstance().getMobileAppId();
        if (dc != null) {
            String baseUrl = getDcBaseUrl(context, dc.toLowerCase());
            return baseUrl != null ? baseUrl : defaultURL;
        } else {
            return defaultURL;
        }
    }

    /**
     * Priority is the hard-coded package when the new-user flag is set and it is present, then the
     * first default entry, then the first entry: for [A, hard-coded, B marked default], the result
     * is B without the flag and the hard-coded package with it.
     */
    private String choosePackage(List<BrowserEntry> intentList) {
        String packageName = null;
        String defaultPackageName = null;
        for (BrowserEntry entry : intentList) {

            if ("com.android.chrome".equals(entry.getPackageName())) {
                packageName = entry.getPackageName();
            }

            if (entry.isDefault() && defaultPackageName == null) {
                defaultPackageName = entry.getPackageName();
            }
        }
        if (SdkConfig.getInstance().isNewUserFlag() && packageName != null) {
            return packageName;
        } else if (defaultPackageName != null) {
            return defaultPackageName;
        } else {
            return intentList.get(0).getPackageName();
        }
    }

    /**
     * The session is cached per client and reset to null whenever no client is held, so a
     * reconnect creates a new session with tabCallback.
     */
    private CustomTabsSession getSession() {
        if (customTabsClient == null) {
            session = null;
        } else if (session == null) {
            session = customTabsClient.newSession(tabCallback);
        }

        return session;
    }

    /**
     * True when the URL carries no "state" query parameter.
     */
    boolean hasNoState(String url) {
        Uri uri = Uri.parse(url);
        return uri.getQueryParameter("state") == null;
    }

    protected String getBrowserPackage() {
        return browserPackage;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * A null URL is returned as is; when the URL already has a state, it is returned unchanged and
     * none of paramsMap is applied, otherwise every entry of paramsMap is appended.
     */
    String buildUrl(Intent intent, HashMap<String, String> paramsMap) {
        String url = intent.getStringExtra("com.zoho.accounts.url");
        if (paramsMap != null && url != null) {
            if(hasNoState(url)) {
                Uri uri = Uri.parse(url);
                url = UrlBuilder.appendParams(uri, paramsMap).toString();
            }
        }
        return url;
    }

    /**
     * The offline access flag sends the URL to the WebView instead of a custom tab.
     */
    void launch() {
        boolean webViewEnabled = SdkConfig.getInstance().isOfflineAccessFlag();
        launchUrl(webViewEnabled);
    }

    void launchUrl(boolean webViewEnabled) {
        AppLogger.logUrl(url);
        try {
            if (!webViewEnabled) {
                CustomTabsIntent tabsIntent = buildTabIntent();
                tabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                openWebView(context, url, urlFor);
            }
        } catch (Exception E) {
            ErrorReporter.logErrorWithContext(E, context);
            try {
                openWebView(context, url, urlFor);
            } catch (NullPointerException e){
                ErrorReporter.logErrorWithContext(e, context);
            }
        }
    }

    /**
     * Passes url and urlFor under the same extra keys that ChromeTabActivity reads.
     */
    protected void openWebView(Context context, String url, int urlFor) {
        Intent webViewintent = new Intent(context, WebViewActivity.class);
        webViewintent.putExtra("com.zoho.accounts.url", url);
        webViewintent.putExtra("com.zoho.accounts.url_for", urlFor);
        startIntent(webViewintent, context);
    }

    /**
     * Resets the current account, then restarts login (0) with forceReload or sign-up (1) with the
     * registered auth callback; nothing restarts when no callback is registered.
     */
    void onDcSwitch(FragmentActivity activity, Boolean forceReload) {
        SdkConfig.getInstance().getCurrentAccount().reset();
        AccountManager2.Companion companion = AccountManager2.Companion;
        if (companion.getAuthCallback() != null) {
            if (urlFor == 0) {
                companion.getInstance(activity).startLogin(activity, forceReload);
            } else if (1 == urlFor) {
                IAMOAuth2SDK.getInstance(activity).startSignUp(activity, companion.getAuthCallback());
            }

        }
    }

    /**
     * A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the configured
     * start animations are applied through ActivityOptions in both cases.
     */
    void startIntent(Intent intent, Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (SdkConfig.getInstance().hasStartAnimations()) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, SdkConfig.getInstance().getStartEnterAnimationFromMap(), SdkConfig.getInstance().getStartExitAnimationFromMap());
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        } else {
            Activity sourceActivity = (Activity) context;
            if (SdkConfig.getInstance().hasStartAnimations()) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(context, SdkConfig.getInstance().getStartEnterAnimationFromMap(), SdkConfig.getInstance().getStartExitAnimationFromMap());
                sourceActivity.startActivity(intent, options.toBundle());
            } else {
                sourceActivity.startActivity(intent);
            }
        }
    }

    /**
     * Does nothing when nothing is bound; any unbinding failure, a null context included, is
     * logged, and the fields are still cleared, so repeated calls are no-ops.
     */
    void unbindService() {
        if(serviceConnection == null) return;
        try {

            context.unbindService(serviceConnection);

        } catch (Exception e) {
            ErrorReporter.logErrorWithContext(e, context);
        }
        customTabsClient = null;
        session = null;
        serviceConnection = null;
    }

    /**
     * onServiceConnected runs before warmup and mayLaunchUrl; onServiceDisconnected2 runs after
     * the client and context are cleared.
     */
    interface ServiceCallback {
        void onServiceDisconnected2();
        void onServiceConnected(CustomTabsClient customTabsClient);
    }
}
