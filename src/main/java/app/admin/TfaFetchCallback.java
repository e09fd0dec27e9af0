/*
 * Fetches the two-factor settings of one user in the stored organisation, and passes them to an
 * MFAResponseListener through TfaObserver on the main thread. The Retrofit service is built from
 * the headers supplied to onHeadersReceived. The request runs on the IO scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.MFAResponseListener;
import com.zoho.welvevel.admin.models.TFAResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class TfaFetchCallback implements HeaderCallback {

    final Context context;
    final String userId;
    final MFAResponseListener listener;
    final AdminRepository adminRepository;

    TfaFetchCallback(AdminRepository adminRepository, Context context, String userId, MFAResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.userId = userId;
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
            // Unlike most calls here, the request is identified only by organisation and user id,
            // with no query parameters.
            Observable<TFAResponse> call =
                    apiService.getTFA(orgId, userId);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new TfaObserver(this));

        } catch (ZohoOneException e) {
            // A failure while building the client is only reported; no request is sent and the
            // listener hears nothing.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
