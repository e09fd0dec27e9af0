/*
 * Callback for deleting an IP address; the success method carries a DeleteAllowedIPResponse
 * together with a Context, and errors arrive as a Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AllowedIPResponse;
import com.zoho.welvevel.admin.models.DeleteAllowedIPResponse;

public interface DeleteIPAddressListener {
    void onDeleteIPAddressResponse(Context context, DeleteAllowedIPResponse deleteAllowedIPResponse);

    void onError(Throwable error);
}
