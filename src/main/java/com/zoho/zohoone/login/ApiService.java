/*
 * Runs a chain of data syncs as a foreground service that reports its own results back to itself.
 * onStartCommand creates the notification channel, posts an ongoing notification and starts the
 * app sync with this service as listener. syncSuccess moves the chain forward. After the app sync
 * it either starts the account, domain, custom-field and current-user fetches or stops. After the
 * department app-account sync it either syncs departments or stops. Any other success, and
 * failures of the app or department syncs, end the service through stopSelf.
 */
package com.zoho.zohoone.login;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;

public class ApiService extends IntentService implements SyncListener {

    public static final String CHANNEL_ID = "ZohoOneSync";


    public ApiService() {
        super("ApiService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void createNotificationChanel() {

        // Notification channels exist only from API 26, so older versions skip this and the
        // builder's channel ID has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel is built on every start; creating a channel again with the same ID does
            // not add a second one.
            NotificationChannel noti = new NotificationChannel(CHANNEL_ID, "Zoho One service", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(noti);

        }


    }

    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChanel();
        Intent notificationIntent = new Intent(this, MainActivity.class);

        int notificationIcon=0;

        // When Util.isZohoOne returns false the directory icon is used; otherwise the default
        // notification icon is used.
        if(!Util.isZohoOne(this))
        notificationIcon=R.drawable.directory_notification_ic;
        else
            notificationIcon=R.drawable.notification_ic;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("Syncing Data......")
                        .setSmallIcon(notificationIcon)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setColor(ContextCompat.getColor(this, R.color.notification_bg_color))
                        .setContentIntent(pendingIntent)
                        .build();
        // The service is moved to the foreground with notification ID 1 before the sync starts, so
        // the notification stays up until stopSelf ends the chain.
        startForeground(1, notification);

        // The service is passed as both context and listener, so the app sync result comes back to
        // syncSuccess or syncFailure.
        ZohoOneSDK.getInstance().syncApps(this,this);


        // START_STICKY lets the system recreate the service after its process is killed, which
        // runs onStartCommand again and restarts the chain from the app sync.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void syncSuccess(Sync sync, String message) {

        switch (sync) {

            case APP:

                // The default is -1 when nothing is saved, so a missing login state falls to the
                // else branch and stops the service.
                int logged_in_as = SharedPreferenceHelper.getInt(ApiService.this, "logged_in_as", -1);

                // 5 and 6 are the Zoho One user login states
                if (logged_in_as == 5 || logged_in_as == 6) {

                    // Only the app-account sync gets this service as listener. The domain,
                    // custom-field and current-user calls get none, so their outcomes never reach
                    // this class.
                    ZohoOneSDK.getInstance().syncAppAccounts(this, this);
                    ZohoOneSDK.getInstance().syncDomains(this);
                    ZohoOneSDK.getInstance().fetchCustomFields(this, false);
                    ZohoOneSDK.getInstance().fetchCurrentUserAppAccount(this);

                } else {
                    stopSelf();
                }

                break;
            case DEPARTMENT_APP_ACCOUNT:
                // A missing "creator" account, or one with an empty department list, ends the
                // chain here.
                AppAccount creatorApp = ZohoOneDBHandler.getInstance(this).getAppAccount("creator");
                if (creatorApp == null || Util.isListEmpty(creatorApp.getDepartments())) {

                    stopSelf();
                    break;

                }
                // The department sync uses that account's zaaid. A success reported with any Sync
                // value other than APP or DEPARTMENT_APP_ACCOUNT lands in default and stops the
                // service.
                ZohoOneSDK.getInstance().syncDepartments(this, creatorApp.getZaaid(), this);
                break;
            default:
                stopSelf();
                break;
        }

    }

    @Override
    public void syncFailure(Sync sync, String message) {
        // Every failure is reported as a non-fatal, but only the app sync and the two department
        // syncs stop the service here.
        ZAnalyticsNonFatal.setNonFatalException(new Throwable(message));
        switch (sync) {


            case APP:
            case DEPARTMENT_APP_ACCOUNT:
            case DEPARTMENTS:
                stopSelf();
                break;

        }

    }

    /**
     * The four user-status callbacks do nothing in this service.
     */
    @Override
    public void isZohoOneUser() {

    }

    @Override
    public void isExpired() {

    }

    @Override
    public void isZohoUser() {

    }

    @Override
    public void isInactiveUser() {

    }


    /**
     * Returning null means the service cannot be bound and runs only when started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
