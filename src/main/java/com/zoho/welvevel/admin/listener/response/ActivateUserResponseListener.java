/*
 * Callback for activating a user: gets an ActivateUserResponse with a Context, or a Throwable to
 * onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.ActivateUserResponse;

public interface ActivateUserResponseListener {
    void onActivateUserResponse(Context appContext, ActivateUserResponse activateUserResponse);

    void onError(Throwable exception);
}
