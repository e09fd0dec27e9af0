/*
 * Removes one member from a group once request headers are ready. onHeadersReceived builds an
 * ApiInterface from the headers and Util.getBaseUrl, sends the unassign call, and subscribes an
 * UnassignMemberObserver. That observer reads this callback's listener and context when the
 * response comes. The call runs on the IoSchedulers scheduler, and its result is observed on the
 * MainThreadSchedulers scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.UnAssignMemberResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;
import mainthread.MainThreadSchedulers;

import java.util.HashMap;

class UnassignMemberCallback implements HeaderCallback {

    final AdminRepository repository;
    final Context context;
    final String memberId;
    final String groupId;
    final UnAssignMemberResponseListener listener;

    UnassignMemberCallback(AdminRepository repository, Context context, String memberId, String groupId, UnAssignMemberResponseListener listener) {
        this.repository = repository;
        this.context = context;
        this.memberId = memberId;
        this.groupId = groupId;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap<String, String> headers) {
        try {
            String baseUrl = Util.getBaseUrl(context);
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");
            // The arguments go in the order org id, memberId, groupId. Swapping memberId and
            // groupId would still compile, because both are Strings.
            apiInterface.rx_unassignMember(orgId,memberId,groupId)
                    .subscribeOn(IoSchedulers.get())
                    .observeOn(MainThreadSchedulers.get())
                    .subscribe(new UnassignMemberObserver(this));
        } catch (ZohoOneException exception) {
            // A ZohoOneException stops here and does not reach the listener's onError.
            Util.reportError(exception);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A header failure is logged only; the listener does not hear of it.
        Util.logMessage(errorMessage);
    }

}
