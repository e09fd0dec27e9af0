package com.zoho.work.drive.kit.share.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector;
import com.zoho.teamdrive.sdk.client.ZTeamDriveRestClient;
import com.zoho.teamdrive.sdk.model.Files;
import com.zoho.teamdrive.sdk.response.APIResponse;
import com.zoho.work.drive.kit.KitStart;
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper;
import com.zoho.work.drive.kit.core.initialization.Success;
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel;
import com.zoho.work.drive.kit.share.R;
import com.zoho.work.drive.kit.share.ShareActivity;
import com.zoho.work.drive.kit.share.ShareModule;
import com.zoho.work.drive.kit.share.ShareRoleBottomSheet;
import com.zoho.workdrive.webservice.constants.FileRoles;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.network.AuthCredentials2;
import driveserver.DriveServer;
import host.Servers;

/**
 * Manage access of a shared file, opened as the host opens it (ShareModule.openShare) once the app
 * has started the kit for the signed-in admin and the kit has loaded the user's organization: the members row leads to the member list, where one member's
 * role is changed and another member is removed, against the file server replacement. The kit's
 * server connector, and a client of the same server SDK set up with an OAuth token, read the
 * signed-in user, a file and a group from that server.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAccessTest {

    private final DriveServer server = new DriveServer();
    private AdminServer admin;
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        serverUrl = server.start(0);
        server.addFolder("folder1", "Reports", "root");
        server.addFile("file1", "plan.docx", "folder1");
        server.addMember("ann@example.com", "Ann");
        server.addMember("bob@example.com", "Bob");
        server.share("file1", "ann@example.com", FileRoles.VIEW.getRoleId());
        server.share("file1", "bob@example.com", FileRoles.VIEW.getRoleId());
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
    public void changeAndRemoveMembers() throws Exception {
        // The host loads the signed-in user's organization into the kit before opening a screen.
        assertEquals(Success.INSTANCE, KitStart.loadUser());

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The main screen sums the personal shares up in its members row (type 4), which opens the list
        // once the screen's loads have ended; the toolbar names the file the kit fetched and stored.
        View members = await(() -> root.findViewById(R.id.lottie_loader_view).getVisibility() == View.GONE ? rowOf(root, 4) : null);
        assertEquals("plan.docx", ((TextView) root.findViewById(R.id.toolbar_file_names)).getText().toString());
        members.performClick();
        View ann = await(() -> memberRow(root, "Ann"));
        assertNotNull(memberRow(root, "Bob"));

        ann.findViewById(R.id.member_role_spinner_txt).performClick();
        ShareRoleBottomSheet sheet = await(() -> sheet(activity, null));
        sheet.getSelect().invoke(option(sheet, "itemModels", FileRoles.EDIT));
        await(() -> server.permissions().values().stream().filter(p ->
                p.optString("email_id").equals("ann@example.com") && p.optInt("role_id") == FileRoles.EDIT.getRoleId())
                .findFirst().orElse(null));
        sheet.dismiss();

        memberRow(root, "Bob").findViewById(R.id.member_role_spinner_txt).performClick();
        ShareRoleBottomSheet removeSheet = await(() -> sheet(activity, sheet));
        removeSheet.getSelect().invoke(option(removeSheet, "removeModel", null));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null)
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> memberRow(root, "Bob") == null ? true : null);
        List<String> left = new ArrayList<>();
        for (JSONObject p : server.permissions().values()) left.add(p.optString("email_id"));
        assertEquals(List.of("ann@example.com"), left);
        assertNotNull(memberRow(root, "Ann"));
    }

    @Test
    public void membersReadWhoSharedThem() throws Exception {
        KitStart.loadUser();
        View root = Robolectric.buildActivity(ShareActivity.class, ShareModule.INSTANCE.openShare("file1", null)).setup().get()
                .getWindow().getDecorView();
        await(() -> root.findViewById(R.id.lottie_loader_view).getVisibility() == View.GONE ? rowOf(root, 4) : null).performClick();
        // Each member shared by the signed-in user, who shared the file.
        TextView desc = await(() -> memberRow(root, "Bob")).findViewById(R.id.txt_desc);
        assertEquals("Shared by Admin", desc.getText().toString());

        // The bar's up button, as the screen shows it, leads back to the share screen and its file.
        ArrayList<View> up = new ArrayList<>();
        root.findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.removeIf(v -> !v.isShown() || v.getWidth() == 0);
        assertEquals(1, up.size());
        up.get(0).performClick();
        TextView name = await(() -> memberRow(root, "Bob") == null ? (TextView) root.findViewById(R.id.toolbar_file_names) : null);
        assertTrue(name.isShown());
        assertEquals("plan.docx", name.getText().toString());
    }

    @Test
    public void groupLoadsById() throws Exception {
        // A group of the organization, read by its id through the kit's server connector.
        server.addGroup("g1", "Editors");
        ZTeamDriveAPIConnector connector = connector();
        assertEquals("Editors", connector.getGroupsStore("g1").getData().getName());
    }

    @Test
    public void connectorFindsByType() throws Exception {
        // The kit's server connector reads a file by its type and id.
        ZTeamDriveAPIConnector connector = connector();
        assertEquals("plan.docx", connector.<Files>find("files", "file1").getName());
    }

    @Test
    public void connectorReadsSignedInUser() throws Exception {
        // The kit's server connector reads the signed-in user, as a user and as a store of it.
        ZTeamDriveAPIConnector connector = connector();
        assertEquals("Admin", connector.getUser().getDisplayName());
        assertEquals("Admin", connector.getStore().getData().getDisplayName());
    }

    @Test
    public void restClientSendsOAuthToken() throws Exception {
        // A client of the server's SDK set up with an OAuth token, reading the signed-in user.
        assertEquals("Admin", restClient().getUserStore("me").getData().getDisplayName());
    }

    @Test
    public void restClientFindsByType() throws Exception {
        // A client of the server's SDK set up with an OAuth token reads a file by its type and id.
        APIResponse<Files> file = restClient().find("files", "file1");
        assertEquals("plan.docx", file.response.getName());
    }

    @Test
    public void restClientReadsSignedInUser() throws Exception {
        // A client of the server's SDK set up with an OAuth token reads the signed-in user as a store.
        assertEquals("Admin", restClient().getStore().getData().getDisplayName());
    }

    @Test
    public void roleSheetClosesWhenTurned() throws Exception {
        KitStart.loadUser();
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup();
        View root = controller.get().getWindow().getDecorView();
        await(() -> root.findViewById(R.id.lottie_loader_view).getVisibility() == View.GONE ? rowOf(root, 4) : null).performClick();
        await(() -> memberRow(root, "Ann")).findViewById(R.id.member_role_spinner_txt).performClick();
        await(() -> sheet(controller.get(), null));

        // The device is turned while the role sheet is open: the system recreates the screen and its
        // fragments from their saved state. The sheet, whose roles and choice came from the list, is
        // not left open without them.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(controller.get(), null));
    }

    /** The kit's server connector, as the kit builds it for a signed-in user. */
    private static ZTeamDriveAPIConnector connector() {
        return WorkDriveApiHelper.INSTANCE.getWorkDriveConnector(new AuthCredentials2("1", "Zoho-oauthtoken test", new HashMap<>()));
    }

    /** A client of the server's SDK set up with an OAuth token, on this test's server. */
    private ZTeamDriveRestClient restClient() throws Exception {
        ZTeamDriveRestClient.configProperties.put("domainUrl", serverUrl);
        return ZTeamDriveRestClient.initialize(true, "test");
    }

    private static ShareRoleBottomSheet sheet(FragmentActivity activity, ShareRoleBottomSheet not) {
        Object sheet = activity.getSupportFragmentManager().findFragmentByTag(ShareRoleBottomSheet.class.getSimpleName());
        return sheet != not ? (ShareRoleBottomSheet) sheet : null;
    }

    /** The sheet's enabled option (of the given field) for the given role, or its only one. */
    private static BottomSheetItemModel option(ShareRoleBottomSheet sheet, String field, Object item) throws Exception {
        Field f = ShareRoleBottomSheet.class.getDeclaredField(field);
        f.setAccessible(true);
        Object value = f.get(sheet);
        for (Object o : value instanceof List ? (List<?>) value : List.of(value)) {
            BottomSheetItemModel model = (BottomSheetItemModel) o;
            if (model.isEnabled() && (item == null || model.getItem() == item)) return model;
        }
        throw new AssertionError("no option " + item);
    }

    /** Runs the main looper until the value shows (the server answers on its own threads). */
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

    private static View rowOf(View root, int type) {
        RecyclerView list = root.findViewById(R.id.share_recycler_view);
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) return list.getChildAt(i);
        }
        return null;
    }

    /** The member list's row whose name reads the given one. */
    private static View memberRow(View root, String name) {
        ArrayList<View> names = new ArrayList<>();
        root.findViewsWithText(names, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : names) {
            if (v.getId() == R.id.member_full_name && ((TextView) v).getText().toString().equals(name) && v.isShown()) {
                View row = v;
                while (row.findViewById(R.id.member_role_spinner_txt) == null) row = (View) row.getParent();
                return row;
            }
        }
        return null;
    }
}
