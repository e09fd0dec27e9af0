/*
 * Callback for disabling a password policy; the success method carries a
 * DeletePasswordPolicyResponse with a Context, and errors arrive as a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeletePasswordPolicyResponse;
import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

public interface DisablePasswordPolicyResponseListener {
    void onDisablePasswordPolicyResponse(Context context, DeletePasswordPolicyResponse deletePasswordPolicyResponse);

    void onError(Throwable error);
}
