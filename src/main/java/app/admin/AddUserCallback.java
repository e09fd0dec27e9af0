/*
 * Adds a user once request headers are available. It marks the header map, builds an API client
 * for the stored base URL, and posts the request for the organization id saved in preferences with
 * an empty query map. The call runs on the I/O scheduler, and AddUserObserver delivers the
 * response on the main thread to the listener kept here.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AddUserResponseListener;
import com.zoho.welvevel.admin.models.request.NewAddUserRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

class AddUserCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final AddUserResponseListener listener;
    final NewAddUserRequest request;

    AddUserCallback(AdminRepository repository, Context context, NewAddUserRequest request, AddUserResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            String url = Util.getBaseUrl(context);
            ApiInterface api;
            // The extra header is put into the caller's own map before the client is built, so it
            // goes with these headers and stays in that map afterwards.
            headers.put("X-Post-And-Get", "true");
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            // No query parameters are added; the empty map still fills the query argument of
            // rx_addUser.
            Map<String, String> queryParams = Util.createEmptyMap();
            String orId = PreferenceStore.getString(context, "org_id");
            api.rx_addUser(orId, queryParams, request).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new AddUserObserver(this));
        } catch (ZohoOneException e) {
            // An exception from any step above is reported, and no response reaches the listener.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        // Header retrieval failures are only logged; the listener is not notified.
        Util.logMessage(error);
    }
}
