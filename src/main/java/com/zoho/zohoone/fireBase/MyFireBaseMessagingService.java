/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is saved in
 * preferences under "fcm_token". Each incoming data message is parsed with Gson into a
 * ComputePaneZeroArea and shown as a high-priority notification that opens HomeActivity.
 * onMessageReceived passes the parsed object to showNotification. On Android 8.0 and later,
 * showNotification creates the channel before building the notification, because the builder
 * targets that same channel id.
 */
package com.zoho.zohoone.fireBase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import notification.ComputePaneZeroArea;

import java.util.ArrayList;

import app.util3.PreferenceStore;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Any exception while saving the token is caught and sent to AppticsHelper, so the token
        // callback does not throw.
        try {
            PreferenceStore.putString(this,
                    "fcm_token", s);
        } catch (Exception e) {
            AppticsHelper.recordException(e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The notification payload is the second value of the data map
        String data = new ArrayList<>(remoteMessage.getData().values()).get(1);
        showNotification(new Gson().fromJson(data, ComputePaneZeroArea.class));
    }

    public void showNotification(ComputePaneZeroArea notification) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26. Creating a channel whose id already exists
        // updates that channel's name and description instead of adding a second one, so this runs
        // on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.android_zo_notification_channel_id), getString(R.string.iam_z_app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(notification.getDescription());
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // This uses the same string resource as the channel id above, which is how the
        // notification reaches that channel on 8.0 and later. Below 8.0 the id is ignored, and the
        // priority and defaults set here take effect instead.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.android_zo_notification_channel_id));

        notificationBuilder.setContentTitle(notification.getTitle());
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.notification_ic);
        // CLEAR_TOP brings an existing HomeActivity forward and drops the activities above it. The
        // "callingClass" extra carries this service's simple class name as the launch source.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("callingClass", MyFireBaseMessagingService.class.getSimpleName());
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // A fixed id of 0 makes each new message replace the notification already shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
