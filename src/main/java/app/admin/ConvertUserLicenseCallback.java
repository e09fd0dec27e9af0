/*
 * Converts one user's licence once request headers are ready. onHeadersReceived builds an
 * ApiInterface from the headers and Util.getBaseUrl, then sends the stored UpdateLicenseRequest as
 * the body with an is_force query value for userId. It subscribes a ConvertUserLicenseObserver,
 * which reads this callback's listener and context back when the response arrives. The work runs
 * on the IoSchedulers scheduler, and the result is observed on the MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ConvertUserResponseListener;
import com.zoho.welvevel.admin.models.UpdateLicenseRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;
import java.util.Map;

class ConvertUserLicenseCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final String isForce;
    final String userId;
    final UpdateLicenseRequest request;
    final ConvertUserResponseListener listener;

    ConvertUserLicenseCallback(AdminRepository repository, Context context, String isForce, String userId, UpdateLicenseRequest request, ConvertUserResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.isForce = isForce;
        this.userId = userId;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Unlike the sibling callbacks, this one does not catch ZohoOneException; it propagates to
     * whoever invokes this method.
     */
    @Override
    public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
        String baseUrl = Util.getBaseUrl(context);
        ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
        // The org id comes from the "org_id" preference at the moment headers arrive.
        String orgId = PreferenceStore.getString(context, "org_id");
        Map queryMap = Util.createEmptyMap();
        // isForce is sent exactly as the caller gave it; nothing here checks it or gives it a
        // default.
        queryMap.put("is_force", isForce);
        apiInterface.rx_convertToLightUserLicense(orgId, userId, queryMap, request)
                .subscribeOn(IoSchedulers.get())
                .observeOn(MainThreadSchedulers.get())
                .subscribe(new ConvertUserLicenseObserver(this));
    }

    /**
     * A header failure goes nowhere: it is neither logged nor passed to the listener.
     */
    @Override
    public void onError(String errorMessage) {
    }
}
