/*
 * Callback for staged devices: delivers a StagedDeviceResponse with a Context, or a Throwable to
 * onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.StagedDeviceResponse;

public interface MDmStagedDeviceResponseListener {
    void onStagedDeviceResponse(Context context, StagedDeviceResponse response);

    void onError(Throwable error);
}
