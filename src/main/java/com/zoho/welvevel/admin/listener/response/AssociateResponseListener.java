/*
 * Callback for associating; the success method carries an MDMSuccessResponse, and errors arrive as
 * a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse;

public interface AssociateResponseListener {
    void onAssociateResponse(Context context, MDMSuccessResponse response);

    void onError(Throwable error);
}
