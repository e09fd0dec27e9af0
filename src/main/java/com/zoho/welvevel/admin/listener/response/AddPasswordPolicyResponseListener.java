/*
 * Callback for adding a password policy: delivers an AddPasswordPolicyResponse with a Context, or
 * a Throwable through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddPasswordPolicyResponse;
import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

public interface AddPasswordPolicyResponseListener {
    void onAddPasswordPolicyResponse(Context context, AddPasswordPolicyResponse addPasswordPolicyResponse);

    void onError(Throwable error);
}
