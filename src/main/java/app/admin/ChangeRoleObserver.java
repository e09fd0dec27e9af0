/*
 * Delivers a role-change result on the main thread to the listener held by a ChangeRoleCallback,
 * together with that callback's context. Errors, including those built from client setup failures,
 * go to the listener's onError, and subscription and completion are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AssignModeratorResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChangeRoleObserver implements Observer {

    final ChangeRoleCallback callback;

    ChangeRoleObserver(ChangeRoleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object resp) {
        // The raw Observer type hands over an Object, so the cast assumes an
        // AssignModeratorResponse.
        handleAssignModeratorResponse((AssignModeratorResponse) resp);
    }


    public void handleAssignModeratorResponse(AssignModeratorResponse response) {

        callback.listener.onAssignModeratorResponse(callback.context, response);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);

    }

    @Override
    public void onComplete() {

    }
}
