/*
 * Callback for editing app details; success carries a CommonResponse, and errors arrive as a
 * Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.CommonResponse;

public interface EditAppResponseListener {
    void onEditAppDetailResponse(Context context, CommonResponse response);

    void onError(Throwable error);
}
