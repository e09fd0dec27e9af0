/*
 * Callback for deactivating a security policy: delivers a DeactivatePolicyResponse with a Context,
 * or a Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeactivatePolicyResponse;

public interface DeactivateSecurityPolicyResponseListener {
    void onDeactivateSecurityPolicyResponse(Context context, DeactivatePolicyResponse deactivatePolicyResponse);

    void onError(Throwable error);
}
