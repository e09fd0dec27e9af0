package app.admin;

import android.content.Context;

import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.response.NotificationResponseListener;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;

import app.util3.PreferenceStore;
import threading.IoSchedulers;
import errors.RequestException;
import net.RetrofitClient;
import app.lock.MainThreadSchedulers;

import java.util.HashMap;

/**
 * Once headers are supplied, fetches the stored organisation's notifications.
 * NotificationsObserver reports the outcome to the listener.
 */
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
    public void a(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.u(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The org id is read at call time. The listener is invoked on the MainThreadSchedulers
            // scheduler.
            apiInterface.rx_getNotifications(PreferenceStore.getString(context, "org_id"))
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new NotificationsObserver(this));
        } catch (RequestException exception) {
            // A RequestException ends the call here, and the listener is not told.
            Util.h0(exception);
        }
    }

    @Override
    public void b(String errorMessage) {
        Util.g0(errorMessage);
    }
}
