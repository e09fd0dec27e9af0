/*
 * Fetches the details of one MDM device once auth headers arrive. onHeadersReceived builds an
 * ApiInterface from the header map and Util.getBaseUrl, requests the device under the stored org
 * id and subscribes a DeviceDetailObserver. The request runs on the IO scheduler, and the listener
 * is called on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.DeviceDetailResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;

// fetch MDM device detail
class DeviceDetailCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String deviceId;
    final DeviceDetailResponseListener listener;

    DeviceDetailCallback(AdminRepository adminRepository, Context context, String deviceId,
                         DeviceDetailResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.deviceId = deviceId;
        this.listener = listener;
    }

    /**
     * Unlike the try/catch variants, a ZohoOneException here propagates to whoever delivers the
     * headers instead of going to Util.reportError.
     */
    @Override
    public void onHeadersReceived(HashMap map) throws ZohoOneException {
        String service = Util.getBaseUrl(context);
        ApiInterface api = RetrofitClient.create(context)
                .initWithHeaders(map)
                .buildRetrofit(service)
                .create(ApiInterface.class);

        // The org id is read from preferences here, when the headers arrive, rather than captured
        // when this object is built.
        api.rx_fetchDeviceDetail(PreferenceStore.getString(context, "org_id"), deviceId)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new DeviceDetailObserver(this));
    }

    @Override
    public void onError(String error) {
        // Header errors reach only the log, and the listener is not called.
        Util.logMessage(error);
    }
}
