/*
 * Fetches one password policy by policyId once request headers are ready. onHeadersReceived builds
 * an ApiInterface from the headers and Util.getBaseUrl, sends the request, and subscribes a
 * PasswordPolicyObserver built with this callback. That observer reads the listener and context
 * from this object when the response comes. The request runs on the IoSchedulers scheduler, and
 * its result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.PasswordPolicyResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class PasswordPolicyCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final String policyId;
    final PasswordPolicyResponseListener listener;

    PasswordPolicyCallback(AdminRepository repository, Context context, String policyId, PasswordPolicyResponseListener listener) {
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
            // The org id is read from the "org_id" preference at the moment headers arrive.
            apiInterface.rx_getPasswordPolicy(PreferenceStore.getString(context, "org_id"), policyId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new PasswordPolicyObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException is handled here and never reaches the listener's onError.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only and is not passed to the listener.
        Util.logMessage(errorMessage);
    }
}
