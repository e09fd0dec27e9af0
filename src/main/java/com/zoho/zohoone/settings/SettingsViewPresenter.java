/*
 * Fills a settings view with the signed-in user's name, email and photo, and also handles
 * relaunching the app and opening feedback. attach must be called first, because every method
 * reaches the view through the iSettingsView field. The photo arrives through an asynchronous
 * callback. A fetched or cached bitmap is shown when one is present; otherwise setUserImage draws
 * a generated fallback image built from the display name.
 */
package com.zoho.zohoone.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ShakeForFeedback;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.utils.AppUtils;

/**
 * SettingsViewPresenter class
 */
public class SettingsViewPresenter implements ISettingsViewPresenter {
    ISettingsView iSettingsView;
    
    @Override
    public void attach(ISettingsView iSettingsView) {
        this.iSettingsView = iSettingsView;
    }
    
    @Override
    public void setCurrentUserInfo() {
        // The display name passes through Util.capitalizeFirst before it is shown, while the email
        // is shown exactly as stored.
        iSettingsView.getCurrentUserNameTextView().setText(Util.capitalizeFirst(ZohoAuthSDK.getInstance().getCurrentUser(iSettingsView.getContext()).getDisplayName()));
        iSettingsView.getCurrentUserMailTextView().setText(ZohoAuthSDK.getInstance().getCurrentUser(iSettingsView.getContext()).getEmail());
        ZohoAuthSDK.getInstance().getCurrentUser(iSettingsView.getContext()).getPhoto(iSettingsView.getContext(), new UserData.PhotoFetchCallback() {
            @Override
            public void photoFetched(Bitmap bitmap) {
                // A null bitmap from either the fetched or the cached path is treated like a
                // failure and falls back to setUserImage.
                if (bitmap != null) {
                    iSettingsView.getCurrentUserImageView().setImageBitmap(bitmap);
                } else {
                    setUserImage();
                }
            }
            
            @Override
            public void cachedPhoto(Bitmap bitmap) {
                if (bitmap != null) {
                    iSettingsView.getCurrentUserImageView().setImageBitmap(bitmap);
                } else {
                    setUserImage();
                }
            }
            
            @Override
            public void photoFetchFailed(String s) {
                setUserImage();
            }
        });
    }
    
    private void setUserImage() {
        // Draws the placeholder only while a current user exists. It passes both the display name
        // and the IAM SDK's current user to AppUtils.getErrorImage.
        if (ZohoAuthSDK.getInstance().getCurrentUser(iSettingsView.getContext()) != null) {
            iSettingsView.getCurrentUserImageView().setImageDrawable(AppUtils.getErrorImage(iSettingsView.getContext(), ZohoAuthSDK.getInstance().getCurrentUser(iSettingsView.getContext()).getDisplayName(), IAMOAuth2SDK.getInstance(iSettingsView.getContext()).getCurrentUser()));
        }
    }
    
    @Override
    public void relaunchApp() {
        // CLEAR_TASK combined with NEW_TASK empties the existing task and starts MainActivity as
        // its new root, so Back cannot return to the old screens.
        iSettingsView.getContext().startActivity(new Intent(iSettingsView.getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    
    @Override
    public void getFeedBack() {
        try{
            ShakeForFeedback.openFeedback();
        }catch(Exception e){
            // Any exception thrown while opening feedback is reported to the user as a missing
            // email client.
            Toast.makeText(iSettingsView.getContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
        }
    }
}
