/*
 * Associates apps with one device after auth headers arrive. onHeadersReceived builds a Retrofit
 * ApiInterface from the header map and Util.getBaseUrl, then posts the request under the stored
 * org id. It subscribes an AssociateAppObserver, which hands the response or error to the
 * listener. The call runs on the IO scheduler, and results come back on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener;
import com.zoho.welvevel.admin.models.response.AssociateAppRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;

// associate app(s) to a device
class AssociateAppCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String deviceId;
    /**
     * Passed to the API call as its body argument.
     */
    final AssociateAppRequest request;
    final AssociateResponseListener listener;

    AssociateAppCallback(AdminRepository adminRepository, Context context, String deviceId,
                         AssociateAppRequest request, AssociateResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.deviceId = deviceId;
        this.request = request;
        this.listener = listener;
    }

    /**
     * A setup ZohoOneException propagates to the caller instead of going to Util.reportError.
     */
    @Override
    public void onHeadersReceived(HashMap map) throws ZohoOneException {
        String service = Util.getBaseUrl(context);

        ApiInterface api = RetrofitClient.create(context)
                .initWithHeaders(map)
                .buildRetrofit(service)
                .create(ApiInterface.class);

        // The org id is read from preferences when the headers arrive, not when this object is
        // built, so a change made in between is used.
        api.rx_associateAppsToDevice(PreferenceStore.getString(context, "org_id"), deviceId, request)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new AssociateAppObserver(this));
    }

    @Override
    public void onError(String error) {
        // A header failure is only logged. The listener is not called, so a caller waiting on it
        // gets neither a response nor an error.
        Util.logMessage(error);
    }
}
