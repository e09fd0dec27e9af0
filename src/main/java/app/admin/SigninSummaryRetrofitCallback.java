/*
 * Turns the Retrofit reply for the sign-in summary into listener calls, and does nothing when the
 * SigninSummaryCallback has no listener.
 */
package app.admin;

import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse;
import com.zoho.welvevel.admin.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SigninSummaryRetrofitCallback implements Callback {
    final SigninSummaryCallback callback;

    SigninSummaryRetrofitCallback(SigninSummaryCallback signinSummaryCallback) {
        callback = signinSummaryCallback;
    }

    @Override
    public void onFailure(Call call, Throwable exception) {
        if (callback.listener != null) {
            callback.listener.onErrorRecieved();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (callback.listener == null) return;
        // The body is checked by Util.processDefaultResponse as a CommonResponse and, if that
        // passes, cast to SigninSummaryResponse. A non-null body must therefore be an instance of
        // both types, or a ClassCastException is thrown.
        if (Util.processDefaultResponse(callback.context, "get", (CommonResponse) response.body())) {
            callback.listener.onSignInResponseRecieved((SigninSummaryResponse) response.body());
        } else {
            callback.listener.onErrorRecieved();
        }
    }
}
