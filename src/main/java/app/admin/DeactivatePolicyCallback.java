/*
 * Deactivates one security policy once request headers are ready. onHeadersReceived builds an
 * ApiInterface from the headers and Util.getBaseUrl, sends the deactivate request for policyId,
 * and subscribes a DeactivatePolicyObserver that holds this callback. The observer later reads the
 * listener and context from this object's fields. The request runs on the IoSchedulers scheduler,
 * and its result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeactivateSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class DeactivatePolicyCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final String policyId;
    final DeactivateSecurityPolicyResponseListener listener;

    DeactivatePolicyCallback(AdminRepository repository, Context context, String policyId, DeactivateSecurityPolicyResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.policyId = policyId;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The org id is read from the "org_id" preference when this method runs, so it
            // reflects the value stored at that moment.
            apiInterface.deactivatePolicy(PreferenceStore.getString(context, "org_id"), policyId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new DeactivatePolicyObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException is handled here and is not passed to the listener.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is only logged; the listener hears nothing of it.
        Util.logMessage(errorMessage);
    }
}
