package app.admin;

import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes the password policy result for the requested member to the listener, with the callback's
 * context, on the main thread.
 */
class PasswordPolicyObserver implements Observer<PasswordPolicyResponse> {
    final PasswordPolicyCallback2 callback;

    PasswordPolicyObserver(PasswordPolicyCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PasswordPolicyResponse passwordPolicyResponse) {
        handlePasswordPolicy(passwordPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    public void handlePasswordPolicy(PasswordPolicyResponse response) {
        callback.listener.onPasswordPolicyResponse(callback.context, response);
    }
}
