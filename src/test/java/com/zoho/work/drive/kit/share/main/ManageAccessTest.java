package com.zoho.work.drive.kit.share.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.work.drive.kit.WorkDrive;
import com.zoho.work.drive.kit.common.AuthCredentials;
import com.zoho.work.drive.kit.common.OauthHelper;
import com.zoho.work.drive.kit.common.WorkDriveUser;
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper;
import com.zoho.work.drive.kit.core.initialization.InitializationStatus;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import driveserver.DriveServer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Manage access of a shared file, opened as the host opens it (ShareModule.openShare) once the kit
 * has loaded the user's organization: the members row leads to the member list, where one member's
 * role is changed and another member is removed, against the file server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageAccessTest {

    private final DriveServer server = new DriveServer();

    @Before
    public void setUp() throws Exception {
        String serverUrl = server.start(0);
        server.addFolder("folder1", "Reports", "root");
        server.addFile("file1", "plan.docx", "folder1");
        server.addMember("ann@example.com", "Ann");
        server.addMember("bob@example.com", "Bob");
        server.share("file1", "ann@example.com", FileRoles.VIEW.getRoleId());
        server.share("file1", "bob@example.com", FileRoles.VIEW.getRoleId());
        Application application = RuntimeEnvironment.getApplication();
        // A device on a network with internet access.
        ConnectivityManager connectivity = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Room's invalidation service, which the kit's database binds, is bound as any service.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, "androidx.room.MultiInstanceInvalidationService"), new Binder());
        WorkDrive.INSTANCE.init(application, "WorkDrive", "com.zoho.zohoone", false);
        WorkDrive.INSTANCE.configure(new OauthHelper() {
            @Override public String getZUid() { return "1"; }
            @Override public String transformUrl(String baseUrl) { return serverUrl; }
            @Override public Object getOAuthToken(String zUid, String resourceId, Continuation<? super AuthCredentials> c) {
                return new AuthCredentials(zUid, "Zoho-oauthtoken test", new java.util.HashMap<>());
            }
            @Override public void validateSession() { }
        });
        // The kit keeps one server connector per process: one of an earlier test's server goes.
        WorkDriveApiHelper.INSTANCE.removeTeamDriveAPIConnector();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changeAndRemoveMembers() throws Exception {
        // The host loads the signed-in user's organization into the kit before opening a screen.
        AtomicReference<InitializationStatus> status = new AtomicReference<>();
        new Thread(() -> {
            try {
                status.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> WorkDriveUser.INSTANCE.loadUserDetails(null, null, c)));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        assertEquals(Success.INSTANCE, await(status::get));

        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The main screen sums the personal shares up in its members row (type 4), which opens the list.
        await(() -> rowOf(root, 4)).performClick();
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
        long end = System.currentTimeMillis() + 15_000;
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
