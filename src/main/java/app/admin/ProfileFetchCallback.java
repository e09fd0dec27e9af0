/*
 * Fetches one page of 20 profiles in the stored organisation, excluding those tied to a given
 * device id and optionally filtered by a search query. The result reaches a
 * ProfileResponseListener through ProfileObserver on the main thread. A client-build failure is
 * reported and then routed through a ProfileObserver too. The listener therefore gets either
 * onProfileResponse or onError, in both cases on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ProfileResponseListener;
import com.zoho.welvevel.admin.models.response.MDMProfileResponse;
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

class ProfileFetchCallback implements HeaderCallback {

    final Context context;
    /**
     * Sent as filter_exclude_device_id on every request, including when it is null.
     */
    final String filterDeviceId;
    final int page;
    final String query;
    final ProfileResponseListener listener;
    final AdminRepository adminRepository;


    ProfileFetchCallback(AdminRepository adminRepository, Context context, String filterDeviceId, int page, String query, ProfileResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.filterDeviceId = filterDeviceId;
        this.page = page;
        this.query = query;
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
            Map<String, String> params = Util.createEmptyMap();
            // For device d1, page 2 and query ann the map holds filter_exclude_device_id=d1,
            // page=2, per_page=20 and q=ann. With a null query, q is omitted.
            params.put("filter_exclude_device_id", filterDeviceId);
            params.put("page", page + "");
            params.put("per_page", "20");
            if(query != null) {
                params.put("q", query);
            }
            Observable<MDMProfileResponse> call =
                    apiService.rx_fetchProfile(orgId, params);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ProfileObserver(this));
        } catch (ZohoOneException e) {
            // Client build failures are reported, and passed on the same way as a failed request.
            Util.reportError(e);
            // Observable.error observed on the main thread delivers the failure later to
            // ProfileObserver.onError on the main thread. This keeps the listener off the calling
            // thread, matching a network error.
            Observable.<MDMProfileResponse>error(e)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ProfileObserver(this));
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
