/*
 * Relays the delete-notification outcome to the DeleteNotificationCallback's listener. A response
 * goes to onDeleteNotificationResponse with the callback's context, and any stream error goes to
 * onError unchanged.
 */
package app.admin;

import com.zoho.welvevel.admin.models.DeleteNotificationResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteNotificationObserver implements Observer<DeleteNotificationResponse> {
    final DeleteNotificationCallback callback;

    DeleteNotificationObserver(DeleteNotificationCallback deleteNotificationCallback) {
        callback = deleteNotificationCallback;
    }

    public void deliverResponse(DeleteNotificationResponse deleteNotificationResponse) {
        callback.listener.onDeleteNotificationResponse(callback.context, deleteNotificationResponse);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(DeleteNotificationResponse obj) {
        deliverResponse(obj);
    }

    /**
     * The Disposable is not kept, so the request cannot be cancelled through this observer.
     * Completion likewise triggers nothing.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
