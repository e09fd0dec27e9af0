/*
 * Fetches the apps of one id in the stored organisation, asking the server to include the portal
 * and tabs.info details. The result reaches a MyAppsResponseListener through MyAppsObserver on the
 * main thread. The request runs on the IO scheduler with a Retrofit service built from the
 * supplied headers.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.MyAppsResponseListener;
import com.zoho.welvevel.admin.models.response.MyAppsResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;
import java.util.Map;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class MyAppsCallback implements HeaderCallback {

    final Context context;
    final String id;
    final MyAppsResponseListener listener;
    final AdminRepository adminRepository;


    MyAppsCallback(AdminRepository adminRepository, Context context, String id, MyAppsResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.id = id;
        this.listener = listener;
    }


    /**
     * A failure to build the client is declared rather than caught, so the caller must handle it;
     * the listener is not called in that case.
     */
    @Override
    public void onHeadersReceived(HashMap headers) throws ZohoOneException {

        String apiBaseUrl = Util.getBaseUrl(context);
        RetrofitClient retrofitClient = RetrofitClient.create(context);
        ApiInterface apiService =
                retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
        String orgId = PreferenceStore.getString(context, "org_id");
        Map<String, String> params = new HashMap<>();
        // Both includes travel as one comma-separated value of a single include parameter.
        params.put("include", "portal,tabs.info");
        Observable<MyAppsResponse> myAppsResponseObservable =
                apiService.rx_getMyApps(orgId, id, params);
        myAppsResponseObservable.subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new MyAppsObserver(this));
    }

    @Override
    public void onError(String errorMessage) {

    }
}
