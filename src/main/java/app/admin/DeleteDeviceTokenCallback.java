/*
 * Removes a device token for the organisation once request headers are ready. onHeadersReceived
 * builds an ApiInterface from the headers and Util.getBaseUrl, sends deviceId and deviceToken in
 * the delete call, and subscribes a DeleteDeviceTokenObserver that keeps this callback. That
 * observer reads the listener and context from this object when the response comes. The call runs
 * on the IoSchedulers scheduler, and its result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeleteDeviceTokenResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class DeleteDeviceTokenCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final String deviceId;
    final String deviceToken;
    final DeleteDeviceTokenResponseListener listener;

    DeleteDeviceTokenCallback(AdminRepository repository, Context context, String deviceId, String deviceToken, DeleteDeviceTokenResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The arguments go in the order org id, deviceId, deviceToken. The org id is read from
            // the "org_id" preference at call time.
            apiInterface.rx_deleteDeviceToken(PreferenceStore.getString(context, "org_id"),deviceId,deviceToken)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new DeleteDeviceTokenObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException is handled here and not reported to the listener.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener is not told.
        Util.logMessage(errorMessage);
    }
}
