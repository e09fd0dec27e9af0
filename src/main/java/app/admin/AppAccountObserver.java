/*
 * Sends the app-account response, with the callback's context, to the callback's listener on the
 * main thread, and routes stream errors to that listener's onError. Subscription and completion
 * events are ignored.
 */
package app.admin;

import com.zoho.welvevel.admin.models.AppAccountResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AppAccountObserver implements Observer<AppAccountResponse> {
    final AppAccountCallback callback;

    AppAccountObserver(AppAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AppAccountResponse appAccountsResponse) {
        handleAppAccount(appAccountsResponse);
    }

    @Override
    public void onError(Throwable e) {
        callback.listener.onError(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleAppAccount(AppAccountResponse response) {
        callback.listener.onAppAccountResponse(callback.context, response);
    }
}
