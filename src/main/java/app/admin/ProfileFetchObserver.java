/*
 * Delivers a fetched profile page from the Rx stream to the ProfileFetchCallback2 listener with
 * its context. Errors from the stream, or from the callback's setup failure, go to onError.
 */
package app.admin;

import com.zoho.welvevel.admin.models.response.MDMProfileResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ProfileFetchObserver implements Observer<MDMProfileResponse> {
    final ProfileFetchCallback2 callback;

    ProfileFetchObserver(ProfileFetchCallback2 profileFetchCallback2) {
        callback = profileFetchCallback2;
    }

    public void deliverResponse(MDMProfileResponse profileResponse) {
        callback.listener.onProfileResponse(callback.context, profileResponse);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable exception) {
        callback.listener.onError(exception);
    }

    @Override
    public void onNext(MDMProfileResponse obj) {
        deliverResponse(obj);
    }

    /**
     * No Disposable is kept, so a page fetch in flight cannot be cancelled here.
     */
    @Override
    public void onSubscribe(Disposable disposable) {}
}
