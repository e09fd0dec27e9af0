/*
 * Requests the allowed-IP list for one id in the organisation saved under the org_id preference,
 * and hands the result to an AllowedIPResponseListener. When onHeadersReceived is given headers,
 * it builds a Retrofit service from them. It runs the request on the IO scheduler and observes on
 * the main thread, where AllowedIpObserver reads this object's listener and context to deliver the
 * response or error. The org id is read from preferences on every call, so it reflects whatever
 * value is stored at that moment.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AllowedIPResponseListener;
import com.zoho.welvevel.admin.models.AllowedIPResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class AllowedIpCallback implements HeaderCallback {

    final Context context;
    final String id;
    /**
     * Read by AllowedIpObserver on the main thread; it receives either the parsed response or the
     * request error.
     */
    final AllowedIPResponseListener listener;
    final AdminRepository adminRepository;


    AllowedIpCallback(AdminRepository adminRepository, Context context, String id, AllowedIPResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.id = id;
        this.listener = listener;
    }


    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            String apiBaseUrl = Util.getBaseUrl(context);
            RetrofitClient retrofitClient = RetrofitClient.create(context);

            ApiInterface apiService =
                    retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");

            Observable<AllowedIPResponse> call =
                    apiService.getAllowedIP(orgId, id);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new AllowedIpObserver(this));
        } catch (ZohoOneException e) {
            // Only a failure while building the client lands here; it is reported and no request
            // is sent, so the listener is not called for it.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
