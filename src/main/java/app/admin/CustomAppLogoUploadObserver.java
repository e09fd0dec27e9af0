/*
 * Passes the logo-upload response from the Rx stream to the CustomAppLogoUploadCallback's listener
 * with its context, and forwards stream errors to the same listener.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.CustomAppChangeLogoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CustomAppLogoUploadObserver implements Observer<CustomAppChangeLogoResponse> {
    final CustomAppLogoUploadCallback callback;

    CustomAppLogoUploadObserver(CustomAppLogoUploadCallback callback) {
        this.callback = callback;
    }

    public void deliverResponse(CustomAppChangeLogoResponse response) {
        callback.listener.onCustomAppResponse(callback.context, response);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(CustomAppChangeLogoResponse obj) {
        deliverResponse(obj);
    }

    /**
     * The Disposable is discarded, so an upload in flight cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
