/*
 * Presents the home screen through IHomeView.getContext alone: logout signs out the current
 * account or shows a not-logged-in toast, and setTitle shows the user's display name. attach must
 * be called first, since both methods dereference homeView.
 */
package com.zoho.zohoone.home;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;

class HomeViewPresenter implements IHomeViewPresenter {

    private IHomeView homeView;

    HomeViewPresenter(){
    }

    @Override
    public void attach(IHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void logout() {
        // Logout is fire-and-forget: the listener callbacks are empty and the Activity is finished
        // without waiting for either result.
        if(IAMOAuth2SDK.getInstance(homeView.getContext()).isUserSignedIn()) {
            IAMOAuth2SDK.getInstance(homeView.getContext()).logoutAndRemoveCurrentUser(new IAMOAuth2SDK.OnLogoutListener() {
                @Override
                public void onLogoutSuccess() {
                }

                @Override
                public void onLogoutFailed() {
                }
            });
            homeView.getContext().finish();
        }
        else
            CustomToast.show(homeView.getContext(), homeView.getContext().getString(R.string.error_not_logged_in));    }

    @Override
    public void setTitle() {
        UserData userData = ZohoAuthSDK.getInstance().getCurrentUser(homeView.getContext());
        // With no current user the title is left unchanged.
        if(userData != null)
            homeView.getContext().setTitle(userData.getDisplayName());
    }
}
