package app.admin;

import android.content.Context;

import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.response.PasswordPolicyResponseListener;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;

import app.util3.PreferenceStore;
import threading.IoSchedulers;
import errors.RequestException;
import net.RetrofitClient;
import app.lock.MainThreadSchedulers;

import java.util.HashMap;

/**
 * Once headers arrive, fetches the password policy policyId for the stored organisation.
 * PasswordPolicyObserver reports the outcome.
 */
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
    public void a(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.u(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // The org id comes from preferences now. The listener is invoked on the
            // MainThreadSchedulers scheduler.
            apiInterface.rx_getPasswordPolicy(PreferenceStore.getString(context, "org_id"), policyId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new PasswordPolicyObserver(this));
        } catch (RequestException exception) {
            // A RequestException is handled here and never reaches the listener's onError.
            Util.h0(exception);
        }
    }

    @Override
    public void b(String errorMessage) {
        Util.g0(errorMessage);
    }
}
