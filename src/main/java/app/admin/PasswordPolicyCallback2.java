/*
 * Loads the password policy that applies to one member once headers arrive. It builds an API
 * client for the stored base URL, asks for policy, exclusion and configuration data through an
 * include list, and filters by the member id. The call runs on the I/O scheduler, and
 * PasswordPolicyObserver takes the response on the main thread.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PasswordPolicyCallback2 implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final PasswordPolicyResponseListener listener;
    /**
     * Sent unchanged as the filter_members query value.
     */
    final String memberId;

    PasswordPolicyCallback2(AdminRepository repository, Context context, String memberId, PasswordPolicyResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.memberId = memberId;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        ApiInterface api;
        try {
            String url = Util.getBaseUrl(context);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            String orId = PreferenceStore.getString(context, "org_id");
            Map<String, String> queryParams = Util.createEmptyMap();
            // The three keys are combined by Util.joinWithComma, in the order added, into a single
            // include value.
            List<String> keyList = new ArrayList<>();
            keyList.add("password_policy");
            keyList.add("is_excluded");
            keyList.add("configured");
            queryParams.put("include", Util.joinWithComma(keyList));
            // The key is the plural filter_members, unlike the filter_member key used for app
            // accounts.
            queryParams.put("filter_members", memberId);
            api.getPasswordPolicyOfUser(orId, queryParams).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new PasswordPolicyObserver(this));
        } catch (ZohoOneException e) {
            // A setup exception is reported, and no response is delivered.
            Util.reportError(e);
        }

    }

    /**
     * Header errors are not logged and do not reach the listener.
     */
    @Override
    public void onError(String error) {
    }
}
