package com.zoho.zohoone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

/**
 * The application as Robolectric starts it (it picks Test + the manifest's application class):
 * Robolectric starts no service on bindService, so the binder of Room's invalidation service (in
 * the manifest), which the file-sharing kit's database binds at the app's start, is handed to it,
 * as the device would once the service runs. Each test starts as a new process would: the app's
 * event bus (a static) drops the screens that earlier tests left registered, which would otherwise
 * all hear every reply. The manifest's content providers are created before the app, as a device
 * creates them with the process (Robolectric creates one only when it is first resolved): the
 * Compose resources' context holder, which the admin Compose screens' strings and images read.
 */
public class TestDirectoryApplication extends DirectoryApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field bus = net.AppBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            bus.set(null, new com.squareup.otto.Bus());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        net.AppBus.setDebug(false);
        ComponentName room = new ComponentName(this, MultiInstanceInvalidationService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(room,
                new MultiInstanceInvalidationService().onBind(new Intent().setComponent(room)));
        getContentResolver().acquireContentProviderClient(getPackageName() + ".resources.AndroidContextProvider").close();
        super.onCreate();
    }
}
