/*
 * Deletes a security policy once headers arrive. It adds a password-bearing authorization header,
 * builds an API client for the stored base URL, and calls deletePolicy for the organization id in
 * preferences. DeleteSecurityPolicyObserver receives the result on the main thread and passes it
 * to the listener held here.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeleteSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class DeleteSecurityPolicyCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final DeleteSecurityPolicyResponseListener listener;
    /**
     * The password is used only to build the authorization header; policyId picks the policy to
     * delete.
     */
    final String password, policyId;

    DeleteSecurityPolicyCallback(AdminRepository repository, Context context, String password, String policyId, DeleteSecurityPolicyResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.password = password;
        this.policyId = policyId;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            // The header value is a fixed prefix followed by the password. It is put into the
            // caller's map before the client is built, so this delete request carries it.
            headers.put("X-Authorization", "ZohoOne-password " + password);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            api.deletePolicy(orId, policyId).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new DeleteSecurityPolicyObserver(this));
        } catch (ZohoOneException e) {
            // An exception from any step above is reported, and the listener gets no callback.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
