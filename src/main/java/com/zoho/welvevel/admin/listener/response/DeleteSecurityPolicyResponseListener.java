/*
 * Callback for deleting a security policy: delivers a DeleteSecurityPolicyResponse with a Context,
 * or a Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeleteSecurityPolicyResponse;

public interface DeleteSecurityPolicyResponseListener {
    void onDeleteSecurityPolicyResponse(Context context, DeleteSecurityPolicyResponse deleteSecurityPolicyResponse);

    void onError(Throwable error);
}
