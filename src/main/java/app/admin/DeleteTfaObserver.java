/*
 * Passes the delete-TFA response, with the callback's context, to the callback's listener on the
 * main thread, and forwards stream errors to its onError. The remaining events are empty.
 */
package app.admin;

import com.zoho.welvevel.admin.models.DeleteTFAResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteTfaObserver implements Observer<DeleteTFAResponse> {
    final DeleteTfaCallback callback;

    DeleteTfaObserver(DeleteTfaCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DeleteTFAResponse deleteTFAResponse) {
        handleDeleteTfa(deleteTFAResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleDeleteTfa(DeleteTFAResponse response) {
        callback.listener.onDeleteTFAResponse(callback.context, response);
    }
}
