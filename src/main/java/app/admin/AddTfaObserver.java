/*
 * Passes the addTFA outcome to the originating callback's listener: each response goes to
 * onAddMFAResponse with the callback's context, and a stream error goes to the listener's onError.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AddTFAResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddTfaObserver implements Observer<AddTFAResponse> {
    AddTfaCallback callback;

    AddTfaObserver(AddTfaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AddTFAResponse addTFAResponse) {
        deliverResponse(addTFAResponse);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is passed on unchanged, and no context goes with it.
        callback.listener.onError(e);
    }

    public void deliverResponse(AddTFAResponse addTFAResponse) {
        callback.listener.onAddMFAResponse(callback.context, addTFAResponse);
    }

    @Override
    public void onComplete() {

    }
}
