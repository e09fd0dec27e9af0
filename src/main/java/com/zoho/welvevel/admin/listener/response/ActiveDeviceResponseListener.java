/*
 * Callback that delivers an ActiveDeviceResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse;

public interface ActiveDeviceResponseListener {
    void onActiveDeviceResponse(Context context, ActiveDeviceResponse response);

    void onError(Throwable error);
}
