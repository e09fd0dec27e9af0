/*
 * Fetches one page of profile information for a given device in the stored organisation,
 * optionally filtered by a search query. The result reaches an MDMProfileInfoResponseListener
 * through MdmProfileInfoObserver on the main thread. Page size is fixed at 20, and the page number
 * comes from the caller.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.MDMProfileInfoResponseListener;
import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse;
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

class MdmProfileInfoCallback implements HeaderCallback {

    final Context context;
    /**
     * The page number is sent as given; this class neither checks its range nor counts pages
     * itself.
     */
    final int page;
    final String query;
    final String deviceId;
    final MDMProfileInfoResponseListener listener;
    final AdminRepository adminRepository;


    MdmProfileInfoCallback(AdminRepository adminRepository, Context context, int page, String query, String deviceId, MDMProfileInfoResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.page = page;
        this.query = query;
        this.deviceId = deviceId;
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
            // For page 3 and a null query the map holds page=3 and per_page=20. A query of "ann"
            // adds q=ann.
            params.put("page", page + "");
            params.put("per_page", "20");
            // A null query leaves q out entirely rather than sending an empty filter.
            if(query != null) {
                params.put("q", query);
            }
            Observable<ProfileInfoForDeviceResponse> call =
                    apiService.rx_fetchProfileForDevice(orgId, deviceId, params);
            call.subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new MdmProfileInfoObserver(this));
        } catch (ZohoOneException e) {
            // A failure while building the client is only reported; no request is made and the
            // listener is not called.
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
