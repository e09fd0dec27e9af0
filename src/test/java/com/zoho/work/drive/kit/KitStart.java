package com.zoho.work.drive.kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.work.drive.kit.common.WorkDriveUser;
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper;
import com.zoho.zohoone.R;
import com.zoho.zohoone.login.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The kit as the program starts it, for the kit's tests: the app starts as a new process does
 * (DirectoryApplication, whose search module, set up once a process, starts the kit) and the admin
 * signs in on the sign-in screen as StartTest does; the admin's data centre has its file server at
 * the given URL. Returns the admin server replacement that the sign-in's org sync reads.
 */
public final class KitStart {

    public static AdminServer signIn(Application app, String fileServerUrl) throws IOException {
        shadowOf(app.getSystemService(RestrictionsManager.class)).setApplicationRestrictions(new Bundle());
        AdminServer admin = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, admin.getBaseUrl());
        IAMOAuth2SDK.setDataCentreServer(app, "workdrive.zoho.com", fileServerUrl);
        ZohoOneSearchSDK.setSdkInitialized(false);
        app.onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The kit keeps one server connector per process: one of an earlier test's server goes.
        WorkDriveApiHelper.INSTANCE.removeTeamDriveAPIConnector();
        return admin;
    }

    /** The host loads the signed-in user's organization into the kit before it opens a screen. */
    public static Object loadUser() throws InterruptedException {
        AtomicReference<Object> status = new AtomicReference<>();
        new Thread(() -> {
            try {
                status.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> WorkDriveUser.INSTANCE.loadUserDetails(null, null, c)));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        return await(status::get);
    }

    /** Runs the main looper, its clock going on, until the value shows (servers answer on their own threads). */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
