/*
 * Callback for device details: delivers an MDMDeviceDetailResponse with a Context, or a Throwable
 * to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.MDMDeviceDetailResponse;

public interface DeviceDetailResponseListener {
    void onMDMDeviceDetailResponse(Context context, MDMDeviceDetailResponse response);

    void onError(Throwable error);
}
