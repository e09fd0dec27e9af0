package app.admin;

import android.content.Context;

import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.response.AddPasswordPolicyResponseListener;
import com.zoho.onelib.admin.models.PasswordPolicyRequest;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import errors.RequestException;
import net.RetrofitClient;
import app.lock.MainThreadSchedulers;

import java.util.HashMap;

 /**
  * Adds the password policy in request under id for the stored org once auth headers are
  * available.
  */
 class AddPasswordPolicyCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final AddPasswordPolicyResponseListener listener;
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
    public void onHeaders(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            api.addPasswordPolicy(orId, id, request).subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread()).subscribe(new AddPasswordPolicyObserver(this));
        } catch (RequestException e) {
            Util.reportError(e);
        }
    }

    @Override
    public void onFailure(String error) {
        Util.reportMessage(error);
    }
}
