/*
 * Fetches the organisation's users once request headers are ready. onHeadersReceived builds an
 * ApiInterface from the headers and Util.getBaseUrl, adds an include parameter to the caller's
 * params, and subscribes a FetchUsersObserver. That observer delivers the result through this
 * callback's listener and context. The request runs on the IoSchedulers scheduler, and the result
 * is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.UserResponseListener;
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

class FetchUsersCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    /**
     * This is the caller's own map, not a copy; onHeadersReceived writes into it, so the caller
     * sees the include key afterwards.
     */
    final Map params;
    final UserResponseListener listener;

    FetchUsersCallback(AdminRepository repository, Context context, Map params, UserResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // Asks the server to add total_count and emails to the user data through the include
            // parameter.
            List<String> fieldsList = new ArrayList<>();
            fieldsList.add("total_count");
            fieldsList.add("emails");
            String fields = Util.joinWithComma(fieldsList);
            String orgId = PreferenceStore.getString(context, "org_id");
            // put replaces any include value the caller had already set.
            params.put("include", fields);
            apiInterface.rx_getUser(orgId, params)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new FetchUsersObserver(this));
        } catch (ZohoOneException exception) {
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}
