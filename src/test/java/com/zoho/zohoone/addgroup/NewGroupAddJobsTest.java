package com.zoho.zohoone.addgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static com.zoho.zohoone.settings.SignedInAdmin.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.launcher.QuickActionBottomSheetFragmentForMobile;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity;
import com.zoho.zohoone.views.MandatoryTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The create-group wizard from home's quick actions: type, name, members, and the new group's detail.
 * The screens hear the admin server's replies on the app's bus, which takes posts on the main thread
 * only: Retrofit delivers them there on a device, and in tests (host.ShadowRetrofitPlatform).
 */
@RunWith(RobolectricTestRunner.class)
public class NewGroupAddJobsTest {

    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    /** A paid org's admin signs in and home opens, its syncs ended. */
    private HomeActivity openHome() throws InterruptedException {
        Intent home = admin.signIn();
        assertTrue(IAMOAuth2SDK.h(admin.app).r());
        awaitSyncs();
        HomeActivity activity = admin.home(home);
        admin.drainStarted();
        return activity;
    }

    /** What the admin server holds now (read as another admin would). */
    private String serverGet(String path) {
        try {
            HttpURLConnection get = (HttpURLConnection) new URL(admin.server.getBaseUrl() + "api/v1/orgs/" + SignedInAdmin.ORG + "/" + path).openConnection();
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
        tap(sheet.getView().findViewById(R.id.qa_add_group));
        Intent add = admin.nextStarted(NewGroupAddActivity.class);
        NewGroupAddActivity wizard = Robolectric.buildActivity(NewGroupAddActivity.class, add).setup().get();

        // each step shows over the one before (kept for going back), and each button shows its word
        tap(awaitFrames(() -> wizard.findViewById(R.id.collaboration_group_layout)));
        awaitFrames(() -> wizard.<MandatoryTextView>findViewById(R.id.group_name)).setEditText("Design");
        tap(wizard.findViewById(R.id.next));
        tap(awaitFrames(() -> wizard.findViewById(R.id.add_member_layout)));
        Intent pick = admin.nextStarted(MemberAddActivity.class);
        // the picker lists the org's active users that the home sync cached; Bo is picked and added
        MemberAddActivity picker = Robolectric.buildActivity(MemberAddActivity.class, pick).setup().get();
        View bo = AppsSideJobs.row(picker.findViewById(R.id.user_list), 1);
        assertEquals("Bo Baker", ((TextView) bo.findViewById(R.id.user_name)).getText().toString());
        bo.performClick();
        tap(picker.findViewById(R.id.add_member));
        awaitFrames(picker::isFinishing);
        shadowOf(wizard).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        tap(wizard.findViewById(R.id.add_group));

        Intent detail = admin.nextStarted(GroupDetailActivity.class);
        String created = serverGet("groups");
        assertTrue(created.contains("\"group_name\":\"Design\""));
        assertTrue(serverGet("groups/" + detail.getStringExtra("zgid") + "/members").contains("90002"));
    }
}
