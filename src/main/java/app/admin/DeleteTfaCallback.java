/*
 * Removes two-factor authentication data once headers arrive. It builds an API client for the
 * stored base URL and calls deleteTFA with the saved organization id, the target id and a request
 * body. The result is observed on the main thread by DeleteTfaObserver, which hands it to the
 * listener stored here.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeleteTFAResponseListener;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class DeleteTfaCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final DeleteTFAResponseListener listener;
    final TFARequest request;
    /**
     * Sent as the path argument after the organization id, with request as the body of the delete
     * call.
     */
    final String id;

    DeleteTfaCallback(AdminRepository repository, Context context, String id, TFARequest request, DeleteTFAResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.request = request;
        this.id = id;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            // Work runs on the I/O scheduler, and the response is switched to the main thread
            // before the observer sees it.
            api.deleteTFA(orId, id, request).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new DeleteTfaObserver(this));
        } catch (ZohoOneException e) {
            // Reported only; the listener is not called when the call could not be set up.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
