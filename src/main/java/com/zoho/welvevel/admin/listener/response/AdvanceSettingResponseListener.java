/*
 * Callback that delivers a SecurityPolicyAdvanceSettingResponse together with a Context, or
 * reports a Throwable through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.SecurityPolicyAdvanceSettingResponse;

public interface AdvanceSettingResponseListener {
    void onAdvanceSettingResponseRecieved(Context context, SecurityPolicyAdvanceSettingResponse response);

    void onError(Throwable error);
}
