/*
 * Callback that delivers an AllowedIPResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AllowedIPResponse;

public interface AllowedIPResponseListener {
    void onAllowedIPResponse(Context context, AllowedIPResponse allowedIPResponse);

    void onError(Throwable error);
}
