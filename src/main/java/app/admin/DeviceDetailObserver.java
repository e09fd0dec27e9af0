/*
 * Hands the device-detail result from the Rx stream to the DeviceDetailCallback's listener through
 * onMDMDeviceDetailResponse, with the callback's context, and sends any stream error to its
 * onError.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MDMDeviceDetailResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeviceDetailObserver implements Observer<MDMDeviceDetailResponse> {
    final DeviceDetailCallback callback;

    DeviceDetailObserver(DeviceDetailCallback deviceDetailCallback) {
        callback = deviceDetailCallback;
    }

    public void deliverResponse(MDMDeviceDetailResponse mDMDeviceDetailResponse) {
        callback.listener.onMDMDeviceDetailResponse(callback.context, mDMDeviceDetailResponse);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(MDMDeviceDetailResponse obj) {
        deliverResponse(obj);
    }

    /**
     * Nothing is done on subscribe or complete. Because no Disposable is stored, the fetch cannot
     * be cancelled from this class.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
