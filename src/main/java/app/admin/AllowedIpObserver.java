/*
 * Receives the allowed-IP result on the main thread for an AllowedIpCallback and passes it, with
 * that callback's context, to the callback's listener. Errors go to the listener's onError, while
 * subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AllowedIPResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AllowedIpObserver implements Observer {

    final AllowedIpCallback callback;

    AllowedIpObserver(AllowedIpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The raw Observer type hands over an Object, so it is cast here, and a value of any other
        // type would throw ClassCastException.
        handleAllowedIpResponse((AllowedIPResponse) resp);
    }

    public void handleAllowedIpResponse(AllowedIPResponse response) {
        callback.listener.onAllowedIPResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
