/*
 * Callback for activating a security policy: delivers an ActivatePolicyResponse with a Context, or
 * a Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.ActivatePolicyResponse;

public interface ActivateSecurityPolicyResponseListener {
    void onActivateSecurityPolicyResponse(Context context, ActivatePolicyResponse activatePolicyResponse);

    void onError(Throwable error);
}
