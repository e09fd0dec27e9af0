/*
 * Callback for deleting TFA: delivers a DeleteTFAResponse with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.DeleteTFAResponse;
import com.zoho.welvevel.admin.models.TFAResponse;

public interface DeleteTFAResponseListener {
    void onDeleteTFAResponse(Context context, DeleteTFAResponse deleteTFAResponse);

    void onError(Throwable error);
}
