/*
 * Asks the server to convert one user's license within the stored organisation, and delivers the
 * result to a ConvertUserResponseListener. The delivery goes through ConvertUserObserver on the
 * main thread. The Retrofit service is built from the headers passed to onHeadersReceived, and the
 * request itself runs on the IO scheduler.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.ConvertUserResponseListener;
import com.zoho.welvevel.admin.models.response.ConvertUserResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;

import app.util3.PreferenceStore;
import com.zoho.networking.Exception.ZohoOneException;
import io.reactivex.Observable;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import mainthread.MainThreadSchedulers;

class ConvertUserCallback implements HeaderCallback {

    final Context context;
    final String userId;
    final ConvertUserResponseListener listener;
    final AdminRepository adminRepository;


    ConvertUserCallback(AdminRepository adminRepository, Context context, String userId, ConvertUserResponseListener listener) {
        this.adminRepository = adminRepository;
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }


    /**
     * The checked exception from building the client is declared rather than caught, so the caller
     * that supplies the headers has to handle it. When it is thrown, no request is made and the
     * listener is not called.
     */
    @Override
    public void onHeadersReceived(HashMap headers) throws ZohoOneException {

        String apiBaseUrl = Util.getBaseUrl(context);
        RetrofitClient retrofitClient = RetrofitClient.create(context);
        ApiInterface apiService =
                retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
        String orgId = PreferenceStore.getString(context, "org_id");
        Observable<ConvertUserResponse> call =
                apiService.rx_convertToZohoOneLicense(orgId, userId);
        call.subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ConvertUserObserver(this));

    }

    @Override
    public void onError(String errorMessage) {

    }
}
