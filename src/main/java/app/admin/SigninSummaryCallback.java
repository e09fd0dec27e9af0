/*
 * Requests a sign-in summary report for the filterFrom to filterTo window once auth headers
 * arrive. It puts both values into the request parameters, builds an ApiInterface from the headers
 * and Util.getBaseUrl, and enqueues a plain Retrofit Call rather than an Rx stream. The
 * useDefaultCallback flag chooses who handles the reply: the shared ApiCallback, or
 * SigninSummaryRetrofitCallback, which calls the listener.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.models.response.SignInSummaryListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import com.zoho.networking.Exception.ZohoOneException;
import net.ApiCallback;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

// sign-in summary report within a date range
class SigninSummaryCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String filterFrom;
    final String filterTo;
    final boolean useDefaultCallback;
    final SignInSummaryListener listener;

    SigninSummaryCallback(AdminRepository adminRepository, Context context, String filterFrom,
                          String filterTo, boolean useDefaultCallback, SignInSummaryListener listener) {
        repository = adminRepository;
        this.context = context;
        this.filterFrom = filterFrom;
        this.filterTo = filterTo;
        this.useDefaultCallback = useDefaultCallback;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        // A setup ZohoOneException is only reported, and neither callback runs.
        try {
            String service = Util.getBaseUrl(context);

            Map<String, String> params = Util.createEmptyMap();
            // Both values are passed through as given; this class does no parsing or checking of
            // them.
            params.put("filter_from", filterFrom);
            params.put("filter_to", filterTo);

            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            Call call = api.getSigninSummary(
                    PreferenceStore.getString(context, "org_id"),
                    params);

            // When useDefaultCallback is true, ApiCallback is given only the context and not this
            // listener, so the listener's methods are not called from this path.
            if (useDefaultCallback) {
                call.enqueue(new ApiCallback(context));
            } else {
                call.enqueue(new SigninSummaryRetrofitCallback(this));
            }

        } catch (ZohoOneException e) {
            Util.reportError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
