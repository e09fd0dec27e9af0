/*
 * Fetches the organisation's department app accounts once request headers arrive:
 * onHeadersReceived builds a Retrofit client with those headers from the timeout-taking factory,
 * asks for active entries along with the related data named in an include list, and subscribes a
 * DepartmentAppAccountObserver built from this object. Failures before the request, and failures
 * to get headers, are reported to the optional SyncListener under Sync.DEPARTMENT_APP_ACCOUNT;
 * when no sync listener is set, nothing is reported.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;

import com.zoho.networking.Exception.ZohoOneException;

import net.RetrofitClient;

import app.util3.PreferenceStore;

import mainthread.MainThreadSchedulers;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DepartmentAppAccountCallback implements HeaderCallback {
    AdminRepository repository;
    Context context;
    DepartmentAppAccountListener listener;
    SyncListener syncListener;

    DepartmentAppAccountCallback(AdminRepository repository, Context context, DepartmentAppAccountListener listener, SyncListener syncListener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.syncListener = syncListener;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            // Unlike the add-IP and TFA callbacks, this one gets its client from
            // createWithTimeout, with the value 3.
            RetrofitClient client = RetrofitClient.createWithTimeout(context, 3);
            Retrofit retrofit = client.initWithHeaders(headers).buildRetrofit(baseUrl);
            ApiInterface api = retrofit.create(ApiInterface.class);
            // related data the server should include in the response
            List<String> listinclude = new ArrayList<String>();
            listinclude.add("customapps");
            listinclude.add("customapps.info");
            listinclude.add("members.count");
            listinclude.add("pending_users.count");
            listinclude.add("members.manage_info");
            listinclude.add("appaccounts.owner_id");
            listinclude.add("thirdpartyapps");
            listinclude.add("appaccounts.owner_id");
            listinclude.add("user_permissions");
            listinclude.add("user_permissions");
            // Both query values go into one map: include is the list joined by Util.joinWithComma
            // into a single value, and filter_status is fixed to active.
            Map<String, String> params = Util.createEmptyMap();
            params.put("include", Util.joinWithComma(listinclude));
            params.put("filter_status", "active");
            // Subscribed on IO and observed on the main thread, so the observer's callbacks run on
            // the main thread.
            api.rx_getDepartmentAppAccounts(PreferenceStore.getString(context, "org_id"), params).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new DepartmentAppAccountObserver(this));

        } catch (ZohoOneException e) {
            // syncListener is optional; without it, the exception message is not passed anywhere.
            if (syncListener != null) {
                Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, e.getMessage());
            }
        }

    }

    @Override
    public void onError(String errorMessage) {
        // Same null rule as the build-failure path, using the header error message as the failure
        // text.
        if (syncListener != null) {
            Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, errorMessage);
        }
    }
}
