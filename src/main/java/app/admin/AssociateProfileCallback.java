/*
 * Associates MDM profiles with one device once auth headers arrive. onHeadersReceived builds an
 * ApiInterface from the header map and the base URL from Util.getBaseUrl, then calls
 * associateProfileToDevice under the org id stored in preferences. It subscribes an
 * AssociateProfileObserver that forwards the result or error to the listener. The work runs on the
 * IO scheduler, and delivery happens on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener;
import com.zoho.welvevel.admin.models.response.AssociateProfileRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;

// associate MDM profile(s) to a device
class AssociateProfileCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String deviceId;
    final AssociateProfileRequest request;
    final AssociateResponseListener listener;

    AssociateProfileCallback(AdminRepository adminRepository, Context context, String deviceId,
                             AssociateProfileRequest request, AssociateResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.deviceId = deviceId;
        this.request = request;
        this.listener = listener;
    }

    /**
     * A ZohoOneException from setup propagates to the header provider instead of being reported
     * here, so the listener is not told.
     */
    @Override
    public void onHeadersReceived(HashMap map) throws ZohoOneException {
        String service = Util.getBaseUrl(context);

        ApiInterface api = RetrofitClient.create(context)
                .initWithHeaders(map)
                .buildRetrofit(service)
                .create(ApiInterface.class);

        // Without observeOn the listener would run on an IO thread; with it, listener code can
        // update Android views directly.
        api.associateProfileToDevice(PreferenceStore.getString(context, "org_id"), deviceId, request)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new AssociateProfileObserver(this));
    }

    @Override
    public void onError(String error) {
        // A header error ends here as a log line, and the listener is not called.
        Util.logMessage(error);
    }
}
