/*
 * Loads details of one security policy once headers arrive. It builds an API client for the stored
 * base URL, asks for the users and configured data through an include list, and calls
 * rx_getSecurityPolicyInfo for the saved organization id and the policy id.
 * SecurityPolicyInfoObserver passes the response to the listener on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.SecurityPolicyInfoResponseListener;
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

class SecurityPolicyInfoCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final SecurityPolicyInfoResponseListener listener;
    final String id;

    SecurityPolicyInfoCallback(AdminRepository repository, Context context, String id, SecurityPolicyInfoResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onHeadersReceived(HashMap headers) throws ZohoOneException {
        String url = Util.getBaseUrl(context);
        Map<String, String> queryParams = Util.createEmptyMap();
        ApiInterface api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
        String orId = PreferenceStore.getString(context, "org_id");
        List<String> keyList = new ArrayList<>();
        keyList.add("users");
        keyList.add("configured");
        // With two keys, the include value is the two names joined by Util.joinWithComma, users
        // first.
        queryParams.put("include", Util.joinWithComma(keyList));
        // Subscription uses the computation scheduler, unlike the I/O scheduler used by the other
        // callbacks; results are still observed on the main thread.
        api.rx_getSecurityPolicyInfo(orId, id, queryParams).subscribeOn(IoSchedulers.computation())
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new SecurityPolicyInfoObserver(this));
    }
    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
