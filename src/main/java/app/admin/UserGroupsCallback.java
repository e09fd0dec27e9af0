/*
 * Lists the groups that one member belongs to once request headers are ready. onHeadersReceived
 * builds an ApiInterface from the headers and Util.getBaseUrl, fills a query map with the member
 * filter, sorting, the wanted fields and paging, and subscribes a UserGroupsObserver. That
 * observer answers through this callback's listener and context. The request runs on the
 * IoSchedulers scheduler, and the result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.UserGroupResponseListener;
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

class UserGroupsCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String member;
    final UserGroupResponseListener listener;

    UserGroupsCallback(AdminRepository repository, Context context, String member, UserGroupResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.member = member;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            // Limits each returned group to these three fields, which are joined into the single
            // fields value below.
            List<String> fieldsList = new ArrayList<>();
            fieldsList.add("group_name");
            fieldsList.add("members");
            fieldsList.add("created_time");
            Map<String, String> queryMap = new HashMap<>();
            // This key is always set, whatever member holds; it is not checked for null here.
            queryMap.put("filter_member", member);
            queryMap.put("sort", "group_name");
            queryMap.put("fields", Util.joinWithComma(fieldsList));
            // Paging is fixed: the request always asks for page 1 with 100 per page, and no later
            // page is requested here.
            queryMap.put("page","1");
            queryMap.put("per_page","100");
            apiInterface.rx_userGroup(PreferenceStore.getString(context, "org_id"), queryMap)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new UserGroupsObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException is handled here and never reaches the listener.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener is not called.
        Util.logMessage(errorMessage);
    }
}
