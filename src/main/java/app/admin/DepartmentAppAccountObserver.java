/*
 * Handles the department app-account response by replacing the locally stored app accounts and
 * then notifying two optional receivers carried by the callback: a response listener and a sync
 * listener. Each is null-checked, so a caller may supply either, both or neither. Errors go to the
 * listener and to the sync failure helper under the DEPARTMENT_APP_ACCOUNT sync type.
 */
package app.admin;

import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.welvevel.admin.models.DepartmentAppAccountResponse;
import com.zoho.welvevel.admin.utils.Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DepartmentAppAccountObserver implements Observer<DepartmentAppAccountResponse> {
    final DepartmentAppAccountCallback callback;

    DepartmentAppAccountObserver(DepartmentAppAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DepartmentAppAccountResponse departmentAppAccountResponse) {
        handleDepartmentAppAccount(departmentAppAccountResponse);
    }

    @Override
    public void onError(Throwable e) {
        // Each receiver is checked separately, so an error reaches whichever of the two is
        // present.
        DepartmentAppAccountListener listener = callback.listener;
        if (listener != null)
            listener.onError(e);
        SyncListener syncListener = callback.syncListener;
        if (syncListener != null)
            Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void handleDepartmentAppAccount(DepartmentAppAccountResponse response) {
        // Stored accounts are cleared first, so the table matches this response. A null response
        // or an empty account list leaves it empty.
        ZohoOneDBHandler.getInstance(callback.context).deleteAllAppAccounts();
        if (response != null && !Util.isListEmpty(response.getAppAccounts()))
            ZohoOneDBHandler.getInstance(callback.context).insertAppAccounts(response.getAppAccounts());
        // The listener is called only after the database has been updated.
        DepartmentAppAccountListener listener = callback.listener;
        if (listener != null)
            listener.onDepartmentAppAccountResponse(callback.context, response);
        SyncListener syncListener = callback.syncListener;
        // Sync success is signalled last, after the database write and the listener call.
        if (syncListener != null)
            syncListener.syncSuccess(Sync.DEPARTMENT_APP_ACCOUNT, response.getMessage());
    }
}
