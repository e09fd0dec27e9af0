/*
 * Forwards the licence-conversion response, or the stream's error, to the listener held by
 * ConvertUserLicenseCallback, together with that callback's stored context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.ConvertUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConvertUserLicenseObserver implements Observer<ConvertUserResponse> {
    final ConvertUserLicenseCallback callback;

    ConvertUserLicenseObserver(ConvertUserLicenseCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is dropped, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ConvertUserResponse convertUserResponse) {
        deliverConvertUserResponse(convertUserResponse);
    }

    @Override
    public void onError(Throwable e) {
        // The listener gets the raw Throwable with no added context.
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverConvertUserResponse(ConvertUserResponse convertUserResponse) {
        callback.listener.onConvertUserResponse(callback.context, convertUserResponse);
    }
}
