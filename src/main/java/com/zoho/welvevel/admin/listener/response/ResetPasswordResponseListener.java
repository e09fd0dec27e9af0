/*
 * Callback for resetting a password: delivers a ResetPasswordResponse with a Context, or a
 * Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.ResetPasswordResponse;

public interface ResetPasswordResponseListener {
    void onResetPasswordResponse(Context context, ResetPasswordResponse resetPasswordResponse);

    void onError(Throwable t);
}
