/*
 * Drives the launcher screen for an ILauncherView that must be attached first through onAttach,
 * since every method reads views, context or data from it. It adds server app accounts the user
 * lacks to the local store, sends access requests while remembering the last requested app in
 * selectedApp, and switches toolbar and empty-state views as the app bar expands or collapses.
 * Search opens only after an OAuth scope step: showPromptForEnhanceScope shows a loading dialog
 * and calls enhanceScope, whose asynchronous token callbacks open search, store the scope_enhanced
 * preference and dismiss that same dialog. User name, email and photo come from the current
 * signed-in user.
 */
package com.zoho.zohoone.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.accounts.zohoaccounts.EnhanceNeededListener;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppAccountsRequestAccess;
import com.zoho.welvevel.admin.models.RequestAccess;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LauncherViewPresenter implements ILauncherViewPresenter {

    /**
     * Set by onAttach; every other method dereferences it, so onAttach must run before any of
     * them.
     */
    private ILauncherView iLauncherView;

    /**
     * Last app passed to requestAccess, read back by getCurrentlyRequestedApp; it starts as an
     * empty RequestedApps, so the getter does not return null once onAttach has run.
     */
    private RequestedApps selectedApp;

    /**
     * Loading dialog created by the OK button of the enhance prompt and closed by the token
     * callbacks; it is nulled after dismissal so a second dismiss call does nothing.
     */
    private LoadingDialogFragment enhanceLoadingDialog;

    @Override
    public void onAttach(ILauncherView iLauncherView) {
        this.iLauncherView = iLauncherView;
        // Replaced on each attach, so getCurrentlyRequestedApp does not return an app requested
        // through an earlier view.
        selectedApp = new RequestedApps();
    }

    /*
     * Used for getting difference in local and new pof app account, if difference then there is new app arrived
     * */
    @Override
    public void differentiateApps() {

        // One name per account is collected whether the package is installed, not installed or the
        // lookup throws, so the list always mirrors the view's accounts.
        List<String> getAllusersAppAccounts = new ArrayList<>();
        for (UserAppAccount userAppAccount : iLauncherView.getUserAppAccounts()) {
            App app = ZohoOneSDK.getInstance().getApp(iLauncherView.getMyContext(), userAppAccount.getAppName());
            boolean installedOrNot;
            try {
                installedOrNot = ZohoOneUtils.isPackageInstalled(iLauncherView.getMyContext(), app.getZohoOneProperties().getBundleName());
                if (installedOrNot)
                    getAllusersAppAccounts.add(userAppAccount.getAppName());
                else {
                    getAllusersAppAccounts.add(userAppAccount.getAppName());
                }
            } catch (Exception e) {
                // Any exception from the lookup, such as one caused by a null app, is reported as
                // non-fatal and the name is still added.
                ZAnalyticsNonFatal.setNonFatalException(e);
                getAllusersAppAccounts.add(userAppAccount.getAppName());
            }
        }
        // The collected names go to the DB handler's getAppAccountExcept, and each account it
        // returns is handled below as one to add locally.
        List<AppAccountCommon> appAccountCommonsOfServer = ZohoOneDBHandler.getInstance(iLauncherView.getMyContext()).getAppAccountExcept(getAllusersAppAccounts);

        for (AppAccountCommon appAccountCommon : appAccountCommonsOfServer) {
            // Only accounts that Util.canShowApp approves are inserted, and the new row copies
            // just the name, display name and zaaid.
            boolean canShowApp = Util.canShowApp(iLauncherView.getMyContext(), appAccountCommon.getAppName());
            if (canShowApp) {
                UserAppAccount userAppAccount = new UserAppAccount();
                userAppAccount.setAppName(appAccountCommon.getAppName());
                userAppAccount.setDisplayName(appAccountCommon.getDisplayName());
                userAppAccount.setZaaid(appAccountCommon.getZaaid());
                ZohoOneSDK.getInstance().insertUserAppAccount(iLauncherView.getMyContext(), userAppAccount);
            }
        }
    }


    /*
     * get all requested apps from server, currently requested app for this user
     * */
    @Override
    public void getRequestedApps() {
        // The swipe_to_refresh view is passed along for any connectivity notice; without network
        // no request is sent and the method simply returns.
        boolean bIsNetworkAvailable = ZohoOneUtils.checkNetworkAndNotify(iLauncherView.getMyContext(), iLauncherView.getActivity().findViewById(R.id.swipe_to_refresh));
        if (bIsNetworkAvailable) {
            // The request is keyed by the current user's zuid, and this method returns nothing
            // itself.
            ZohoOneSDK.getInstance().getRequestedApps(iLauncherView.getMyContext(), ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getZuid());
        }
    }

    /*
     * open zia search
     *
     * */
    @Override
    public void openZiaSearch() {
        ZohoOneSearchSDK.openSearchActivity();
    }

    /*
     * enhance zia search scope, scope may be needed to enhance too
     *
     * */
    @Override
    public void enhanceScope() {
        iLauncherView.getMyContext().getString(R.string.scopes);
        Set<String> apiServers = new HashSet<>();
        apiServers.add("all");
        String scopes = "";
        // The comma-separated scope string from the search SDK is split and every scope except
        // zohocontacts.userphoto.READ is kept, compared case-insensitively; for example
        // "a.READ,zohocontacts.userphoto.read" leaves [a.READ].
        scopes = ZohoOneSearchConfig.getRequiredOAuthScopes(apiServers);
        List<String> permissionArray;
        permissionArray = new ArrayList<>();
        try {
            String[] scopeArray = scopes.split(",");
            for (String scope : scopeArray) {
                if (!scope.equalsIgnoreCase("zohocontacts.userphoto.READ")) {
                    permissionArray.add(scope);
                }
            }
        } catch (Exception ce) {
        }
        Util.getParam(permissionArray);
        IAMOAuth2SDK.getInstance(iLauncherView.getMyContext()).isEnhanceNeeded(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()), new EnhanceNeededListener() {

            @Override
            public void isEnhanceNeeded(Boolean isNeeded, IAMErrorCodes errorCodes) {
                // Only an OK error code leads to enhanceToken; the isNeeded value is not read, so
                // enhancement is attempted whenever the check itself succeeds.
                if (errorCodes == IAMErrorCodes.OK) {
                    // you can enhance the token
                    IAMOAuth2SDK.getInstance(iLauncherView.getMyContext()).enhanceToken(iLauncherView.getFCMToken(), IAMOAuth2SDK.getInstance(iLauncherView.getMyContext()).getCurrentUser(), new IAMTokenCallback() {

                        @Override
                        public void onTokenFetchComplete(IAMToken iamToken) {
                            // On success search opens, scope_enhanced is stored as true in shared
                            // preferences, and the loading dialog from the prompt closes.
                            openZiaSearch();
                            SharedPreferenceHelper.setPref(iLauncherView.getMyContext(), "scope_enhanced", true);
                            dismissEnhanceLoadingDialog();
                        }

                        @Override
                        public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                            // A failure whose error code is named scope_already_enhanced is
                            // handled like success, so search opens and the flag is stored. Any
                            // other failure only closes the loading dialog.
                            dismissEnhanceLoadingDialog();
                            if ("scope_already_enhanced".equalsIgnoreCase(iamErrorCodes.name())) {
                                openZiaSearch();
                                SharedPreferenceHelper.setPref(iLauncherView.getMyContext(), "scope_enhanced", true);
                            }
                        }

                        @Override
                        public void onTokenFetchInitiated() {

                        }
                    });
                }
            }
        });
    }

    @Override
    public void showPromptForEnhanceScope() {
        // OK shows a loading dialog before enhanceScope starts, so the asynchronous callbacks have
        // a dialog to dismiss; Cancel only closes the prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(iLauncherView.getMyContext());
        // Add the buttons
        builder.setMessage(iLauncherView.getActivity().getString(R.string.enhance_scope_message));
        builder.setPositiveButton(iLauncherView.getActivity().getString(R.string.OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Kept in the field so dismissEnhanceLoadingDialog can reach it from the token
                // callbacks.
                enhanceLoadingDialog = LoadingDialogFragment.newInstance(false);
                enhanceLoadingDialog.show(iLauncherView.getSupportFragment(), "");
                enhanceScope();
            }
        });
        builder.setNegativeButton(iLauncherView.getActivity().getString(R.string.cancel_c), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        builder.show();
    }

    private void dismissEnhanceLoadingDialog() {
        // The null check makes a repeated call, or a callback when no prompt dialog was shown, do
        // nothing.
        if (enhanceLoadingDialog != null) {
            enhanceLoadingDialog.dismiss();
            enhanceLoadingDialog = null;
        }
    }


    /**
     * Function triggered when launcher fragment is expanded
     * Will handle if any UI changes has to be done based on the expansion of App Bar Layout
     */
    @Override
    public void launcherExpanded() {
        // Expanded state shows the full admin button and hides the toolbar name and search; the
        // icon fades to alpha 0 and the button to alpha 1 over 300 ms.
        iLauncherView.getAdminButtonIcon().setVisibility(View.GONE);
        iLauncherView.getAdminButton().setVisibility(View.VISIBLE);
        iLauncherView.getToolbarUserNameView().setVisibility(View.GONE);
        iLauncherView.getToolbarSearchView().setVisibility(View.GONE);

        iLauncherView.getAdminButtonIcon().animate().alpha(0f).setDuration(300);
        iLauncherView.getAdminButton().animate().alpha(1f).setDuration(300);
    }

    @Override
    public void setAppBarLayout() {
    }

    /**
     * Function triggered when the launcher fragment is collapsed
     * Will handle if any UI changes has to be done based on the collapse of App Bar Layout
     */
    @Override
    public void launcherCollapsed() {
        // Collapsed state is the exact reverse of launcherExpanded: toolbar name, search and icon
        // become visible, the button hides, and the fades run the other way over 300 ms.
        iLauncherView.getToolbarUserNameView().setVisibility(View.VISIBLE);
        iLauncherView.getAdminButtonIcon().setVisibility(View.VISIBLE);
        iLauncherView.getAdminButton().setVisibility(View.GONE);
        iLauncherView.getToolbarSearchView().setVisibility(View.VISIBLE);

        iLauncherView.getAdminButtonIcon().animate().alpha(1f).setDuration(300);
        iLauncherView.getAdminButton().animate().alpha(0f).setDuration(300);

    }

    /**
     * Function used for setting user details (User Name, Email and Photo) for all views
     */
    @Override
    public void setUserDetail() {
        // The display name is capitalized for both the header and toolbar views while emails are
        // set as returned; each line fetches the current user again.
        iLauncherView.getUserNameTextView().setText(ZohoOneUtils.capitalize(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getDisplayName()));
        iLauncherView.getUserEmailTextView().setText(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getEmail());
        iLauncherView.getToolbarUserNameView().setText(ZohoOneUtils.capitalize(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getDisplayName()));
        iLauncherView.getUserEmailToolarTextView().setText(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getEmail());

        //set user photo to views
        ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getPhoto(iLauncherView.getMyContext(), new UserData.PhotoFetchCallback() {
            // A freshly fetched or a cached bitmap goes to the same image view, so whichever
            // arrives is shown the same way.
            @Override
            public void photoFetched(Bitmap fetchedPhotoBitmap) {
                iLauncherView.getUserImageView().setImageBitmap(fetchedPhotoBitmap);
            }

            @Override
            public void cachedPhoto(Bitmap cachedPhotoBitmap) {
                // This method will be triggered if user photo is already available in cache.
                // Usage same as photoFetched().
                iLauncherView.getUserImageView().setImageBitmap(cachedPhotoBitmap);
            }

            @Override
            public void photoFetchFailed(String errorMessage) {
                // Keep a dummy image over here
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Context.getDrawable needs API 21, so older devices load the same avatar_user
                    // drawable through ResourcesCompat with the activity theme.
                    iLauncherView.getUserImageView().setImageDrawable(iLauncherView.getMyContext().getDrawable(R.drawable.avatar_user));
                } else {
                    iLauncherView.getUserImageView().setImageDrawable(ResourcesCompat.getDrawable(iLauncherView.getMyContext().getResources(), R.drawable.avatar_user, iLauncherView.getActivity().getTheme()));

                }
            }
        });
    }

    /**
     * This method will be triggered on a click on an app in launcher
     * @param packageName
     */
    @Override
    public void openApp(String packageName) {
        Intent launchIntentToOtherApp = iLauncherView.getMyContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntentToOtherApp == null) {
            launchIntentToOtherApp = new Intent(Intent.ACTION_VIEW);
            launchIntentToOtherApp.setData(Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3Dzohoone_mobile%26utm_medium%3Dmobile%26utm_campaign%3Dzohoone"));
        }
        // NEW_TASK is added because the activity is started through a Context, which is required
        // when that context is not an activity.
        launchIntentToOtherApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        iLauncherView.getMyContext().startActivity(launchIntentToOtherApp);
    }

    @Override
    public void requestAccess(AppAccountCommon appAccountCommon, String sMessage) {
        RequestAccess requestAccess = new RequestAccess();
        AppAccountsRequestAccess appAccountsRequestAccess = new AppAccountsRequestAccess();
        appAccountsRequestAccess.setMessage(Util.nullToEmpty(sMessage));
        // selectedApp is replaced and the app is added to the view's requested list before the
        // network check, so both happen even when nothing is sent.
        selectedApp = new RequestedApps();
        selectedApp.setName(appAccountCommon.getAppName());
        selectedApp.setZaaid(appAccountCommon.getZaaid());
        iLauncherView.addRequestedApp(selectedApp);
        // The request carries the view's whole requested list, including the app just added, not
        // only the new app.
        appAccountsRequestAccess.setRequestedApps(iLauncherView.getRequestedApps());
        requestAccess.setAppAccountsRequestAccess(appAccountsRequestAccess);
        boolean bIsNetworkAvailable = ZohoOneUtils.checkNetworkAndNotify(iLauncherView.getMyContext(), iLauncherView.getActivity().findViewById(R.id.swipe_to_refresh));
        if (bIsNetworkAvailable) {
            // This loading dialog is not kept in a field, unlike the enhance dialog, so nothing in
            // this class dismisses it.
            LoadingDialogFragment.newInstance(false).show(iLauncherView.getSupportFragment(), "");
            ZohoOneSDK.getInstance().requestAccess(iLauncherView.getMyContext(), requestAccess);
        }
    }

    @Override
    public RequestedApps getCurrentlyRequestedApp() {
        return selectedApp;
    }

    @Override
    public void setEmptyState() {
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) iLauncherView.getCollapsingToolbar().getLayoutParams();
        // Scroll flags of 0 stop the collapsing toolbar from scrolling while the empty layout
        // shows; removeEmptyState does not restore the flags.
        params.setScrollFlags(0);
        iLauncherView.getCollapsingToolbar().setLayoutParams(params);
        iLauncherView.getActivity().findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        // An owner gets no_apps_org_owner and everyone else no_apps_user, decided by comparing the
        // personalized org's owner zuid with the current user's zuid.
        if (ZohoOneSDK.getInstance().getPersonalizeOrg(iLauncherView.getMyContext()).getOwnerZuId().equals(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getMyContext()).getZuid())) {
            iLauncherView.getEmptyStateTextView().setText(iLauncherView.getMyContext().getString(R.string.no_apps_org_owner));
        } else {
            iLauncherView.getEmptyStateTextView().setText(iLauncherView.getMyContext().getString(R.string.no_apps_user));
        }
        iLauncherView.getRecyclerView().setVisibility(View.GONE);
    }

    @Override
    public void removeEmptyState() {
        iLauncherView.getActivity().findViewById(R.id.empty_layout).setVisibility(View.GONE);
        iLauncherView.getRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showZAnalyticsFragment() {}


    /*
    * launches the url in a custom tab
    * */
    @Override
    public void launchCustomTab(String url) {
        // A default custom tab is built with no toolbar color or other options.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(iLauncherView.getMyContext(), Uri.parse(url));
    }

    /*
    * check if the app has been already requested under this user account or not
    *
    * */
    @Override
    public boolean isAppRequested(AppAccountCommon appAccountCommon) {
        // Matches by zaaid only, scanning the view's requested list in order; an empty list gives
        // false.
        for (RequestedApps requestedApps : iLauncherView.getRequestedApps()) {
            if (requestedApps.getZaaid().equals(appAccountCommon.getZaaid())) {
                return true;
            }
        }
        return false;
    }
}
