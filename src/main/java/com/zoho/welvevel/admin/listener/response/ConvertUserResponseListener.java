/*
 * Callback that delivers a ConvertUserResponse together with a Context, or reports a Throwable
 * through onError.
 */
package com.zoho.welvevel.admin.listener.response;

import android.content.Context;
import com.zoho.welvevel.admin.models.response.ConvertUserResponse;

public interface ConvertUserResponseListener {
    void onConvertUserResponse(Context context, ConvertUserResponse response);

    void onError(Throwable error);
}
