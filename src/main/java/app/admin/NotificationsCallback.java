/*
 * Loads the organisation's notifications once request headers are ready. onHeadersReceived builds
 * an ApiInterface from the headers and Util.getBaseUrl, calls the notifications endpoint with only
 * the org id, and subscribes a NotificationsObserver. That observer reads this callback's listener
 * and context when the response arrives. The call runs on the IoSchedulers scheduler, and its
 * result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.NotificationResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class NotificationsCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final NotificationResponseListener listener;

    NotificationsCallback(AdminRepository repository, Context context, NotificationResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The org id, read from the "org_id" preference at call time, is the only argument the
            // request takes.
            apiInterface.rx_getNotifications(PreferenceStore.getString(context, "org_id"))
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new NotificationsObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException ends the call here, and the listener is not told.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener does not learn of it.
        Util.logMessage(errorMessage);
    }
}
