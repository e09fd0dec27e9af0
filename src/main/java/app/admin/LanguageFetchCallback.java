/*
 * Fetches the language list in English from a fixed accounts host, and hands the reply to
 * LanguageRetrofitCallback. That callback stores it through this object's AdminRepository and
 * context; no listener is told.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import java.util.HashMap;
import java.util.Map;

import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;

class LanguageFetchCallback implements HeaderCallback {

    final Context context;
    final AdminRepository adminRepository;


    LanguageFetchCallback(AdminRepository adminRepository, Context context) {
        this.adminRepository = adminRepository;
        this.context = context;
    }


    @Override
    public void onHeadersReceived(HashMap headers) throws ZohoOneException {

        // Like the countries request, this ignores Util.getBaseUrl and always calls the fixed
        // accounts host.
        String apiBaseUrl = "https://accounts.example";
        RetrofitClient retrofitClient = RetrofitClient.create(context);
        ApiInterface apiService =
                retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
        // The query is get=languages and language_code=en, so names come back in English.
        Map<String, String> params = Util.createEmptyMap();
        params.put("language_code", "en");
        params.put("get", "languages");

        // The call is asynchronous, and a failure to build the client is thrown to the caller
        // before this point.
        apiService.getLanguage(params).enqueue(new LanguageRetrofitCallback(this));

    }

    @Override
    public void onError(String errorMessage) {

    }
}
