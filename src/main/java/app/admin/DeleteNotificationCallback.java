/*
 * Deletes a notification on the server, with a notify flag and an optional message. Once the
 * headers arrive, it builds an ApiInterface from them and from Util.getBaseUrl, then turns the
 * flag and message into request parameters. It subscribes a DeleteNotificationObserver that relays
 * the result or error to the listener on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeleteNotificationResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

// delete notification (optionally sends a message)
class DeleteNotificationCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final boolean shouldNotify;
    /**
     * Sent only when shouldNotify is true and ignored otherwise.
     */
    final String message;
    final String notificationId;
    final DeleteNotificationResponseListener listener;

    DeleteNotificationCallback(AdminRepository adminRepository, Context context,
                               boolean shouldNotify, String message, String notificationId,
                               DeleteNotificationResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.shouldNotify = shouldNotify;
        this.message = message;
        this.notificationId = notificationId;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        try {
            // A setup ZohoOneException is only reported through Util.reportError, and the listener
            // is not told.
            String service = Util.getBaseUrl(context);
            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            Map<String, String> params = Util.createEmptyMap();
            // If shouldNotify is false, the map is {_notify=false} and the message is dropped. If
            // it is true with message "Cleared", the map is {_message=Cleared, _notify=true}.
            if (!shouldNotify) {
                params.put("_notify", "false");
            } else {
                params.put("_message", message);
                params.put("_notify", "true");
            }

            // The notification id goes to the call beside the org id, which is read from
            // preferences at send time.
            api.rx_deleteNotification(PreferenceStore.getString(context, "org_id"), notificationId, params)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new DeleteNotificationObserver(this));

        } catch (ZohoOneException e) {
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        // A header failure is only logged, so the listener receives nothing in this case either.
        Util.logMessage(error);
    }
}
