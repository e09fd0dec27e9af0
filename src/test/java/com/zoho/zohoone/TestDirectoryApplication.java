package com.zoho.zohoone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

/**
 * The application as Robolectric starts it (it picks Test + the manifest's application class):
 * Robolectric starts no service on bindService, so the binder of Room's invalidation service (in
 * the manifest), which the file-sharing kit's database binds at the app's start, is handed to it,
 * as the device would once the service runs.
 */
public class TestDirectoryApplication extends DirectoryApplication {

    @Override
    public void onCreate() {
        ComponentName room = new ComponentName(this, MultiInstanceInvalidationService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(room,
                new MultiInstanceInvalidationService().onBind(new Intent().setComponent(room)));
        super.onCreate();
    }
}
