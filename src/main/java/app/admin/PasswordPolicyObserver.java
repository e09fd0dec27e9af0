/*
 * Serves two callback types with one observer. Each constructor sets exactly one of callback and
 * callback2 and leaves the other null, and onNext and onError pick the listener and context by
 * testing which one is set.
 */
package app.admin;

import com.zoho.welvevel.admin.models.PasswordPolicyResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PasswordPolicyObserver implements Observer<PasswordPolicyResponse> {

    final PasswordPolicyCallback callback;
    /**
     * Set only by the second constructor. It is null whenever callback is set, and the reverse
     * also holds.
     */
    final PasswordPolicyCallback2 callback2;

    PasswordPolicyObserver(PasswordPolicyCallback callback) {
        this.callback = callback;
        this.callback2 = null;
    }

    PasswordPolicyObserver(PasswordPolicyCallback2 callback) {
        this.callback = null;
        this.callback2 = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PasswordPolicyResponse passwordPolicyResponse) {
        // Tests callback2 for non-null, while onError tests callback for null. The two checks
        // agree only because exactly one field is ever set; a constructor that set both or neither
        // would break that.
        if (callback2 != null) {
            handlePasswordPolicy(passwordPolicyResponse);
            return;
        }
        deliverPasswordPolicyResponse(passwordPolicyResponse);
    }

    @Override
    public void onError(Throwable e) {
        // Errors of the policy-by-id fetch (PasswordPolicyCallback2) go to that callback's listener.
        if (callback == null) {
            callback2.listener.onError(e);
            return;
        }
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverPasswordPolicyResponse(PasswordPolicyResponse passwordPolicyResponse) {
        // Runs only when callback is the field that is set, so callback is not null here.
        callback.listener.onPasswordPolicyResponse(callback.context, passwordPolicyResponse);
    }

    public void handlePasswordPolicy(PasswordPolicyResponse response) {
        callback2.listener.onPasswordPolicyResponse(callback2.context, response);
    }
}
