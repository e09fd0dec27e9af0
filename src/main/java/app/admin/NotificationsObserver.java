/*
 * Forwards the notifications response, or the stream's error, to the listener held by
 * NotificationsCallback, together with the context that callback stored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.NotificationResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NotificationsObserver implements Observer<NotificationResponse> {

    final NotificationsCallback callback;

    NotificationsObserver(NotificationsCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is dropped, so the request cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(NotificationResponse notificationResponse) {
        deliverNotificationResponse(notificationResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverNotificationResponse(NotificationResponse notificationResponse) {
        // The context is the callback's stored one, not one looked up at delivery.
        callback.listener.onNotificationResponse(callback.context, notificationResponse);
    }
}
