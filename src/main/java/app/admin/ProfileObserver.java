/*
 * Delivers a profile page on the main thread to the listener of a ProfileFetchCallback, together
 * with that callback's context. Errors from the request or from client setup go to the listener's
 * onError, while subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MDMProfileResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProfileObserver implements Observer {

    final ProfileFetchCallback callback;

    ProfileObserver(ProfileFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The cast assumes an MDMProfileResponse; another type would throw ClassCastException.
        handleMdmProfileResponse((MDMProfileResponse) resp);
    }

    public void handleMdmProfileResponse(MDMProfileResponse response) {
        callback.listener.onProfileResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
