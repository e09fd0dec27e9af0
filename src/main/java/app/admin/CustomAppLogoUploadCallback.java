/*
 * Uploads a new logo image for a custom app. When the headers arrive, it builds an ApiInterface
 * and reads the image bytes from the Uri. It wraps the bytes, with a file name and the coords
 * JSON, in a multipart form and subscribes a CustomAppLogoUploadObserver, which passes the
 * response to the listener on the main thread. Failures before the request go straight to the
 * listener's onError: a null stream, an IOException or a setup exception.
 */
package app.admin;

import android.content.Context;
import android.net.Uri;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.CustomAppResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.AppUtils;
import app.util3.PreferenceStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

// upload/replace a custom app's logo image (reads bytes from a Uri)
class CustomAppLogoUploadCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final Uri logoUri;
    final JSONObject coords;
    final String appId;
    final CustomAppResponseListener listener;

    CustomAppLogoUploadCallback(AdminRepository adminRepository, Context context, Uri logoUri,
                                JSONObject coords, String appId, CustomAppResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.logoUri = logoUri;
        this.coords = coords;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        try {
            String service = Util.getBaseUrl(context);

            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            String orgId = PreferenceStore.getString(context, "org_id");
            AppUtils appUtils = AppUtils.INSTANCE;
            // The stream is opened and read here, on the thread that delivers the headers, not on
            // the IO scheduler used for the request.
            InputStream inputStream = appUtils.openInputStream2(logoUri, context);

            if (inputStream != null) {
                byte[] logoBytes;
                try {
                    logoBytes = appUtils.readBytes(inputStream);
                } finally {
                    inputStream.close();
                }
                // The part is always labelled image/jpeg, whatever format the Uri holds.
                RequestBody requestBody = RequestBody.create(
                        logoBytes,
                        MediaType.parse("image/jpeg"));

                String filename = appUtils.getFileName(context, logoUri);

                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("appaccountlogo[profile_photo]", filename, requestBody)
                        .addFormDataPart("appaccountlogo[coords]", coords.toString())
                        .build();

                api.rx_customAppEditLogo(orgId, appId, body)
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new CustomAppLogoUploadObserver(this));
            } else {
                // When no stream is returned, the listener gets a plain Throwable and no request
                // is sent.
                listener.onError(new Throwable("app logo update failed"));
            }

        } catch (ZohoOneException e) {
            // Unlike the icon variant, a setup error here is not passed to Util.reportError.
            listener.onError(e);
        } catch (IOException e) {
            listener.onError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
