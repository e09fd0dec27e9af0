/*
 * Delivers an apps result on the main thread to the listener of a MyAppsCallback, together with
 * that callback's context. Errors go to the listener's onError, and subscription and completion
 * are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MyAppsResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyAppsObserver implements Observer {

    final MyAppsCallback callback;

    MyAppsObserver(MyAppsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The raw Observer hands over an Object, so the cast assumes a MyAppsResponse.
        handleMyAppsResponse((MyAppsResponse) resp);
    }

    public void handleMyAppsResponse(MyAppsResponse response) {
        callback.listener.onMyAppsResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
