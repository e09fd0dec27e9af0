/*
 * Callback for a device's profile info: delivers a ProfileInfoForDeviceResponse with a Context, or
 * a Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse;

public interface MDMProfileInfoResponseListener {
    void onProfileInfoForDeviceResponse(Context context, ProfileInfoForDeviceResponse response);

    void onError(Throwable error);
}
