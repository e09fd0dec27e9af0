/*
 * Callback for MFA data; the success method carries a TFAResponse, and errors arrive as a
 * Throwable.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.TFAResponse;
import java.util.List;

public interface MFAResponseListener {
    void onMFAResponseListener(Context context, TFAResponse tfaResponse);

    void onError(Throwable error);
}
