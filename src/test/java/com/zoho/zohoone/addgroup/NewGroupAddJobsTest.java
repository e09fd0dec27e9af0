package com.zoho.zohoone.addgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.launcher.QuickActionBottomSheetFragmentForMobile;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity;
import com.zoho.zohoone.views.MandatoryTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import host.AndroidKeyStoreProvider;

/**
 * The create-group wizard from home's quick actions: type, name, members, and the new group's detail.
 * The screens hear the admin server's replies on the app's bus, which takes posts on the main thread
 * only: Retrofit delivers them there on a device, and in tests (host.ShadowRetrofitPlatform).
 */
@RunWith(RobolectricTestRunner.class)
public class NewGroupAddJobsTest {

    private static final String ORG = "70001";

    private AdminServer server;
    private Application app;

    @BeforeClass
    public static void deviceKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(new Bundle());
        server = AdminServer.start(0);
        AdminRepository.getInstance().setBaseUrl(app, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        AdminServer.setSubscription(ORG, true, false);
        server.stop();
    }

    private <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("not reached");
    }

    private Intent nextStarted() throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
    }

    /** A paid org's admin signs in and home opens, its syncs ended. */
    private HomeActivity openHome() throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(IAMOAuth2SDK.h(app).r());
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        awaitSyncs();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        awaitSyncs();
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** What the admin server holds now (read as another admin would). */
    private String serverGet(String path) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/" + path).openConnection();
            get.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
            try (InputStream in = get.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewGroupIsCreatedWithItsMemberAndItsDetailOpens() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.add_quick_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag(QuickActionBottomSheetFragmentForMobile.class.getSimpleName());
        sheet.getView().findViewById(R.id.qa_add_group).performClick();
        Intent add = nextStarted();
        assertEquals(NewGroupAddActivity.class.getName(), add.getComponent().getClassName());
        NewGroupAddActivity wizard = Robolectric.buildActivity(NewGroupAddActivity.class, add).setup().get();

        wizard.findViewById(R.id.rb_collaborative_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> wizard.<MandatoryTextView>findViewById(R.id.group_name)).setEditText("Design");
        wizard.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> wizard.<android.view.View>findViewById(R.id.iv_add_members)).performClick();
        Intent pick = nextStarted();
        assertEquals(MemberAddActivity.class.getName(), pick.getComponent().getClassName());
        // the picker hands back the chosen users as it does for the wizard
        User bo = new Gson().fromJson(com.google.gson.JsonParser.parseString(serverGet("users/90002")).getAsJsonObject().get("users"), User.class);
        shadowOf(wizard).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putExtra("selectedMembers", new Gson().toJson(List.of(bo))).putExtra("group_member_type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        wizard.findViewById(R.id.add_group).performClick();

        Intent detail = nextStarted();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        String created = serverGet("groups");
        assertTrue(created.contains("\"group_name\":\"Design\""));
        assertTrue(serverGet("groups/" + detail.getStringExtra("zgid") + "/members").contains("90002"));
    }
}
