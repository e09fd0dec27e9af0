/*
 * Hands the security-policy details, with the callback's context, to the callback's listener on
 * the main thread. Stream errors are forwarded to the listener's onError, and subscription and
 * completion do nothing.
 */
package app.admin;

import com.zoho.welvevel.admin.models.SecurityPolicyInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SecurityPolicyInfoObserver implements Observer<SecurityPolicyInfoResponse> {
    final SecurityPolicyInfoCallback callback;

    SecurityPolicyInfoObserver(SecurityPolicyInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SecurityPolicyInfoResponse securityPolicyInfoResponse) {
        handleSecurityPolicyInfo(securityPolicyInfoResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }
    public void handleSecurityPolicyInfo(SecurityPolicyInfoResponse response) {
        // The listener method is onSecurityPolicyResponse, so implementers receive these details
        // under that name.
        callback.listener.onSecurityPolicyResponse(callback.context, response);
    }
}
