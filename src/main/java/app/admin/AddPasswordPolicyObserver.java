/*
 * Takes the add-password-policy result on the main thread and passes it, with the callback's
 * context, to the listener that callback holds. Stream errors go to the same listener's onError,
 * and subscription and completion events do nothing.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AddPasswordPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

 class AddPasswordPolicyObserver implements Observer<AddPasswordPolicyResponse> {
    final AddPasswordPolicyCallback callback;

    AddPasswordPolicyObserver(AddPasswordPolicyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AddPasswordPolicyResponse addPasswordPolicyResponse) {
        handleAddPasswordPolicy(addPasswordPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        // The listener is read through the callback, so it is the one supplied when the request
        // was started.
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleAddPasswordPolicy(AddPasswordPolicyResponse response) {
        callback.listener.onAddPasswordPolicyResponse(callback.context, response);
    }
}
