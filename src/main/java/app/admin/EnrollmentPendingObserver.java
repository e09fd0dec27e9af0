/*
 * Sends the pending-enrollment response, with the originating callback's context, to the listener
 * of MdmEnrollmentDeviceCallback on the main thread. Stream errors go to the same listener's
 * onError, and subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EnrollmentPendingObserver implements Observer<EnrollmentPendingResponse> {
    final MdmEnrollmentDeviceCallback callback;

    EnrollmentPendingObserver(MdmEnrollmentDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(EnrollmentPendingResponse mdmEnrollmentDeviceResponse) {
        handleEnrollmentPending(mdmEnrollmentDeviceResponse);
    }

    @Override
    public void onError(Throwable e) {
        // The listener is used without a null check, so the callback must be given one.
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleEnrollmentPending(EnrollmentPendingResponse response) {
        callback.listener.onEnrollmentPendingResponse(callback.context, response);
    }
}
