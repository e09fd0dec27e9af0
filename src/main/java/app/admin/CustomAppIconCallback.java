/*
 * Changes a custom app's icon by sending an icon name and color as a multipart form to the same
 * endpoint used for logo uploads. When the headers arrive, it builds an ApiInterface from them and
 * from Util.getBaseUrl, then builds the form. It subscribes a CustomAppIconObserver that passes
 * the response or error to the listener, with network work on the IO scheduler and delivery on the
 * main thread.
 */
package app.admin;

import android.content.Context;

import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.response.CustomAppResponseListener;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.Util;

import schedulers.IoSchedulers;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.HashMap;

import okhttp3.MultipartBody;

// change a custom app's icon (name + color) rather than its logo image
class CustomAppIconCallback implements HeaderCallback {
    final AdminRepository repository;
    final Context context;
    final String iconName;
    final int iconColor;
    final String appId;
    final CustomAppResponseListener listener;

    CustomAppIconCallback(AdminRepository adminRepository, Context context, String iconName,
                          int iconColor, String appId, CustomAppResponseListener listener) {
        repository = adminRepository;
        this.context = context;
        this.iconName = iconName;
        this.iconColor = iconColor;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void onHeadersReceived(HashMap map) {
        try {
            // A setup ZohoOneException goes to Util.reportError and is also passed on to the
            // listener through the observer.
            String service = Util.getBaseUrl(context);

            ApiInterface api = RetrofitClient.create(context)
                    .initWithHeaders(map)
                    .buildRetrofit(service)
                    .create(ApiInterface.class);

            String orgId = PreferenceStore.getString(context, "org_id");

            // Both parts are plain form fields, with no file part. The int color is sent as
            // decimal text: 255 becomes "255", and a negative int such as -1 becomes "-1".
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("appaccountlogo[custom_icon_name]", iconName)
                    .addFormDataPart("appaccountlogo[custom_icon_color]", "" + iconColor)
                    .build();

            api.rx_customAppEditLogo(orgId, appId, body)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new CustomAppIconObserver(this));

        } catch (ZohoOneException e) {
            Util.reportError(e);
            // A new observer is created only to reach the listener. No request was sent, so this
            // onError is the only callback the listener gets for this call.
            new CustomAppIconObserver(this).onError(e);
        }
    }

    @Override
    public void onError(String error) {
        Util.logMessage(error);
    }
}
