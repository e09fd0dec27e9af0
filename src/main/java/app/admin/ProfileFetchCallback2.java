/*
 * Fetches one page of MDM profiles, optionally filtered by a search query. When the headers
 * arrive, it builds an ApiInterface from them and from Util.getBaseUrl, then assembles the paging
 * and query parameters. It subscribes a ProfileFetchObserver that delivers the page or error to
 * the listener on the main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ProfileResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

// fetch MDM profiles (paginated, with optional search query)
class ProfileFetchCallback2 implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final int page;
    final String query;
    final ProfileResponseListener listener;

    ProfileFetchCallback2(AdminRepository adminRepository, Context context, int page,
                          String query, ProfileResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.page = page;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        try {
            // A ZohoOneException from the base URL or client setup is passed to Util.reportError
            // and to the listener's onError, and no request is sent.
            String service = Util.getBaseUrl(context);
            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            String orgId = PreferenceStore.getString(context, "org_id");
            Map<String, String> params = Util.createEmptyMap();
            // For example, page 2 with query "wifi" gives {page=2, per_page=20, q=wifi}. The page
            // size is fixed at 20, so callers move through results only by changing page.
            params.put("page", "" + page);
            params.put("per_page", "20");
            // A null query leaves q out entirely, but an empty string is still sent as q.
            if (query != null) {
                params.put("q", query);
            }

            api.rx_fetchProfile(orgId, params)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new ProfileFetchObserver(this));

        } catch (ZohoOneException e) {
            Util.reportError(e);
            // A new observer is used just to reach the listener, so the caller sees a setup
            // failure through the same onError path as a network failure.
            new ProfileFetchObserver(this).onError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
