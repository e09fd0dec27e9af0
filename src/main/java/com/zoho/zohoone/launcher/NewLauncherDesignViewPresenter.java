/*
 * Drives the launcher screen through the view passed to attach, which supplies the context,
 * activity, fragment manager and the widgets that get filled in. attach must run before any other
 * method, because every method reads that view. The scope flow runs from
 * showPromptForEnhanceScope, whose OK button shows a loading dialog and calls enhanceScope.
 * enhanceScope asks the IAM SDK about enhancement, enhances the token if that check succeeds, then
 * opens search, records "scope_enhanced" in preferences and closes the loading dialog. The other
 * methods fill in user name, email and photo, decide the admin button from the stored login type,
 * and refresh the installed status of launcher apps.
 */
package com.zoho.zohoone.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.zanalytics.ZAnalytics;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.zAnalytics.ZAnalyticsFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewLauncherDesignViewPresenter implements NewILauncherDesignViewPresenter {

    /**
     * Set only by attach; every method dereferences it, so a call made before attach throws a
     * NullPointerException.
     */
    NewILauncherView iLauncherView;
    /**
     * Created by the prompt's OK button and read from the enhancement callbacks; it stays null
     * when enhanceScope is reached some other way.
     */
    private LoadingDialogFragment loadingDialog;

    @Override
    public void attach(NewILauncherView iLauncherView) {
        this.iLauncherView = iLauncherView;
    }

    @Override
    public void showZAnalyticsFragment() {
        // The analytics user is set to anonymous before the consent fragment appears. The fragment
        // is not cancelable, so it can only close through the listener the view supplies.
        Analytics.setUserInZA(iLauncherView.getActivity(), ZAnalytics.User.DefaultType.ANONYMOUS);
        ZAnalyticsFragment zAnalytics =
                ZAnalyticsFragment.newInstance(iLauncherView.getZAnalyticsFragmentListener());
        zAnalytics.setCancelable(false);
        zAnalytics.show(iLauncherView.getMyFragmentManager(), iLauncherView.getContext().getString(R.string.zanalytics));
        // Records under "track_user_dialog_shown" that the consent dialog has been displayed.
        SharedPreferenceHelper.setPref(iLauncherView.getContext(), "track_user_dialog_shown", true);
    }

    @Override
    public void enhanceScope() {
        String scopes = iLauncherView.getContext().getString(R.string.scopes);
        Set<String> services=new HashSet<>();
        //Fetch all the scopes corresponding to services exposed by library (in this case ZohoSearch supported services)
        services.add("all");
        String requiredOAuthScopes = ZohoOneSearchConfig.getRequiredOAuthScopes(services);
        List<String> split_scopes_list = new ArrayList<>();
        try {
            String[] scope_raw = requiredOAuthScopes.split(",");
            for (String scope_each : scope_raw) {
                if(!scope_each.equalsIgnoreCase("zohocontacts.userphoto.READ"))
                    split_scopes_list.add(scope_each);
            }
        }catch (Exception ignored){}
        // The branch depends on the error code from the check. On OK the token is enhanced for the
        // current user, passing the view's FCM token. Any other code skips enhancement, closes the
        // loading dialog and still opens search.
        IAMOAuth2SDK.getInstance(iLauncherView.getContext()).isEnhanceNeeded(ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()), (isNeeded, iamErrorCodes) -> {
            if(iamErrorCodes==IAMErrorCodes.OK){
                IAMOAuth2SDK.getInstance(iLauncherView.getContext()).enhanceToken(iLauncherView.getFCMToken(),ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()), new IAMTokenCallback() {
                    @Override
                    public void onTokenFetchComplete(IAMToken iamToken) {
                        // On success, search opens, the "scope_enhanced" preference is set and
                        // then the loading dialog is closed.
                        openZiaSearch();
                        SharedPreferenceHelper.setPref(iLauncherView.getContext(), "scope_enhanced", true);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                        dismissLoadingDialog();
                        // The error enum's name is compared case-insensitively with
                        // "scope_already_enhanced", and that case counts as a success. Every other
                        // failure only closes the loading dialog, and search does not open.
                        if("scope_already_enhanced".equalsIgnoreCase(iamErrorCodes.name())){
                            openZiaSearch();
                            SharedPreferenceHelper.setPref(iLauncherView.getContext(), "scope_enhanced", true);
                        }
                    }

                    @Override
                    public void onTokenFetchInitiated() {
                    }
                });

            }else{
                dismissLoadingDialog();
                openZiaSearch();
            }
        });

    }

    @Override
    public void openZiaSearch() {
        ZohoOneSearchSDK.openSearchActivity();
    }

    /**
     * Nulls the field after dismissing, so a second call from another callback path does nothing.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showPromptForEnhanceScope() {
        AlertDialog.Builder alert = new AlertDialog.Builder(iLauncherView.getContext());
        alert.setMessage(iLauncherView.getActivity().getString(R.string.enhance_scope_message));
        alert.setPositiveButton(iLauncherView.getActivity().getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The dialog is kept in the field before enhanceScope starts, so the asynchronous
                // token callbacks can find it and dismiss it.
                loadingDialog = LoadingDialogFragment.newInstance(false);
                loadingDialog.show(iLauncherView.getMyFragmentManager(), "");
                enhanceScope();
            }
        });
        // The cancel handler is empty; the AlertDialog button still closes the prompt, and no
        // enhancement happens.
        alert.setNegativeButton(iLauncherView.getActivity().getString(R.string.cancel_c), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        alert.show();
    }

    @Override
    public boolean canShowAdminButton() {
        // True only when the stored "logged_in_as" value is 5 or 6; a missing key reads as -1 and
        // gives false.
        return SharedPreferenceHelper.getInt(iLauncherView.getContext(), "logged_in_as", -1) == 5 || SharedPreferenceHelper.getInt(iLauncherView.getContext(), "logged_in_as", -1) == 6;
    }

    @Override
    public void setUserPhoto() {
        // Every path sets the image: a non-null bitmap is shown as is, otherwise a text drawable
        // built from the display name and the IAM current user. Only the photoFetched path catches
        // a NullPointerException, which it reports as non-fatal.
        ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()).getPhoto(iLauncherView.getContext(), new UserData.PhotoFetchCallback() {
            @Override
            public void photoFetched(Bitmap bitmap) {
                if (bitmap != null) {
                    iLauncherView.getUserImageView().setImageBitmap(bitmap);
                } else {
                    try {
                        iLauncherView.getUserImageView().setImageDrawable(ZohoOneUtils.createTextDrawable(iLauncherView.getContext(),
                                ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()).getDisplayName(),
                                IAMOAuth2SDK.getInstance(iLauncherView.getContext()).getCurrentUser()));
                    } catch (NullPointerException e) {
                        ZAnalyticsNonFatal.setNonFatalException(e);
                    }
                }
            }

            @Override
            public void cachedPhoto(Bitmap bitmap) {
                if (bitmap != null) {
                    iLauncherView.getUserImageView().setImageBitmap(bitmap);
                } else {
                    iLauncherView.getUserImageView().setImageDrawable(ZohoOneUtils.createTextDrawable(iLauncherView.getContext(),
                            ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()).getDisplayName(),
                            IAMOAuth2SDK.getInstance(iLauncherView.getContext()).getCurrentUser()));
                }
            }

            @Override
            public void photoFetchFailed(String s) {
                iLauncherView.getUserImageView().setImageDrawable(ZohoOneUtils.createTextDrawable(iLauncherView.getContext(),
                        ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext()).getDisplayName(),
                        IAMOAuth2SDK.getInstance(iLauncherView.getContext()).getCurrentUser()));
            }
        });
    }

    @Override
    public void setAppStatus() {
        // Apps with no App record are skipped. App types other than 0 and 1 are left unchanged. An
        // exception on one app is reported and the loop moves on to the next.
        List<MyApps> apps = ZohoOneSDK.getInstance().getLauncherApps(iLauncherView.getContext());
        for (MyApps myApp : apps) {
            App app = ZohoOneSDK.getInstance().getApp(iLauncherView.getContext(), myApp.getAppName());
            if (app != null) {
                try {
                    switch (myApp.getAppType()) {
                        case 0:
                            // Type 0 apps are judged by whether their own bundle is installed:
                            // installed gives Installed, anything else Recommended.
                            String packageName = app.getZohoOneProperties().getBundleName();
                            boolean appInstalled = ZohoOneUtils.isPackageInstalled(iLauncherView.getContext(), packageName);
                            if (appInstalled) {
                                ZohoOneSDK.getInstance().updateLauncherAppStatus(iLauncherView.getContext(), myApp.getAppId(), MyApps.AppStatus.Installed);
                            } else {
                                ZohoOneSDK.getInstance().updateLauncherAppStatus(iLauncherView.getContext(), myApp.getAppId(), MyApps.AppStatus.Recommended);

                            }
                            break;
                        case 1:
                            // Type 1 apps take their status from the app looked up as "creator",
                            // not from their own package. If that lookup returns null, the
                            // exception is caught below.
                            App appC = ZohoOneSDK.getInstance().getApp(iLauncherView.getContext(), "creator");
                            if (ZohoOneUtils.isPackageInstalled(iLauncherView.getContext(), appC.getZohoOneProperties().getBundleName())) {
                                ZohoOneSDK.getInstance().updateLauncherAppStatus(iLauncherView.getContext(), myApp.getAppId(), MyApps.AppStatus.Installed);

                            } else {
                                ZohoOneSDK.getInstance().updateLauncherAppStatus(iLauncherView.getContext(), myApp.getAppId(), MyApps.AppStatus.Recommended);

                            }
                            break;
                    }
                } catch (Exception e) {
                    ZAnalyticsNonFatal.setNonFatalException(e);
                }

            }
        }
    }

    @Override
    public void setUserDetails() {
        UserData userdata = ZohoAuthSDK.getInstance().getCurrentUser(iLauncherView.getContext());
        iLauncherView.getUserNameTextView().setText(userdata.getDisplayName());
        iLauncherView.getUserEmailTextView().setText(userdata.getEmail());
        // Name and email are set at once, while the photo arrives later through the callback.
        setUserPhoto();

    }
}
