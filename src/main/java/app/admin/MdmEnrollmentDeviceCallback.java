/*
 * Fetches one page of devices waiting for MDM enrollment once headers arrive, with an optional
 * search term. It builds the query map, creates an API client for the stored base URL and calls
 * rx_fetchEnrollmentDevices for the saved organization id. EnrollmentPendingObserver delivers the
 * result on the main thread to the listener held here.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.MDMEnrollmentDeviceResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

class MdmEnrollmentDeviceCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final MDMEnrollmentDeviceResponseListener listener;
    /**
     * Page number sent as given; this class does no range check.
     */
    final int page;
    final String query;

    MdmEnrollmentDeviceCallback(AdminRepository repository, Context context, int page, String query, MDMEnrollmentDeviceResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.listener = listener;
        this.page = page;
        this.query = query;
    }

    /**
     * This method does not catch the exception in its throws clause, so a failure here reaches
     * whatever calls onHeadersReceived.
     */
    @Override
    public void onHeadersReceived(HashMap headers) throws ZohoOneException {
        String url = Util.getBaseUrl(context);
        Map<String, String> queryParams = Util.createEmptyMap();
        // Numbers are sent as strings with a fixed page size of 20, so page 3 becomes page=3 and
        // per_page=20.
        queryParams.put("page", page + "");
        queryParams.put("per_page", 20 + "");
        // The search term is added only when it is non-null and non-empty, so an empty query adds
        // no q parameter.
        if (query != null && !query.isEmpty()) queryParams.put("q", query);
        ApiInterface api = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(url).create(ApiInterface.class);
        String orId = PreferenceStore.getString(context, "org_id");
        api.rx_fetchEnrollmentDevices(orId, queryParams).subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread()).subscribe(new EnrollmentPendingObserver(this));
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
