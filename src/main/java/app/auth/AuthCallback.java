package app.auth;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

/**
 * Subclasses must implement all three outcomes, since none has a default.
 */
public abstract class AuthCallback {
    public abstract void onError(IAMErrorCodes errorCode);

    public abstract void onFailure(IAMErrorCodes errorCode);


    public abstract void onCancel();

    /**
     * A finished request that has no token to hand over (a photo upload); the sign-in flows report
     * through the three outcomes above and leave this empty.
     */
    public void onSuccess(IAMErrorCodes errorCode) {
    }

}
