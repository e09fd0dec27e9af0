/*
 * Fetches the country list in English and hands it to CountriesRetrofitCallback, which stores it
 * through this object's AdminRepository. No listener is involved, so callers learn of the result
 * only through what the repository saves.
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

class CountriesCallback implements HeaderCallback {

        final Context context;
        final AdminRepository adminRepository;


        CountriesCallback(AdminRepository adminRepository, Context context) {
            this.adminRepository = adminRepository;
            this.context = context;
        }

        @Override
        public void onHeadersReceived(HashMap headers) throws ZohoOneException {

            // A fixed accounts host is used instead of Util.getBaseUrl, so this request does not
            // follow the configured base URL.
            String apiBaseUrl = "https://accounts.example";
            RetrofitClient retrofitClient = RetrofitClient.create(context);
            ApiInterface apiService =
                    retrofitClient.initWithHeaders(headers).buildRetrofit(apiBaseUrl).create(ApiInterface.class);
            // The query asks for countries in English: get=countries and language_code=en.
            Map<String, String> params = Util.createEmptyMap();
            params.put("language_code", "en");
            params.put("get", "countries");

            // enqueue returns at once; the response is handled on Retrofit's callback thread.
            apiService.getCountry(params).enqueue(new CountriesRetrofitCallback(this));
        }

        @Override
        public void onError(String errorMessage) {

        }
}
