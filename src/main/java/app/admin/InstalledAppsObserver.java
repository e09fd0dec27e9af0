/*
 * Delivers the installed-apps response, or the stream's error, to the listener of the
 * InstalledAppsCallback that created this observer, along with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.InstalledAppResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class InstalledAppsObserver implements Observer<InstalledAppResponse> {
    final InstalledAppsCallback callback;

    InstalledAppsObserver(InstalledAppsCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so this observer gives no way to cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(InstalledAppResponse installedAppResponse) {
        deliverInstalledAppsResponse(installedAppResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverInstalledAppsResponse(InstalledAppResponse installedAppResponse) {
        // The context passed on is the one stored in the callback.
        callback.listener.onInstalledAppsResponse(callback.context, installedAppResponse);
    }
}
