/*
 * Callback for pending enrollment: delivers an EnrollmentPendingResponse with a Context, or a
 * Throwable to onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse;

public interface MDMEnrollmentDeviceResponseListener {
    void onEnrollmentPendingResponse(Context context, EnrollmentPendingResponse response);

    void onError(Throwable error);
}
