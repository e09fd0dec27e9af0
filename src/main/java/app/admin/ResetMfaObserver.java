/*
 * Delivers an MFA reset result on the main thread to the listener of a ResetMfaCallback, together
 * with that callback's context. Request errors go to the listener's onError, and subscription and
 * completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.ResetPasswordResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ResetMfaObserver implements Observer {

    final ResetMfaCallback callback;

    ResetMfaObserver(ResetMfaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The reset-MFA call answers with a ResetPasswordResponse, which is the type expected
        // here; another type would throw ClassCastException.
        handleResetPasswordResponse((ResetPasswordResponse) resp);
    }


    public void handleResetPasswordResponse(ResetPasswordResponse response) {
        callback.listener.onResetPasswordResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
