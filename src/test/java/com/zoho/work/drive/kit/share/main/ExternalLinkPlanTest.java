package com.zoho.work.drive.kit.share.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.work.drive.kit.KitStart;
import com.zoho.work.drive.kit.share.R;
import com.zoho.work.drive.kit.share.ShareActivity;
import com.zoho.work.drive.kit.share.ShareModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adminserver.AdminServer;
import driveserver.DriveServer;
import host.Servers;

/**
 * Trying to create an external link on manage access (opened by the host through
 * ShareModule.openShare once the app has started the kit): the organization is on the unpaid
 * plan, whose licence allows no external links, so the screen drops the option and opens no link
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinkPlanTest {

    private final DriveServer server = new DriveServer();
    private AdminServer admin;

    @Before
    public void setUp() throws Exception {
        String serverUrl = server.start(0);
        server.addFolder("folder1", "Reports", "root");
        server.addFile("file1", "plan.docx", "folder1");
        Application application = RuntimeEnvironment.getApplication();
        // A device on a network with internet access.
        Servers.online(application);
        // The app starts the kit for the signed-in admin, whose data centre has the file server here.
        admin = KitStart.signIn(application, serverUrl);
    }

    @After
    public void tearDown() {
        server.stop();
        admin.stop();
    }

    @Test
    public void createLinkRefusedOnUnpaidPlan() throws Exception {
        // The kit's start stores the organization's licence, which the screen reads.
        KitStart.loadUser();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup().get();
        // The screen has read the file's sharing settings and its loads have ended.
        ShareViewModel model = new ViewModelProvider(activity).get(ShareViewModel.class);
        KitStart.await(() -> model.getUiState().getValue().getExternalShareAllowed() && !model.getUiState().getValue().isLoading() ? true : null);
        View create = activity.findViewById(R.id.btn_create_share_link);
        assertEquals(View.VISIBLE, create.getVisibility());

        create.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, create.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShareFragment);
    }
}
