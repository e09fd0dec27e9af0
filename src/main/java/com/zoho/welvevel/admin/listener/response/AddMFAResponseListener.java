/*
 * Callback for adding MFA; the success method carries an AddTFAResponse, and errors arrive as a
 * Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.AddTFAResponse;

public interface AddMFAResponseListener {
    void onAddMFAResponse(Context context, AddTFAResponse tfaResponse);

    void onError(Throwable error);
}
