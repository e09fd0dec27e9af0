/*
 * Once request headers arrive, builds an API client for the stored base URL and posts a password
 * policy for the organization id saved in preferences. The call runs on the I/O scheduler, and the
 * result comes back on the main thread. AddPasswordPolicyObserver then hands that result, or any
 * stream error, to the listener held here. Problems fetching headers are only logged.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AddPasswordPolicyResponseListener;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

 class AddPasswordPolicyCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final AddPasswordPolicyResponseListener listener;
    /**
     * Passed as the second argument to addPasswordPolicy, between the organization id and the
     * request body.
     */
    final String id;
    final PasswordPolicyRequest request;

    AddPasswordPolicyCallback(AdminRepository repository, Context context, String id, PasswordPolicyRequest request, AddPasswordPolicyResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.id = id;
        this.request = request;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            // The client is built inside this callback so that the headers just received can be
            // given to it before it is created.
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            api.addPasswordPolicy(orId, id, request).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new AddPasswordPolicyObserver(this));
        } catch (ZohoOneException e) {
            // An exception from any step above is reported here, and the listener is not called,
            // so the caller gets no response for this attempt.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
