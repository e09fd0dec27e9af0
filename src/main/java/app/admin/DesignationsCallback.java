/*
 * Fetches the designations of the stored organisation using the headers passed to
 * onHeadersReceived. When a listener is present, DesignationsRetrofitCallback saves the result and
 * notifies it. Without a listener, the call is handed to a generic ApiCallback and nothing here
 * stores the result.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.response.DesignationResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import net.ApiCallback;
import net.RetrofitClient;
import retrofit2.Call;

class DesignationsCallback implements HeaderCallback {

    final Context context;
    final ResponseListener listener;
    final AdminRepository adminRepository;


    DesignationsCallback(AdminRepository adminRepository, Context context, ResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onHeadersReceived(HashMap headers) {
        try {
            String apiBaseUrl = Util.getBaseUrl(context);
            RetrofitClient retrofitClient = RetrofitClient.create(context);
            ApiInterface apiService =
                    retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");
            Call<DesignationResponse> call =
                    apiService.getDesignations(orgId);
            // Without a listener the response goes to the generic callback
            if (listener == null) {
                call.enqueue(new ApiCallback(context));
            } else {
                // DesignationsRetrofitCallback dereferences listener in both of its methods, so it
                // is only created on this branch, where listener is known to be non-null.
                call.enqueue(new DesignationsRetrofitCallback(this));
            }
        } catch (ZohoOneException e) {
            // The failure is logged through this class's own onError, and the listener, if given,
            // is told only that an error happened, not why.
            onError(e.toString());
            if (listener != null) {
                listener.onErrorRecieved();
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        Util.logMessage(errorMessage);
    }
}
