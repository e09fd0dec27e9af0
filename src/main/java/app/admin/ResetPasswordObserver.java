/*
 * Delivers the password-reset response, or the stream's error, to the listener of the
 * ResetPasswordCallback that created this observer, along with that callback's stored context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.ResetPasswordResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ResetPasswordObserver implements Observer<ResetPasswordResponse> {

    final ResetPasswordCallback callback;

    ResetPasswordObserver(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not stored, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResetPasswordResponse resetPasswordResponse) {
        deliverResetPasswordResponse(resetPasswordResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverResetPasswordResponse(ResetPasswordResponse resetPasswordResponse) {
        // The context given to the listener was captured by the callback when it was built.
        callback.listener.onResetPasswordResponse(callback.context, resetPasswordResponse);
    }
}
