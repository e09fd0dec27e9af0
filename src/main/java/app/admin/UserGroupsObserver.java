/*
 * Passes the user-group response, or the stream's error, to the listener of the UserGroupsCallback
 * that created this observer, with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.UserGroupResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserGroupsObserver implements Observer<UserGroupResponse> {

    final UserGroupsCallback callback;

    UserGroupsObserver(UserGroupsCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so the request cannot be cancelled from this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserGroupResponse groupResponse) {
        deliverUserGroupResponse(groupResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverUserGroupResponse(UserGroupResponse groupResponse) {
        // The context comes from the callback, as stored when it was built.
        callback.listener.onUserGroupResponse(callback.context, groupResponse);
    }
}
