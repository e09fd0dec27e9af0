package app.admin;

import android.content.Context;

import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.response.DeactivateSecurityPolicyResponseListener;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;

import app.util3.PreferenceStore;
import threading.IoSchedulers;
import errors.RequestException;
import net.RetrofitClient;
import app.lock.MainThreadSchedulers;

import java.util.HashMap;

/**
 * Once headers are supplied, deactivates policyId in the stored organisation.
 * DeactivatePolicyObserver reports the outcome to the listener.
 */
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
    public void a(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.u(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The org id is read at call time. Results reach the listener on the
            // MainThreadSchedulers scheduler.
            apiInterface.deactivatePolicy(PreferenceStore.getString(context, "org_id"), policyId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new DeactivatePolicyObserver(this));
        } catch (RequestException exception) {
            // A RequestException is handled here and is not passed to the listener.
            Util.h0(exception);
        }
    }

    @Override
    public void b(String errorMessage) {
        Util.g0(errorMessage);
    }
}
