/*
 * Resets one user's password once request headers are ready. onHeadersReceived builds an
 * ApiInterface from the headers and Util.getBaseUrl, sends the stored ResetPasswordRequest as the
 * body for userId along with a query map, and subscribes a ResetPasswordObserver. That observer
 * reads this callback's listener and context when the response arrives. The request runs on the
 * IoSchedulers scheduler, and its result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ResetPasswordResponseListener;
import com.zoho.welvevel.admin.models.ResetPasswordRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

class ResetPasswordCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String userId;
    /**
     * The request body, sent as the caller gave it; nothing here reads or changes it.
     */
    final ResetPasswordRequest request;
    final ResetPasswordResponseListener listener;

    ResetPasswordCallback(AdminRepository repository, Context context, String userId, ResetPasswordRequest request, ResetPasswordResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.userId = userId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The map from Util.createEmptyMap() is passed on unchanged; nothing is added to it here.
            Map<String, String> queryMap = Util.createEmptyMap();
            // The arguments go in the order org id, userId, query map, body. The org id is read
            // from the "org_id" preference at call time.
            apiInterface.rx_resetPassword(PreferenceStore.getString(context, "org_id"), userId, queryMap, request)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new ResetPasswordObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException ends the call here, and the listener's onError is not called.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener is not told.
        Util.logMessage(errorMessage);
    }
}
