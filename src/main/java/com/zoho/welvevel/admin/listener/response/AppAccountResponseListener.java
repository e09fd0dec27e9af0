/*
 * Callback that delivers an AppAccountResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AppAccountResponse;

public interface AppAccountResponseListener {
    void onAppAccountResponse(Context appContext, AppAccountResponse appAccountResponse);

    void onError(Throwable exception);
}
