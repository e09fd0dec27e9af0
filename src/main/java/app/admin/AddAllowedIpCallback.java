/*
 * Sends an add-allowed-IP request once request headers are available: onHeadersReceived builds a
 * Retrofit client carrying those headers against the base URL from Util, calls rx_addAllowedIP for
 * the organisation id stored under "org_id" and the held user id, and subscribes an
 * AddAllowedIpObserver that reads this object's listener and context when a response arrives.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AddAllowedIPResponseListener;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;

import com.zoho.networking.Exception.ZohoOneException;

import net.RetrofitClient;

import app.util3.PreferenceStore;

import mainthread.MainThreadSchedulers;

import retrofit2.Retrofit;

import java.util.HashMap;

class AddAllowedIpCallback implements HeaderCallback {
    AdminRepository repository;
    Context context;
    String userId;
    AddAuthourizedIPRequest request;
    AddAllowedIPResponseListener listener;

    AddAllowedIpCallback(AdminRepository repository, Context context, String userId, AddAuthourizedIPRequest request, AddAllowedIPResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.userId = userId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            // A new client is built on every call, so the headers just received are the ones
            // attached to the request.
            String baseUrl = Util.getBaseUrl(context);
            RetrofitClient client = RetrofitClient.create(context);
            Retrofit retrofit = client.initWithHeaders(headers).buildRetrofit(baseUrl);
            ApiInterface api = retrofit.create(ApiInterface.class);
            // The call is subscribed on the IO scheduler and observed on the main thread, so the
            // observer, and through it the listener, runs on the main thread.
            api.rx_addAllowedIP(PreferenceStore.getString(context, "org_id"), userId, request).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread()).
                    subscribe(new AddAllowedIpObserver(this));
    } catch (ZohoOneException e) {
        // The failure goes only to Util.reportError; the listener is not given it.
        Util.reportError(e);
    }
}

    @Override
    public void onError(String errorMessage) {
        // If headers can't be obtained, the message is only logged and no request is made.
        Util.logMessage(errorMessage);
    }
}
