/*
 * Drives login for a view that must be supplied through attach first, since every other method
 * dereferences it. showLogin opens the account chooser with a language hint and passes the
 * token-fetch progress to the view. On success it transforms and stores the base and image URLs,
 * then calls goToDashboard. goToDashboard clears the local databases and requests org info through
 * the view's listener. When offline it shows a toast and reports an ORG failure through that same
 * listener.
 */
package com.zoho.zohoone.login;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Analytics;

import java.util.HashMap;
import java.util.Locale;

class MainViewPresenter implements IMainViewPresenter {

    private IMainView iMainView;

    @Override
    public void attach(IMainView iMainView) {
        this.iMainView = iMainView;

    }

    @Override
    public void showLogin() {
        HashMap<String, String> optionalMap = new HashMap<String, String>();
        Locale locale = Locale.getDefault();
        // Locale.CHINA's language is "zh", so any Chinese device locale sends "zh". Every other
        // language, "fr" for example, sends "en".
        if (Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
            optionalMap.put("service_language", Locale.CHINA.getLanguage());
        } else {
            optionalMap.put("service_language", Locale.ENGLISH.getLanguage());
        }

        IAMOAuth2SDK.getInstance(iMainView.getContext()).presentAccountChooser(iMainView.getContext(), new IAMTokenCallback() {
                    @Override
                    public void onTokenFetchInitiated() {
                        iMainView.loginInitiated();

                    }

                    @Override
                    public void onTokenFetchComplete(IAMToken iamToken) {

                        Analytics.addZAnalyticsEvent("LOGIN TOKEN FETCH", "SUCCESS");
                        String baseurl = iMainView.getContext().getString(R.string.base_url);
                        String imageUrl = iMainView.getContext().getString(R.string.image_url);
                        // Both resource URLs pass through the IAM SDK's transformURL, and the SDK
                        // stores the transformed values rather than the raw resources.
                        baseurl = IAMOAuth2SDK.getInstance(iMainView.getContext()).transformURL(baseurl);
                        imageUrl = IAMOAuth2SDK.getInstance(iMainView.getContext()).transformURL(imageUrl);
                        ZohoOneSDK.getInstance().setBaseUrl(iMainView.getContext(), baseurl);
                        ZohoOneSDK.getInstance().setImageUrl(iMainView.getContext(), imageUrl);
                        // The URLs are stored before goToDashboard so they are already set when
                        // the org fetch starts.
                        goToDashboard();
                    }

                    @Override
                    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                        // The view gets the error description first, and then the failure is
                        // logged to analytics.
                        iMainView.loginFailed(iamErrorCodes.getDescription());
                        Analytics.addZAnalyticsEvent("LOGIN TOKEN FETCH", "FAILED");

                        switch (iamErrorCodes) {
                            case no_user:
                                break;
                            case invalid_mobile_code:
                                break;
                            default:
                                break;
                        }

                    }
                }, optionalMap
        );


    }

    @Override
    public void goToDashboard() {
        if (Util.isNetworkConnected(iMainView.getContext())) {
            // The local databases are emptied before the org fetch, so the fetch starts from an
            // empty store.
            ZohoOneSDK.getInstance().deleteAllDb(iMainView.getContext());
            ZohoOneSDK.getInstance().getOrgInfo(iMainView.getContext(), iMainView.getListener());
        } else {
            CustomToast.show(iMainView.getContext(), iMainView.getContext().getString(R.string.no_internet_message));
            // The offline case calls syncFailure with Sync.ORG, so the view's listener handles it
            // the same way as a failed org fetch.
            iMainView.getListener().syncFailure(Sync.ORG, "Server Error! Please try again later");
        }

    }


}
