/*
 * Forwards the unassign response, or the stream's error, to the listener held by
 * UnassignMemberCallback, together with that callback's context.
 */
package app.admin;

import com.zoho.welvevel.admin.models.UnassignMemberResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UnassignMemberObserver implements Observer<UnassignMemberResponse> {
    final UnassignMemberCallback callback;

    UnassignMemberObserver(UnassignMemberCallback callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is dropped, so this observer offers no way to cancel the call.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UnassignMemberResponse unassignMemberResponse) {
        deliverUnassignMemberResponse(unassignMemberResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void deliverUnassignMemberResponse(UnassignMemberResponse unassignMemberResponse) {
        // The context passed on is the callback's stored one.
        callback.listener.onUnAssignMemberResponse(callback.context, unassignMemberResponse);
    }
}
