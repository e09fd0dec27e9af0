/*
 * Handles the designations response for a DesignationsCallback that has a listener. It saves the
 * list to the repository and the whole response as JSON in preferences, then passes the raw
 * Retrofit response to the listener.
 */
package app.admin;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.models.response.DesignationResponse;
import com.zoho.welvevel.admin.utils.Util;

import app.util3.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DesignationsRetrofitCallback implements Callback {

    final DesignationsCallback callback;

    DesignationsRetrofitCallback(DesignationsCallback designationsCallback) {
        this.callback = designationsCallback;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The listener is non-null here, because DesignationsCallback only creates this object
        // when one was supplied.
        callback.listener.onErrorRecieved();
    }

    @Override
    public void onResponse(Call call, Response response) {
        DesignationResponse designationResponse = (DesignationResponse) response.body();
        // Only when Util.processDefaultResponse accepts the body is anything stored; the listener
        // gets the raw response either way.
        if (Util.processDefaultResponse(callback.context, "get", designationResponse)) {
            if (designationResponse.getDesignations() != null) {
                callback.adminRepository.saveDesignations(callback.context, designationResponse.getDesignations());
            }
            Gson gson = new Gson();
            String json = gson.toJson(designationResponse);
            // The whole response, not just the list, is serialised under the designations key.
            // Storing happens before the listener is told, so a listener that reads the stored
            // data sees the new values.
            PreferenceStore.putString(callback.context, "designations", json);
            callback.listener.onResponseRecieved(response);
        } else {
            callback.listener.onResponseRecieved(response);
        }
    }
}
