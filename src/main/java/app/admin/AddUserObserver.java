/*
 * Forwards the add-user response, together with the originating callback's context, to that
 * callback's listener on the main thread. Stream errors go to the listener's onError, and the
 * remaining stream events are empty.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AddUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddUserObserver implements Observer<AddUserResponse> {
    final AddUserCallback callback;

    AddUserObserver(AddUserCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AddUserResponse addUserResponse) {
        handleAddUser(addUserResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleAddUser(AddUserResponse response) {
        callback.listener.onAddUserResponse(callback.context, response);
    }
}
