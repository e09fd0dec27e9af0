/*
 * Callback for disassociating; the success method carries an MDMSuccessResponse, and errors arrive
 * as a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse;

public interface DisAssociateResponseListener {
    void onDisAssociateResponse(Context context, MDMSuccessResponse response);

    void onError(Throwable error);
}
