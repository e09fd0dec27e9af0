package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import com.zoho.networking.Exception.ZohoOneException;
import net.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

// fetch timezones (uses the fixed accounts base URL)
class TimezoneFetchCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;

    TimezoneFetchCallback(AdminRepository adminRepository, Context context) {
        repository = adminRepository;
        this.context = context;
    }

    @Override
    public void onHeadersReceived(HashMap map) throws ZohoOneException {
        // Unlike the other admin calls, this targets a fixed accounts host, not Util.getBaseUrl; a
        // ZohoOneException from client setup propagates to the caller.
        ApiInterface api = RetrofitClient.create(context)
                .initWithHeaders(map)
                .buildRetrofit("https://accounts.provider.example/")
                .create(ApiInterface.class);

        // Requests the timezone list with language_code "en"; TimeZoneRetrofitCallback handles the
        // reply.
        Map<String, String> params = Util.createEmptyMap();
        params.put("language_code", "en");
        params.put("get", "timezones");

        api.getTimeZone(params).enqueue(new TimeZoneRetrofitCallback(this));
    }

    @Override
    public void onError(String error) {
        // no-op on error
    }
}
