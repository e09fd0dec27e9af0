package app.auth;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

/**
 * Subclasses must implement all three outcomes, since none has a default.
 */
public abstract class AuthCallback {
    public abstract void onError(IAMErrorCodes errorCode);

    public abstract void onFailure(IAMErrorCodes errorCode);


    public abstract void onCancel();

}
