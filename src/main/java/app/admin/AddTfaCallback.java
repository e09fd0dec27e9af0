/*
 * Sends the held TFARequest through addTFA once request headers are available: a Retrofit client
 * carrying those headers is built against Util's base URL, the call is made for the organisation
 * id stored under "org_id" and the held user id, and an AddTfaObserver passes the response or a
 * stream error to this object's listener.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AddMFAResponseListener;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;

import com.zoho.networking.Exception.ZohoOneException;

import net.RetrofitClient;

import app.util3.PreferenceStore;

import mainthread.MainThreadSchedulers;

import retrofit2.Retrofit;

import java.util.HashMap;

class AddTfaCallback implements HeaderCallback {
    AdminRepository repository;
    Context context;
    String userId;
    TFARequest request;
    AddMFAResponseListener listener;

    AddTfaCallback(AdminRepository repository, Context context, String userId, TFARequest request, AddMFAResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.userId = userId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            // A new client is built on every call, so each request carries the headers from this
            // callback invocation.
            RetrofitClient client = RetrofitClient.create(context);
            Retrofit retrofit = client.initWithHeaders(headers).buildRetrofit(baseUrl);
            ApiInterface api = retrofit.create(ApiInterface.class);
            // Work runs on the IO scheduler and results are observed on the main thread, so
            // listener methods are called on the main thread.
            api.addTFA(PreferenceStore.getString(context, "org_id"), userId, request).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new AddTfaObserver(this));
        } catch (ZohoOneException e) {
            // Reported through Util.reportError only; the listener does not hear of this failure.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is only logged, and addTFA is never called.
        Util.logMessage(errorMessage);
    }
}
