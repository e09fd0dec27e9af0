/*
 * Callback for deleting a device token; its success method carries a FireBaseDeleteResponse,
 * errors a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.FireBaseDeleteResponse;

public interface DeleteDeviceTokenResponseListener {
    void onDeleteDeviceResponse(Context context, FireBaseDeleteResponse response);

    void onError(Throwable error);
}
