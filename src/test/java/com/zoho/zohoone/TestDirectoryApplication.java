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
 * all hear every reply; Compose's main-thread dispatcher and snapshot manager drop what earlier
 * tests left queued, and the earlier managers' snapshot write observers go; the remote config has no session cache yet, search's dashboards no card's results. The manifest's content providers are created before the app, as a device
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
            // Compose's main-thread dispatcher and snapshot manager are statics as well: what an earlier test left queued
            // went with its main looper's messages, and their scheduled flags would stay set, so no later recomposition ran
            Object ui = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            for (String flag : new String[]{"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                java.lang.reflect.Field f = ui.getClass().getDeclaredField(flag);
                f.setAccessible(true);
                f.setBoolean(ui, false);
            }
            for (String queue : new String[]{"toRunTrampolined", "toRunOnFrame"}) {
                java.lang.reflect.Field f = ui.getClass().getDeclaredField(queue);
                f.setAccessible(true);
                ((java.util.Collection<?>) f.get(ui)).clear();
            }
            for (String flag : new String[]{"started", "sent"}) {
                java.lang.reflect.Field f = androidx.compose.ui.platform.GlobalSnapshotManager.class.getDeclaredField(flag);
                f.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicBoolean) f.get(null)).set(false);
            }
            // The earlier managers' write observers stayed registered: the first to hear a write took the shared sent flag
            // for its own consumer, whose run had gone with an earlier main looper, so a tap's writes were never applied.
            // The global snapshot keeps the observers it was taken with: one coming and going takes a new one, which has none
            java.lang.reflect.Field observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers");
            observers.setAccessible(true);
            observers.set(null, java.util.Collections.emptyList());
            androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> kotlin.Unit.INSTANCE).dispose();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        net.AppBus.setDebug(false);
        // The remote config's session cache lives as long as the process: a new one starts without it
        com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl.INSTANCE.setSessionCache(null);
        // So does search's per-card cache of results (by card id, which the next test's search server hands out again)
        com.zoho.searchsdk.activities.dashboard.CardsResultHolder.getInstance().clear();
        ComponentName room = new ComponentName(this, MultiInstanceInvalidationService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(room,
                new MultiInstanceInvalidationService().onBind(new Intent().setComponent(room)));
        getContentResolver().acquireContentProviderClient(getPackageName() + ".resources.AndroidContextProvider").close();
        super.onCreate();
    }
}
