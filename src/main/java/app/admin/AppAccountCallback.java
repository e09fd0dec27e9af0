/*
 * Fetches the organization's app accounts once headers arrive, asking the server to embed related
 * data through an include list and narrowing the result with a member filter. The request runs on
 * the I/O scheduler, and AppAccountObserver passes the response to the listener on the main
 * thread. Failures to start the call and header errors are both sent as events tagged with the
 * response class's simple name, not reported or logged.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AppAccountResponseListener;
import com.zoho.welvevel.admin.models.AppAccountResponse;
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

class AppAccountCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final AppAccountResponseListener listener;
    /**
     * Sent unchanged as the filter_member query value.
     */
    final String filterMember;

    AppAccountCallback(AdminRepository repository, Context context, String filterMember, AppAccountResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.filterMember = filterMember;
    }

    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            ApiInterface api;
            String url = Util.getBaseUrl(context);
            api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
            // These seven keys name the related data the server is asked to include with each app
            // account.
            List<String> keyList = new ArrayList<>();
            keyList.add("members");
            keyList.add("appaccounts.owner_id");
            keyList.add("members.member_info");
            keyList.add("members.member_info.departments");
            keyList.add("thirdpartyapps");
            keyList.add("customapps");
            keyList.add("user_permissions");
            Map<String, String> queryParams = Util.createEmptyMap();
            String orId = PreferenceStore.getString(context, "org_id");
            // Util.joinWithComma combines the keys, in the order added, into the single include
            // value.
            queryParams.put("include", Util.joinWithComma(keyList));
            queryParams.put("filter_member", filterMember);
            api.rx_getAppAccounts(orId, queryParams).subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new AppAccountObserver(this));
        } catch (ZohoOneException e) {
            // The event name is AppAccountResponse's simple name, so these failures share one tag
            // with the header errors handled in onError below.
            Util.sendEvent(AppAccountResponse.class.getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        Util.sendEvent(AppAccountResponse.class.getSimpleName(), error);
    }
}
