/*
 * Activates one security policy for the organisation once request headers are ready.
 * onHeadersReceived builds an ApiInterface from the headers and Util.getBaseUrl, sends the
 * activate request with the stored policyId, and subscribes an ActivatePolicyObserver that holds
 * this callback. The observer reads listener and context back from this object's fields when the
 * result comes. The request runs on the IoSchedulers scheduler, and its result is observed on the
 * MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ActivateSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class ActivatePolicyCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String policyId;
    final ActivateSecurityPolicyResponseListener listener;

    ActivatePolicyCallback(AdminRepository repository, Context context, String policyId, ActivateSecurityPolicyResponseListener listener) {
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
            // The org id is read from the "org_id" preference when headers arrive, not in the
            // constructor, so each call uses the value stored at that moment.
            apiInterface.activatePolicy(PreferenceStore.getString(context, "org_id"), policyId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new ActivatePolicyObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException from building the client ends the call here and never reaches the
            // listener.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is only logged; the listener is not called for it.
        Util.logMessage(errorMessage);
    }

}
