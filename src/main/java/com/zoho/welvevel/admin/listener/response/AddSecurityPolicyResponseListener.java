/*
 * Callback for adding a security policy: delivers an AddSecurityPolicyResponse with a Context, or
 * a Throwable through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddSecurityPolicyResponse;

public interface AddSecurityPolicyResponseListener {
    void onAddSecurityPolicyResponse(Context context, AddSecurityPolicyResponse addSecurityPolicyResponse);

    void onError(Throwable error);
}
