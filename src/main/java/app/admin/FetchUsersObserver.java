/*
 * Passes the users response, or the stream's error, to the listener of the FetchUsersCallback that
 * created this observer, with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.UsersResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FetchUsersObserver implements Observer<UsersResponse> {
    final FetchUsersCallback callback;

    FetchUsersObserver(FetchUsersCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is dropped, so this observer cannot cancel the fetch.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UsersResponse usersResponse) {
        deliverUsersResponse(usersResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverUsersResponse(UsersResponse usersResponse) {
        // The context comes from the callback, as captured when it was built.
        callback.listener.onUsersResponse(callback.context, usersResponse);
    }
}
