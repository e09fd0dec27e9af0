/*
 * Sends a role change for one member to the server. The call carries the given role id and the
 * AssignModeratorRequest body for the organisation stored under org_id, and reports the outcome to
 * an AssignModeratorResponseListener. Once headers arrive, onHeadersReceived builds a Retrofit
 * service from them, runs the call on the IO scheduler and observes it on the main thread through
 * ChangeRoleObserver. The normal path and the client-build failure path both end in a
 * ChangeRoleObserver, so the listener is told about success and errors through the same two
 * methods.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AssignModeratorResponseListener;
import com.zoho.welvevel.admin.models.AssignModeratorRequest;
import com.zoho.welvevel.admin.models.AssignModeratorResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class ChangeRoleCallback implements HeaderCallback {

    final Context context;
    final AssignModeratorResponseListener listener;
    final AssignModeratorRequest request;
    final AdminRepository adminRepository;
    final String id;
    final String roleId;


    ChangeRoleCallback(AdminRepository adminRepository, Context context, String id, String roleId,
                       AssignModeratorRequest request, AssignModeratorResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.id = id;
        this.roleId = roleId;
        this.request = request;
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
            Observable<AssignModeratorResponse> call =
                    apiService.rx_changeRole(orgId, id, roleId, request);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ChangeRoleObserver(this));

        } catch (ZohoOneException e) {
            // Client build failures are reported and passed to the listener through the observer.
            Util.reportError(e);
            // Wrapping the exception in Observable.error and observing on the main thread delivers
            // it later to ChangeRoleObserver.onError on the main thread. Network errors reach the
            // listener on that same thread. Without this step the listener would be called
            // directly from inside onHeadersReceived.
            Observable.<AssignModeratorResponse>error(e)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ChangeRoleObserver(this));
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
