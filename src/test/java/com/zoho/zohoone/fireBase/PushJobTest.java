/*
 * Finds the app's messaging service the way the platform would for a messaging event, builds it
 * under Robolectric and delivers a data-only message to it. It then reads the notification
 * manager's shadow. Exactly one notification must be posted, titled from the JSON in the message's
 * notification entry, and its content intent must start the home activity.
 */
package com.zoho.zohoone.fireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A push data message, delivered to the messaging service the manifest registers, shows a notification that opens home. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Test
    public void aDataMessageShowsANotificationThatOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The query is limited to the app's own package, so exactly one service in the merged
        // manifest may answer the action. A second registration would make the choice ambiguous
        // and fails the size check.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        // The class name comes from the manifest entry, so the test follows whatever service is
        // registered. asSubclass throws ClassCastException if that class is not a Service.
        Class<? extends Service> cls = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        // create() runs the service's onCreate. The cast requires the registered service to extend
        // FirebaseMessagingService.
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(cls).create().get();

        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", "approval");
        data.put("notification", "{\"title\":\"Access requested\",\"description\":\"Bo Baker asks for CRM\"}");
        // The message carries only a data map, with no notification payload, so the title must
        // come from the JSON string in the notification entry.
        FirebaseMessaging.deliver(service, new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every posted notification, so the count of 1 also rules out a duplicate
        // post for the one message.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Access requested", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent gives the intent the PendingIntent wraps. isActivity checks that the
        // PendingIntent was made to start an activity, not a broadcast or service.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(shadowOf(notification.contentIntent).isActivity());
    }
}
