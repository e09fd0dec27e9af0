/*
 * Saves edited application details once auth headers arrive. It builds an ApiInterface from the
 * header map and Util.getBaseUrl, then sends the edit request for appId under the org id stored in
 * preferences. It subscribes an EditAppObserver that relays the outcome to the listener. Network
 * work runs on the IO scheduler, and delivery happens on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.EditAppResponseListener;
import com.zoho.welvevel.admin.models.request.EditApplicationRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;

// edit application details
class EditAppCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String appId;
    final EditApplicationRequest request;
    final EditAppResponseListener listener;

    EditAppCallback(AdminRepository adminRepository, Context context, String appId,
                    EditApplicationRequest request, EditAppResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.appId = appId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        try {
            String service = Util.getBaseUrl(context);

            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            api.rx_editApplication(PreferenceStore.getString(context, "org_id"), appId, request)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new EditAppObserver(this));

        } catch (ZohoOneException e) {
            // The setup exception is only reported. No observer is created here, so the listener
            // gets neither a response nor an error.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        // Header errors are logged without notifying the listener.
        Util.logMessage(error);
    }
}
