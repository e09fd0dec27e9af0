/*
 * Hands the icon-change result from the Rx stream, or any error, to the CustomAppIconCallback's
 * listener, together with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.CustomAppChangeLogoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CustomAppIconObserver implements Observer<CustomAppChangeLogoResponse> {
    final CustomAppIconCallback callback;

    CustomAppIconObserver(CustomAppIconCallback callback) {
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
     * Subscription and completion need no handling. The Disposable is dropped, so this observer
     * cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
