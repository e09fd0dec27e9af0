/*
 * Drives a group's detail inside the admin panel under Robolectric. Each test signs in through a
 * fresh SignedInAdmin, opens the panel on its groups, and taps a group to open its
 * GroupDetailFragment. The helpers find fragments at any depth of nesting, wait with awaitFrames,
 * and turn the detail's pager directly. They also long-press rows and confirm NewAlertDialog, and
 * reach actions either on the action row or in the more sheet. Screens started for a result are
 * built by the test from the recorded intents, and their results are handed back with
 * receiveResult. After each change the server is read over plain HTTP with another admin's token,
 * so the checks rest on what the server holds and not on the app's own state.
 */
package com.zoho.zohoone.v4.groups.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static com.zoho.zohoone.v4.AppsSideJobs.row;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberSelectAdapter;
import com.zoho.zohoone.groupdetail.DeleteDepartmentActivity;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.groupdetail.ReassignDepartmentActivity;
import com.zoho.zohoone.groupedit.GroupEditActivity;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.groups.GroupFragment;
import com.zoho.zohoone.v4.user.userdetail.ProfilePicContainerActivity;
import com.zoho.zohoone.views.MandatoryTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.admin.AdminRepository;

/**
 * A group's detail from the admin panel's groups list: members, moderators and what is done to them.
 * The screens hear the admin server's replies on the app's bus, which takes posts on the main thread
 * only: Retrofit delivers them there on a device, and in tests (host.ShadowRetrofitPlatform).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailJobsTest {

    /**
     * The session each test drives, created in setUp and closed in tearDown.
     */
    private SignedInAdmin admin;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
    }

    @After
    public void tearDown() {
        admin.close();
    }

    /** A paid org's admin signs in, home opens and the syncs end, then the admin panel opens on its groups. */
    private AppsActivity openGroups() throws InterruptedException {
        Intent home = admin.signIn();
        assertTrue(IAMOAuth2SDK.h(admin.app).r());
        awaitSyncs();
        admin.home(home);
        admin.drainStarted();
        // The panel is built directly from its own intent, not from one that home started.
        AppsActivity panel = Robolectric.buildActivity(AppsActivity.class, new Intent(admin.app, AppsActivity.class)).setup().get();
        // Idling lets the AdminPanelListFragment settle in the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container))
                .requireView().findViewById(R.id.groups_layout).performClick();
        // This runs the click's work before callers look for the GroupFragment.
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    /**
     * Every top-level fragment of the activity, and every fragment nested under it, is searched
     * for the first one of that class. The result is null when none is found, which the callers
     * inside awaitFrames treat as not yet.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, cls);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> cls) {
        // A match must be added and have a view, so a fragment whose view has gone (such as a
        // detail left by back) is skipped. A fragment that does not match still has its children
        // searched.
        if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, cls);
            if (found != null) return found;
        }
        return null;
    }


    /** Taps the group of that name in the list; its detail opens in the panel. */
    private GroupDetailFragment openDetail(AppsActivity panel, String name) throws InterruptedException {
        GroupFragment groups = awaitFrames(() -> {
            GroupFragment g = fragment(panel, GroupFragment.class);
            return g != null && g.getGroupAdapter() != null && g.getGroupAdapter().getItemCount() == 2 ? g : null;
        });
        // The adapter is walked until the name matches, so the caller must pass a name the list
        // holds.
        int at = 0;
        while (!name.equals(groups.getGroupAdapter().getGroup(at).getGroupName())) at++;
        row(groups.requireView().findViewById(R.id.users), at).performClick();
        // awaitFrames returns the detail once it is added and has a view.
        return awaitFrames(() -> fragment(panel, GroupDetailFragment.class));
    }

    /**
     * The names the tab's list shows (0 moderators, 1 members) once it holds that many, its rows read as laid out. The
     * pager is turned to the tab at once: a tapped tab's smooth scroll moves only as the screen draws, and tests draw no frames.
     */
    private List<String> names(GroupDetailFragment detail, int tab, int count) throws InterruptedException {
        ModeratorListFragment list = awaitFrames(() -> {
            // The pager is set, and the looper idled, on every try, so that the tab's list
            // fragment is created and bound before it is read.
            detail.binding.viewPager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            ModeratorListFragment shown = (ModeratorListFragment) ((com.zoho.zohoone.adapter.TabPagerAdapter) detail.binding.viewPager.getAdapter()).getItem(tab);
            // The poll waits until the list has a binding and holds exactly count members; for
            // example, count is 2 on the moderators tab after a member has been promoted.
            return shown.getBinding() == null || shown.getMembersListSize() != count ? null : shown;
        });
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each row's name view is read, in the order the rows are laid out.
            out.add(((TextView) row(list.getBinding().userList, i).findViewById(R.id.user_name)).getText().toString());
        }
        return out;
    }

    /** The words of the tab's rows (0 moderators, 1 members), each row wholly on the screen with the others. */
    private List<String> rows(GroupDetailFragment detail, int tab, int count) throws InterruptedException {
        // The pager is not turned here, so callers first call names for the same tab to have it
        // loaded.
        ModeratorListFragment list = (ModeratorListFragment) ((com.zoho.zohoone.adapter.TabPagerAdapter) detail.binding.viewPager.getAdapter()).getItem(tab);
        return SignedInAdmin.rowsShown(list.getBinding().userList, count);
    }

    /** What the admin server holds now (read as another admin would). */
    private String serverGet(String path) {
        try {
            // The path is added after the server's base URL and api/v1/orgs/ with the org.
            HttpURLConnection get = (HttpURLConnection) new URL(admin.server.getBaseUrl() + "api/v1/orgs/" + SignedInAdmin.ORG + "/" + path).openConnection();
            // The token sent is not the app's, so the read is made as a different admin.
            get.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
            try (InputStream in = get.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure becomes an AssertionError, which fails the test with its cause and frees
            // the callers, even those inside awaitFrames lambdas, from handling checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /** Long-presses the tab's first member and confirms the sheet's action (change role or remove). */
    private void actOnFirst(AppsActivity panel, GroupDetailFragment detail, int tab, int action) throws InterruptedException {
        detail.binding.viewPager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        ModeratorListFragment list = (ModeratorListFragment) ((com.zoho.zohoone.adapter.TabPagerAdapter) detail.binding.viewPager.getAdapter()).getItem(tab);
        // A long press opens the detail's bottom sheet for that member.
        row(list.getBinding().userList, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        GroupDetailBottomSheetFragment sheet = awaitFrames(() -> fragment(panel, GroupDetailBottomSheetFragment.class));
        // The action id picks the change of role or the removal.
        sheet.requireView().findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each such action is confirmed in a dialog.
        confirm(panel);
    }

    /** Taps Done on the confirmation dialog that shows. */
    private void confirm(FragmentActivity activity) throws InterruptedException {
        awaitFrames(() -> fragment(activity, NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // Idling runs what the Done click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a detail action: on the action row, or in the more sheet when the row has no room for it. */
    private void action(GroupDetailFragment detail, int rowId, int sheetId) throws InterruptedException {
        // the action row is filled once laid out: its buttons, and the more button for the rest
        awaitFrames(() -> detail.requireView().findViewById(rowId) != null || !detail.customButtonView.getRemainingViews().isEmpty());
        // The wait has ended, so the action is either on the row now or kept back for the more
        // sheet.
        View onRow = detail.requireView().findViewById(rowId);
        if (onRow != null) {
            onRow.performClick();
        } else {
            // Otherwise the more button opens GroupMoreBottomSheetFragment, and there the action
            // is found by its sheet id, which can differ from its row id.
            detail.customButtonView.getMoreButton().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            awaitFrames(() -> fragment(detail.requireActivity(), GroupMoreBottomSheetFragment.class)).requireView().findViewById(sheetId).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGroupsDetailShowsItsModeratorsAndMembers() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        awaitFrames(() -> "Engineering".equals(detail.binding.tvGroupName.getText().toString()));
        // Tab 0 is moderators and tab 1 is members, the same numbering that names and rows use.
        assertEquals(admin.app.getString(R.string.common_zo_groups_moderators), detail.getTabLayout().getTabAt(0).getText().toString());
        assertEquals(admin.app.getString(R.string.android_zo_groups_members), detail.getTabLayout().getTabAt(1).getText().toString());
        assertEquals(List.of("Ada Admin"), names(detail, 0, 1));
        assertEquals(List.of("Bo Baker"), names(detail, 1, 1));
        // a member's row shows the name and e-mail (no invitation: the code offers it only to users not yet invited)
        assertEquals(List.of("Bo Bakerbo@example.org"), rows(detail, 1, 1));
    }

    @Test
    public void aGroupOpenedAgainAfterBackShowsItsDetail() throws Exception {
        AppsActivity panel = openGroups();
        // The members tab is loaded before back is pressed, so back leaves a detail that was fully
        // shown.
        names(openDetail(panel, "Engineering"), 1, 1);
        panel.getOnBackPressedDispatcher().onBackPressed();
        // find skips fragments without a view, so the wait ends once the detail's view is gone.
        awaitFrames(() -> fragment(panel, GroupDetailFragment.class) == null);
        GroupDetailFragment again = openDetail(panel, "Engineering");
        assertEquals(List.of("Bo Baker"), names(again, 1, 1));
    }

    @Test
    public void aMemberMadeModeratorMovesToTheModeratorsTab() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        // The members tab must have loaded its one member before it is acted on.
        names(detail, 1, 1);
        actOnFirst(panel, detail, 1, R.id.group_change);
        // After the change the moderators tab holds two people, the existing moderator and the
        // promoted member.
        List<String> moderators = names(detail, 0, 2);
        assertTrue(moderators.containsAll(List.of("Ada Admin", "Bo Baker")));
        // On the server, the promoted member's role is 2; contains needs this exact key order and
        // spacing.
        assertTrue(serverGet("groups/80001/members").contains("\"zuid\":\"90002\",\"member_role\":2"));
    }

    @Test
    public void aRemovedMemberLeavesTheGroup() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        names(detail, 1, 1);
        actOnFirst(panel, detail, 1, R.id.group_un_assign);
        // The wait lasts until the server no longer lists the removed member's id, and after that
        // the members tab shows none.
        awaitFrames(() -> !serverGet("groups/80001/members").contains("90002"));
        assertEquals(List.of(), names(detail, 1, 0));
    }

    @Test
    public void anEditedGroupNameShowsInItsDetail() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        // Edit is either on the row or, under layout_group_edit, in the more sheet.
        action(detail, R.id.edit_group, R.id.layout_group_edit);
        Intent edit = admin.nextStarted(GroupEditActivity.class);
        GroupEditActivity editor = Robolectric.buildActivity(GroupEditActivity.class, edit).setup().get();
        ((MandatoryTextView) editor.findViewById(R.id.group_name)).setEditText("Platform");
        editor.findViewById(R.id.save).performClick();
        awaitFrames(editor::isFinishing);
        assertTrue(serverGet("groups/80001").contains("\"group_name\":\"Platform\""));
        // The editor's OK result is handed to the panel with the intent that started it, and the
        // detail then shows the new name.
        shadowOf(panel).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        awaitFrames(() -> "Platform".equals(detail.binding.tvGroupName.getText().toString()));
    }

    @Test
    public void aDepartmentsNewHeadIsKeptForThatDepartmentAlone() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        action(detail, R.id.edit_group, R.id.layout_group_edit);
        Intent edit = admin.nextStarted(GroupEditActivity.class);
        GroupEditActivity editor = Robolectric.buildActivity(GroupEditActivity.class, edit).setup().get();
        // The head's field starts the user picker for a result, and the test reads the intent that
        // picker recorded.
        editor.findViewById(R.id.edit_department_head_layout).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        ChooseUserActivity picker = Robolectric.buildActivity(ChooseUserActivity.class, pick).setup().get();
        RecyclerView users = picker.findViewById(R.id.user_list);
        int bo = awaitFrames(() -> {
            MemberSelectAdapter shown = (MemberSelectAdapter) users.getAdapter();
            for (int i = 0; shown != null && i < shown.getItemCount(); i++) {
                if ("Bo Baker".equals(shown.getUser(i).getFullName())) return i;
            }
            return null;
        });
        row(users, bo).performClick();
        awaitFrames(picker::isFinishing);
        // The picker's own result code and intent are passed on unchanged.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        editor.findViewById(R.id.save).performClick();
        awaitFrames(editor::isFinishing);
        // Engineering's editor shows its new head; Sales, the other department, still has none.
        assertEquals("Bo Baker", headShown("80001"));
        // A department with no head shows an empty field.
        assertEquals("", headShown("80002"));
    }

    /** The head the edit screen of that group shows. */
    private String headShown(String zgid) {
        // A new editor is opened for the group id given in the group_id extra.
        GroupEditActivity editor = Robolectric.buildActivity(GroupEditActivity.class,
                new Intent(admin.app, GroupEditActivity.class).putExtra("group_id", zgid)).setup().get();
        return ((TextView) editor.findViewById(R.id.tv_department_head)).getText().toString();
    }

    @Test
    public void aDeletedDepartmentHandsItsMembersToTheChosenOne() throws Exception {
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        names(detail, 1, 1);
        // Delete uses the same id on the row and in the sheet.
        action(detail, R.id.layout_delete_group, R.id.layout_delete_group);
        Intent delete = admin.nextStarted(DeleteDepartmentActivity.class);
        DeleteDepartmentActivity deleting = Robolectric.buildActivity(DeleteDepartmentActivity.class, delete).setup().get();
        deleting.findViewById(R.id.reassign_dep).performClick();
        Intent reassign = admin.nextStarted(ReassignDepartmentActivity.class);
        ReassignDepartmentActivity choosing = Robolectric.buildActivity(ReassignDepartmentActivity.class, reassign).setup().get();
        RecyclerView departments = choosing.findViewById(R.id.rv_department);
        awaitSyncs(); // the departments it fetched on opening
        // Exactly one department is offered as the target for the members.
        awaitFrames(() -> departments.getAdapter().getItemCount() == 1);
        row(departments, 0).performClick();
        choosing.findViewById(R.id.reassign_and_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(choosing);
        awaitFrames(choosing::isFinishing);
        // The reassign screen's result is passed with code 2, and the delete screen finishes as it
        // receives it.
        shadowOf(deleting).receiveResult(reassign, 2, null);
        assertTrue(deleting.isFinishing());
        String groups = serverGet("groups");
        assertTrue(!groups.contains("Engineering"));
        String sales = serverGet("groups/80002/members");
        // The other department now holds both members, the ones from the deleted group among them.
        assertTrue(sales.contains("90001") && sales.contains("90002"));
    }

    @Test
    public void aGroupsPhotoIsTakenWithTheCameraCroppedSquareAndShown() throws Exception {
        // Image loading is pointed at the test server's base URL before the panel opens.
        AdminRepository.getInstance().setImageUrl(admin.app, admin.server.getBaseUrl());
        AppsActivity panel = openGroups();
        GroupDetailFragment detail = openDetail(panel, "Engineering");
        // The wait lasts until the icon has a click listener, which the bound detail sets.
        awaitFrames(detail.binding.ivGroupIcon::hasOnClickListeners);
        detail.binding.ivGroupIcon.performClick();
        Intent open = admin.nextStarted(ProfilePicContainerActivity.class);
        ProfilePicContainerActivity screen = Robolectric.buildActivity(ProfilePicContainerActivity.class, open).setup().get();
        awaitFrames(() -> SignedInAdmin.tapped(screen, "Take photo"));
        // Asked for the camera the first time, the admin allows it; the camera hands back its picture.
        ShadowActivity.PermissionsRequest asked = awaitFrames(() -> shadowOf(screen).getLastRequestedPermission());
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // The permission is granted to the app as well, before the screen is told the request was
        // granted.
        shadowOf(admin.app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The picture handed back in the data extra is 40 by 30.
        Intent camera = SignedInAdmin.answer(screen, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The intent the screen started is the camera's capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the crop screen laid out
        awaitFrames(() -> SignedInAdmin.tapped(screen, "Crop"));
        Bitmap kept = awaitFrames(() -> admin.photoOf("80001"));
        // Cropping to a square keeps the shorter side, so 40 by 30 becomes 30 by 30.
        assertEquals(List.of(30, 30), List.of(kept.getWidth(), kept.getHeight()));
        // Back on the detail, the group shows its new photo.
        screen.getOnBackPressedDispatcher().onBackPressed();
        // The photo screen's own result is handed to the panel with the intent that opened it.
        shadowOf(panel).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The wait ends when the icon is a bitmap 30 wide, which is the cropped photo.
        awaitFrames(() -> detail.binding.ivGroupIcon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) detail.binding.ivGroupIcon.getDrawable()).getBitmap().getWidth() == 30);
    }

}
