/*
 * Callback that delivers a PasswordPolicyResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

public interface PasswordPolicyResponseListener {
    void onPasswordPolicyResponse(Context context, PasswordPolicyResponse passwordPolicyResponse);

    void onError(Throwable error);
}
