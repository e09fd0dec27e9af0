package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;

/**
 * Stand-in (sign-in SDK, outside code): a signed-in user as the local sign-in stand-in
 * {@link IAMOAuth2SDK} keeps it.
 */
public class UserData implements java.io.Serializable {

    /** Photo callback of the older program screens. */
    public interface PhotoFetchCallback {
        void photoFetched(Bitmap photo);

        void cachedPhoto(Bitmap photo);

        void photoFetchFailed(String errorMessage);
    }

    /** The error of the account's last token request, when it failed: the stand-in's never do. */
    public IAMErrorCodes errorToken;

    private final String zuid;
    private final String email;
    private final String displayName;
    private final boolean isSSOAccount;
    private final String location;
    private final String currScopes;
    private final String accountsBaseURL;
    private final boolean signedIn;
    private final String appLockStatus;

    public UserData(String zuid, String email, String displayName, boolean isSSOAccount, String location,
                    String currScopes, String accountsBaseURL, boolean signedIn, String appLockStatus) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.isSSOAccount = isSSOAccount;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsBaseURL = accountsBaseURL;
        this.signedIn = signedIn;
        this.appLockStatus = appLockStatus;
    }

    public String getZuid() {
        return zuid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSSOAccount() {
        return isSSOAccount;
    }

    public String getLocation() {
        return location;
    }

    public String getCurrScopes() {
        return currScopes;
    }

    public String getAccountsBaseURL() {
        return accountsBaseURL;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public String getAppLockStatus() {
        return appLockStatus;
    }

    /**
     * The photo this user uploaded through {@link IAMOAuth2SDK#updateProfilePhoto}; a user with
     * none gets photoFetchFailed.
     */
    public void getPhoto(Context context, PhotoFetchCallback callback) {
        Bitmap photo = readPhoto(context);
        if (photo != null) {
            callback.cachedPhoto(photo);
        } else {
            callback.photoFetchFailed("No photo");
        }
    }

    public void getPhoto(Context context, ImageLoadingLibrary.PhotoFetchCallback callback) {
        Bitmap photo = readPhoto(context);
        if (photo != null) {
            callback.photoFetchComplete(photo, false);
        } else {
            callback.photoFetchFailed(ImageErrorCodes.PHOTO_FETCH_FAILED);
        }
    }

    Bitmap readPhoto(Context context) {
        String encoded = IAMOAuth2SDK.getInstance(context).readPhoto(zuid);
        if (encoded == null) {
            return null;
        }
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
