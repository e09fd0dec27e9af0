/*
 * Callback for a custom app; the success method carries a CustomAppChangeLogoResponse, and errors
 * arrive as a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.CustomAppChangeLogoResponse;

public interface CustomAppResponseListener {
    void onCustomAppResponse(Context context, CustomAppChangeLogoResponse response);

    void onError(Throwable error);
}
