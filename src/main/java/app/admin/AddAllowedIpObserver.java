/*
 * Observer for the add-allowed-IP call that hands each emitted response, together with the
 * originating callback's context, to that callback's listener.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AddAllowedIPResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddAllowedIpObserver implements Observer<AddAllowedIPResponse> {
    AddAllowedIpCallback callback;

    AddAllowedIpObserver(AddAllowedIpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AddAllowedIPResponse addAllowedIPResponse) {
        deliverResponse(addAllowedIPResponse);
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The listener and context are read from the callback's fields when the response arrives, not
     * copied when the observer is built.
     */
    public void deliverResponse(AddAllowedIPResponse addAllowedIPResponse) {
        callback.listener.onAddAllowedIPResponse(callback.context, addAllowedIPResponse);
    }

    @Override
    public void onComplete() {

    }
}
