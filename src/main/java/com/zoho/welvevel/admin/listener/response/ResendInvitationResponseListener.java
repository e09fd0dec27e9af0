/*
 * Callback for resending an invitation: delivers a ResendInvitationResponse with a Context, or a
 * Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;

public interface ResendInvitationResponseListener {
    void onResendInvitationResponse(Context context, ResendInvitationResponse response);

    void onError(Throwable error);
}
