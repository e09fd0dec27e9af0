/*
 * Callback for deactivating a user: delivers a DeactivateUserResponse with a Context, or a
 * Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeactivateUserResponse;

public interface DeactivateUserResponseListener {
    void onDeactivateUserResponse(Context appContext, DeactivateUserResponse deactivateUserResponse);

    void onError(Throwable throwable);
}
