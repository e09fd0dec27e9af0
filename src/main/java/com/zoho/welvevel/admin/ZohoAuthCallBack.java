/*
 * Callbacks for an auth token request: one for failure with error codes, one for success with the
 * token, and one for when the fetch has started.
 */
package com.zoho.welvevel.admin;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.x_2;

public interface ZohoAuthCallBack {
    void onFailure(IAMErrorCodes errorCodes);

    void onSuccess(x_2 authToken);

    void onTokenFetchInitiated();
}
