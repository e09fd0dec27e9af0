/*
 * Turns off a member's password policy by issuing the delete-password-policy call once headers
 * arrive. It builds an API client for the stored base URL and uses the organization id from
 * preferences. DeletePasswordPolicyObserver returns the result on the main thread to the listener
 * kept here.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DisablePasswordPolicyResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class DisablePasswordPolicyCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final DisablePasswordPolicyResponseListener listener;
    /**
     * The policy or member identifier sent as the second argument of deletePasswordPolicy.
     */
    final String id;

    DisablePasswordPolicyCallback(AdminRepository repository, Context context, String id, DisablePasswordPolicyResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            // The disable action is carried out by the delete endpoint, and the response is typed
            // as a delete response.
            api.deletePasswordPolicy(orId, id).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new DeletePasswordPolicyObserver(this));
        } catch (ZohoOneException e) {
            // Reported only, so the listener hears nothing when setup fails.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
