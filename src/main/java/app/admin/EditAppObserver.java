/*
 * Forwards the edit-application result, a CommonResponse, to the EditAppCallback's listener
 * through onEditAppDetailResponse with that callback's context, and forwards stream errors to
 * onError.
 */
package app.admin;

import com.zoho.welvevel.admin.models.CommonResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EditAppObserver implements Observer<CommonResponse> {
    final EditAppCallback callback;

    EditAppObserver(EditAppCallback editAppCallback) {
        callback = editAppCallback;
    }

    public void deliverResponse(CommonResponse commonResponse) {
        callback.listener.onEditAppDetailResponse(callback.context, commonResponse);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(CommonResponse obj) {
        deliverResponse(obj);
    }

    /**
     * The Disposable is dropped, so this observer cannot cancel the edit.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
