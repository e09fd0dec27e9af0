/*
 * Resets the MFA setting of one id in the stored organisation, and reports the result to a
 * ResetPasswordResponseListener. The request runs on the IO scheduler, and ResetMfaObserver
 * delivers the result on the main thread. When building the client fails, the listener is told at
 * once instead.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ResetPasswordResponseListener;
import com.zoho.welvevel.admin.models.ResetPasswordResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class ResetMfaCallback implements HeaderCallback {

    final Context context;
    final String id;
    final ResetPasswordResponseListener listener;
    final AdminRepository adminRepository;


    ResetMfaCallback(AdminRepository adminRepository, Context context, String id, ResetPasswordResponseListener listener) {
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
            Observable<ResetPasswordResponse> call =
                    apiService.rx_resetMFA(orgId, id);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ResetMfaObserver(this));

        } catch (ZohoOneException e) {
            // If building the client fails, the error is reported and passed to the listener.
            Util.reportError(e);
            // Unlike the observer path, this calls the listener synchronously on whatever thread
            // invoked onHeadersReceived, not on the main thread.
            listener.onError(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
