package app.admin;

import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Forwards the password policy result or error to the owning PasswordPolicyCallback's listener,
 * with that callback's context.
 */
class PasswordPolicyObserver implements Observer<PasswordPolicyResponse> {

    final PasswordPolicyCallback callback;

    PasswordPolicyObserver(PasswordPolicyCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is discarded, so this observer cannot cancel the password policy request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PasswordPolicyResponse passwordPolicyResponse) {
        deliverPasswordPolicyResponse(passwordPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverPasswordPolicyResponse(PasswordPolicyResponse passwordPolicyResponse) {
        callback.listener.onPasswordPolicyResponse(callback.context, passwordPolicyResponse);
    }
}
