package com.zoho.work.drive.kit.share.attachfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.CheckBox;

import com.zoho.work.drive.kit.KitStart;
import com.zoho.work.drive.kit.core.data.model.FileModel;
import com.zoho.work.drive.kit.share.R;
import com.zoho.work.drive.kit.share.ShareModule;
import com.zoho.work.drive.kit.share.model.FileShareResult;
import com.zoho.workdrive.webservice.FileStatus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import adminserver.AdminServer;
import driveserver.DriveServer;
import host.Servers;

/**
 * Attaching a file picked from a team folder, as a host opens the attach screen
 * (ShareModule.openLinkSettings): the team-members option is chosen for it, Done shares the file
 * with the team on the file server replacement, and the host's mediator gets the shared file.
 */
@RunWith(RobolectricTestRunner.class)
public class AttachFilesTest {

    private final DriveServer server = new DriveServer();
    private String serverUrl;
    private AdminServer admin;

    @Before
    public void setUp() throws Exception {
        serverUrl = server.start(0);
        server.addFolder("folder1", "Reports", "root");
        server.addFile("file1", "plan.docx", "folder1");
        Application application = RuntimeEnvironment.getApplication();
        // A device on a network with internet access.
        Servers.online(application);
        // The app starts the kit for the signed-in admin, whose data centre has the file server here.
        admin = KitStart.signIn(application, serverUrl);
        // The host loads the signed-in user's organization (a team) into the kit first.
        KitStart.loadUser();
    }

    @After
    public void tearDown() {
        server.stop();
        admin.stop();
    }

    @Test
    public void attachFileFromTeamFolder() throws Exception {
        FileModel file = new FileModel("file1", "plan.docx", "docx", "file", "Admin", "Admin", 0L,
                serverUrl + "/file/file1", "", "", "org1", "", "folder1", false, false, true, true, false,
                true, true, 0L, FileStatus.Active, null, "");
        AtomicReference<List<FileShareResult>> shared = new AtomicReference<>();
        // The host reads the results in the callback (the screen clears its list afterwards).
        AttachFilesMediator mediator = (files, emails) -> shared.set(new ArrayList<>(files));
        AttachFilesActivity activity = Robolectric.buildActivity(AttachFilesActivity.class,
                ShareModule.INSTANCE.openLinkSettings(List.of(file), new ArrayList<>(List.of("ann@example.com")),
                        true, false, mediator)).setup().get();

        // A file of a team folder is attached for the team's members unless another option is chosen.
        assertTrue(((CheckBox) activity.findViewById(R.id.member_of_team_check_box)).isChecked());
        activity.findViewById(R.id.toolbar_done_button).performClick();
        List<FileShareResult> results = await(shared::get);
        assertEquals("file1", results.get(0).getFiles().getResourceId());
        assertEquals(null, results.get(0).getErrorMessage());
        JSONObject permission = server.permissions().values().iterator().next();
        assertEquals("file1", permission.getString("resource_id"));
        assertEquals("teammembers", permission.getString("shared_type"));
    }

    /**
     * The console's example (kit attach wd-101 wd-102) does the host's part: the attach screen opens for the two files,
     * the team's members are chosen, and Done hands the files' links to the example's mediator, which prints them.
     */
    @Test
    public void theExampleHandsTheScreenItsFilesAndPrintsTheResult() throws Exception {
        server.addFile("wd-101", "Budget 2025.xlsx", "folder1");
        server.addFile("wd-102", "Onboarding guide.docx", "folder1");
        Application application = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            Servers.attach(application, List.of("wd-101", "wd-102"));
            Intent open = await(() -> {
                Intent started = shadowOf(application).getNextStartedActivity();
                return started != null && AttachFilesActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            });
            AttachFilesActivity activity = Robolectric.buildActivity(AttachFilesActivity.class, open).setup().get();
            assertEquals("2 files selected", ((TextView) activity.findViewById(R.id.selection_count_txt)).getText().toString());
            activity.findViewById(R.id.member_of_team_check_box).performClick();
            activity.findViewById(R.id.toolbar_done_button).performClick();
            await(() -> printed.toString().contains("attached: Onboarding guide.docx") ? Boolean.TRUE : null);
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString(), printed.toString().contains("attached: Budget 2025.xlsx (ANYONE_IN_TEAM)"));
        assertEquals(2, server.permissions().values().stream().filter(p -> "teammembers".equals(p.optString("shared_type"))).count());
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
