/*
 * Passes a device profile-info page on the main thread to the listener of an
 * MdmProfileInfoCallback, together with that callback's context. Errors go to the listener's
 * onError, and subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MdmProfileInfoObserver implements Observer {

    final MdmProfileInfoCallback callback;

    MdmProfileInfoObserver(MdmProfileInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The cast assumes a ProfileInfoForDeviceResponse; another type would throw
        // ClassCastException.
        handleProfileInfoResponse((ProfileInfoForDeviceResponse) resp);
    }

    public void handleProfileInfoResponse(ProfileInfoForDeviceResponse response) {
        callback.listener.onProfileInfoForDeviceResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }
}
