/*
 * Drives the admin panel's user and admin screens end to end under Robolectric, from sign-in
 * through the home screen to the panel. Each action is checked both in the views and in the state
 * the admin server keeps, read back through admin.serverGet. setUp creates a fresh SignedInAdmin
 * per test; tearDown switches the org's light-user add-on off again and closes that session. Most
 * tests go through signInToAdminPanel, then openUsers or the admins tile, and locate screens with
 * fragment, which searches nested child fragment managers. Activities the app would start are
 * fetched with admin.nextStarted and built by hand, and their results are handed back through the
 * shadow activity.
 */
package com.zoho.zohoone.v4.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.ORG;
import static com.zoho.zohoone.settings.SignedInAdmin.await;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static com.zoho.zohoone.settings.SignedInAdmin.idle;
import static com.zoho.zohoone.v4.AppsSideJobs.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.zohoone.R;
import com.zoho.zohoone.adminpanel.tabs.AdminFragmentBottomSheet;
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.dashboard.user.SelectMemberModeratorBottomSheetFragment;
import com.zoho.zohoone.dashboard.user.UserFilterFragment;
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity;
import com.zoho.zohoone.lightuser.AddUserFragment;
import com.zoho.zohoone.lightuser.ChooseAddOnsFragment;
import com.zoho.zohoone.lightuser.ChooseAppFragment;
import com.zoho.zohoone.lightuser.AddUserSuccessFragment;
import com.zoho.zohoone.lightuser.ChooseLicenceFragment;
import com.zoho.zohoone.managemail.ManageEmailActivity;
import com.zoho.zohoone.managemail.ManageEmailMoreBottomSheet;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.userdetail.AddEmailActivity;
import com.zoho.zohoone.userdetail.UserGroupFragment;
import com.zoho.zohoone.v4.admins.AdminFragment;
import com.zoho.zohoone.views.AddUserPopUp;
import com.zoho.zohoone.views.MandatoryTextView;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.userdetail.ResetPasswordSuccessActivity;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.user.userdetail.AppAccountFragment;
import com.zoho.zohoone.v4.user.userdetail.ProfilePicContainerActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.v4.user.userdetail.UserMoreBottomSheet;
import com.zoho.zohoone.views.tabs.TabLayout;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;

/** The admin panel's users jobs, from sign-in to a paid org through the panel's Users tile. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * The signed-in session and its admin server for one test, created in setUp and closed in
     * tearDown.
     */
    private SignedInAdmin admin;
    /**
     * The application the session runs under, used for string lookups, building Intents and
     * reaching system services.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        app = admin.app;
    }

    @After
    public void tearDown() {
        // The add-on is reset before close, and JUnit runs this even when a test fails, so a test
        // that switched the add-on on never leaves it on for the next test.
        AdminServer.setLightUserAddon(ORG, false);
        admin.close();
    }

    /**
     * A paid org's admin signs in and is routed home; once home's syncs (apps, domains, ...) have ended, the admin
     * panel opens.
     */
    private AppsActivity signInToAdminPanel() throws InterruptedException {
        // Builds the home activity from the sign-in Intent; setup takes it through create, start
        // and resume.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, admin.signIn()).setup();
        awaitSyncs();
        // Each activity that home queued is taken off Robolectric's started-activity queue, with
        // an idle after each, until none is pending. Later nextStarted calls therefore see only
        // what the panel starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle(); // what home started on its own
        }
        // Pausing and stopping home leaves the panel as the only resumed screen.
        homeScreen.pause().stop(); // the panel covers home, as on a device
        AppsActivity panel = Robolectric.buildActivity(AppsActivity.class, new Intent(app, AppsActivity.class)).setup().get();
        idle();
        return panel;
    }

    /**
     * Returns the first fragment of the given class that is added and has a view, searching each
     * top-level fragment and then its children depth first; returns null when none matches. A
     * fragment that is attached but has lost its view is skipped, so a wait on it keeps waiting.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, cls);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The fragment itself is checked before its children, so an outer match wins over a nested one
     * of the same class.
     */
    private static <T extends Fragment> T find(Fragment f, Class<T> cls) {
        if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The names the list shows once it holds exactly the expected count. */
    private List<String> names(FragmentActivity activity, int count) throws InterruptedException {
        return await(() -> {
            UserFragment list = fragment(activity, UserFragment.class);
            if (list == null) return null;
            RecyclerView users = list.requireView().findViewById(R.id.users);
            UserAdapter adapter = (UserAdapter) users.getAdapter();
            // A missing adapter and a wrong count both yield null, so the wait continues.
            if (adapter == null || adapter.getItemCount() != count) return null;
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < count; i++) shown.add(adapter.getUser(i).getFullName());
            return shown;
        });
    }

    /**
     * Taps the Users tile of the tile fragment in the container, idles once, and returns whatever
     * fragment finds at that moment. That result may be null if the list has not attached yet.
     */
    private UserFragment openUsers(AppsActivity panel) {
        AdminPanelListFragment tiles = (AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container);
        tiles.binding.userLayout.performClick();
        idle();
        return fragment(panel, UserFragment.class);
    }

    @Test
    public void theUserListShowsTheActiveUsersAndSearchNarrowsIt() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        openUsers(panel);
        List<String> active = names(panel, 2);
        assertTrue(active.contains("Ada Admin"));
        assertTrue(active.contains("Bo Baker"));

        // The panel's search button opens the user search, which narrows as the admin types.
        panel.findViewById(R.id.search).performClick();
        // The search button starts UserSearchActivity; its Intent is fetched and built into a live
        // activity here.
        Intent search = admin.nextStarted(UserSearchActivity.class);
        UserSearchActivity searching = Robolectric.buildActivity(UserSearchActivity.class, search).setup().get();
        // Before any query is typed, the search screen first lists the same two users.
        names(searching, 2);
        SearchView field = fragment(searching, UserFragment.class).requireView().findViewById(R.id.search_user);
        field.setQuery("baker", false);
        // Advances the main looper's clock by 1.1 seconds so that any filtering the field
        // schedules with a delay has run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(List.of("Bo Baker"), names(searching, 1));
    }

    @Test
    public void theOrgOwnersRowInTheUserListIsMarkedOwner() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        openUsers(panel);
        List<String> active = names(panel, 2);
        RecyclerView users = fragment(panel, UserFragment.class).requireView().findViewById(R.id.users);
        // Rows are found by each name's index in the loaded list, so the test does not depend on
        // list order.
        TextView owner = row(users, active.indexOf("Ada Admin")).findViewById(R.id.owner_status);
        assertEquals(android.view.View.VISIBLE, owner.getVisibility());
        assertEquals(app.getString(R.string.common_zo_owner), owner.getText().toString());
        // For the other user the owner label is GONE, not merely empty.
        assertEquals(android.view.View.GONE, row(users, active.indexOf("Bo Baker")).findViewById(R.id.owner_status).getVisibility());
    }


    /** Opens the detail of a user of the active list (the list shows two). */
    private UserDetailFragment openDetail(AppsActivity panel, String name) throws InterruptedException {
        // Clicks the row at the name's index in the loaded two-user list; a name outside that list
        // gives an index of -1.
        openUsers(panel);
        List<String> active = names(panel, 2);
        RecyclerView users = fragment(panel, UserFragment.class).requireView().findViewById(R.id.users);
        row(users, active.indexOf(name)).performClick();
        return await(() -> fragment(panel, UserDetailFragment.class));
    }

    /** Taps the detail's action and confirms its dialog. */
    private void actAndConfirm(UserDetailFragment detail, int action) throws InterruptedException {
        // The action view is awaited because the detail may not have bound its buttons yet.
        await(() -> detail.requireView().<android.view.View>findViewById(action)).performClick();
        confirm(detail);
    }

    /**
     * Idles so the dialog the click raised is committed, then looks for it only among the detail's
     * own child fragments. The overload taking an activity searches the whole fragment tree
     * instead.
     */
    private void confirm(UserDetailFragment detail) throws InterruptedException {
        idle();
        NewAlertDialog confirm = await(() -> {
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (f instanceof NewAlertDialog && f.getView() != null) return (NewAlertDialog) f;
            }
            return null;
        });
        confirm.requireView().findViewById(R.id.tv_done).performClick();
    }

    /** The detail drawn in native graphics, as the PNGs show it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aUsersDetailShowsInfoApplicationsAndGroupsTabs() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        assertEquals("Bo Baker", ((TextView) detail.requireView().findViewById(R.id.user_name)).getText().toString());
        // the header shows Bo's letters on a disc of Bo's colour (Bo has no photo)
        assertEquals("BO", SignedInAdmin.avatarLetters(detail.requireView().findViewById(R.id.user_detail_image)));
        TabLayout tabs = detail.requireView().findViewById(R.id.tab_layout);
        // Exactly three tabs, in the order info, applications, groups.
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.common_zo_info), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.common_zo_applications), tabs.getTabAt(1).getText().toString());
        assertEquals(app.getString(R.string.common_zo_groups), tabs.getTabAt(2).getText().toString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aUsersGroupsTabListsOnlyTheGroupsTheyAreIn() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        // Selects the groups tab directly, without a page animation.
        detail.requireView().<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2, false); // the Groups tab
        UserGroupFragment groups = await(() -> {
            UserGroupFragment tab = fragment(panel, UserGroupFragment.class);
            // A non-null userGroups is taken as a sign that the server's reply is in.
            return tab != null && tab.userGroups != null ? tab : null; // the server's reply is in
        });
        // Bo is a member of Engineering only (not of Sales)
        RecyclerView list = groups.requireView().findViewById(R.id.app_account);
        // The expected text is the group's name followed directly by the member role, as one
        // string.
        assertEquals("EngineeringMember", SignedInAdmin.word(row(list, 0)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theAddAsSheetOfTheGroupPickerClosesWhenTurned() throws Exception {
        // another admin has made a plain group, Design (the seeded ones are departments, which the picker leaves out)
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(admin.server.getBaseUrl() + "api/v1/orgs/" + ORG + "/groups").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        post.setDoOutput(true);
        post.getOutputStream().write("{\"groups\":[{\"group_name\":\"Design\",\"group_type\":0,\"members\":[]}]}".getBytes());
        // A 200 response confirms the server stored the group before the app starts.
        assertEquals(200, post.getResponseCode());
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        detail.requireView().<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2, false); // the Groups tab
        // Waits for the groups tab to have its reply, so the floating button acts on a loaded tab.
        await(() -> fragment(panel, UserGroupFragment.class) != null && fragment(panel, UserGroupFragment.class).userGroups != null ? true : null);
        detail.fab().performClick();
        ActivityController<SearchGroupActivity> picker = Robolectric.buildActivity(SearchGroupActivity.class, admin.nextStarted(SearchGroupActivity.class)).setup();
        RecyclerView groups = picker.get().findViewById(R.id.rv_group_list);
        // Exactly one row shows that the picker has loaded the single plain group.
        await(() -> groups.getAdapter().getItemCount() == 1 ? true : null);
        row(groups, 0).performClick();
        // Tapping the group opens the add-as sheet inside the picker.
        await(() -> fragment(picker.get(), SelectMemberModeratorBottomSheetFragment.class));
        // The device is turned while the add-as sheet is open: the recreated sheet, without Bo, the
        // group and the picker to report to, is not left open.
        picker.recreate();
        idle();
        assertNull(fragment(picker.get(), SelectMemberModeratorBottomSheetFragment.class));
    }

    @Test
    public void aDeactivatedUserLeavesTheActiveList() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        // Reset password comes first in the action row, so Deactivate is under More
        more(panel, detail, R.id.layout_activate);
        confirm(detail);
        String activate = app.getString(R.string.common_zo_applications_activate);
        // The state toggle's text changing to the activate label shows the detail now treats the
        // user as inactive.
        await(() -> activate.equals(((TextView) detail.requireView().findViewById(R.id.user_state_toggle)).getText().toString()) ? true : null);
        // Back returns to the list, which must then load with one active user.
        panel.onBackPressed();
        assertEquals(List.of("Ada Admin"), names(panel, 1));
    }

    @Test
    public void makeAdminFromTheUsersMoreActions() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        await(() -> detail.requireView().<android.view.View>findViewById(R.id.more_button)).performClick();
        idle();
        UserMoreBottomSheet more = await(() -> fragment(panel, UserMoreBottomSheet.class));
        // The make-as-admin row sends its request without any confirmation dialog being pressed.
        more.requireView().findViewById(R.id.layout_make_as_admin).performClick();
        // The wait ends once the server's admins list contains the user's address.
        await(() -> admin.serverGet("admins").contains("bo@example.org") ? true : null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aUsersPhotoIsChangedFromTheGalleryCroppedSquareAndRemoved() throws Exception {
        // Points the repository's image URL at the local admin server, so photos are fetched from
        // it.
        AdminRepository.getInstance().setImageUrl(app, admin.server.getBaseUrl());
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");
        // A finger on the header's picture opens the picture screen.
        android.widget.ImageView shown = detail.requireView().findViewById(R.id.user_detail_image);
        android.view.View picture = detail.requireView().findViewById(R.id.user_detail_image_layout);
        // Waits for the picture layout to get its click listener before the touch, since a touch
        // before that opens nothing.
        await(() -> picture.hasOnClickListeners() ? picture : null);
        // A real touch sent through the window rather than performClick, so the view hit testing
        // picks by position is the one exercised.
        touch(shown);
        Intent open = admin.nextStarted(ProfilePicContainerActivity.class);
        ProfilePicContainerActivity screen = Robolectric.buildActivity(ProfilePicContainerActivity.class, open).setup().get();
        SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(screen, "Choose from gallery"));
        // The picked picture is 40 by 30 pixels, so a square crop of it can be at most 30 by 30.
        SignedInAdmin.pick(screen, admin.picture("bo.png", 40, 30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the crop screen laid out (it places the crop box then)
        SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(screen, "Crop"));
        // The admin server keeps the picture cropped square.
        android.graphics.Bitmap kept = await(() -> admin.photoOf("90002"));
        // The stored photo is 30 by 30, the shorter side of the 40 by 30 picture.
        assertEquals(List.of(30, 30), List.of(kept.getWidth(), kept.getHeight()));

        screen.getOnBackPressedDispatcher().onBackPressed();
        // The photo screen's result code and Intent are handed to the panel by hand against the
        // Intent that opened it.
        shadowOf(panel).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The header now shows a bitmap 30 pixels wide, the cropped photo.
        SignedInAdmin.awaitFrames(() -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 30 ? shown : null);

        // Removed from the photo screen, the file service has none again.
        picture.performClick();
        ProfilePicContainerActivity again = Robolectric.buildActivity(ProfilePicContainerActivity.class, admin.nextStarted(ProfilePicContainerActivity.class)).setup().get();
        SignedInAdmin.awaitFrames(() -> SignedInAdmin.tapped(again, "Remove photo"));
        // The wait ends when the server returns no photo for the user.
        await(() -> admin.photoOf("90002") == null ? again : null);
    }

    /** Touches the middle of the view where it shows, as a finger does: down and up through its window. */
    private static void touch(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Opens the More sheet of the detail and taps one of its rows. */
    private void more(AppsActivity panel, UserDetailFragment detail, int row) throws InterruptedException {
        await(() -> detail.requireView().<android.view.View>findViewById(R.id.more_button)).performClick();
        idle();
        UserMoreBottomSheet sheet = await(() -> fragment(panel, UserMoreBottomSheet.class));
        sheet.requireView().findViewById(row).performClick();
        idle();
    }

    /**
     * Presses done on the first confirmation dialog found anywhere in the activity's fragment
     * tree.
     */
    private void confirm(FragmentActivity activity) throws InterruptedException {
        await(() -> fragment(activity, NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
    }

    @Test
    public void resetPasswordFromMoreShowsTheNewPassword() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_reset_password);
        Intent reset = admin.nextStarted(ResetPasswordActivity.class);
        ResetPasswordActivity form = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        // The password is only generated under the user's policy once the form's syncs have ended,
        // so they are awaited before the reset.
        awaitSyncs(); // the org's security policies the form asks for, then Bo's password policy
        form.findViewById(R.id.reset_password).performClick();
        confirm(form);
        Intent success = admin.nextStarted(ResetPasswordSuccessActivity.class);
        ResetPasswordSuccessActivity shown = Robolectric.buildActivity(ResetPasswordSuccessActivity.class, success).setup().get();
        idle();
        String password = ((TextView) shown.findViewById(R.id.tv_new_password)).getText().toString();
        // generated under Bo's password policy (the default one: 8 long with a digit and a special, and mixed case
        // adds a lower and an upper case letter), not the generator's own 8 without a policy
        assertEquals(10, password.length());
        // Four lookaheads require, anywhere in the password, a digit, one of the listed special
        // characters, a lower case letter and an upper case letter.
        assertTrue(password, password.matches("(?=.*[0-9])(?=.*[@!#$%^=])(?=.*[a-z])(?=.*[A-Z]).*"));
        SignedInAdmin.tap(shown.findViewById(R.id.copy));
        // Copy must put exactly the shown password on the clipboard as its first item.
        assertEquals(password, ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void resetMfaFromMoreIsConfirmed() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_reset_mfa);
        String done = app.getString(R.string.common_zo_reset_mfa_success);
        await(() -> {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            // The success text is read from the toast's custom view; null is returned while there
            // is no toast or it shows another message.
            return toast != null && done.equals(((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString()) ? true : null;
        });
    }

    /** The detail of the one inactive user (Cy Cole), opened from the users list filtered to the inactive ones. */
    private UserDetailFragment inactiveUsersDetail(AppsActivity panel) throws InterruptedException {
        // Waits for the two-user list before changing the filter, so the switch to inactive users
        // is made on a loaded list.
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.filter_layout).performClick();
        idle();
        GridView filters = await(() -> fragment(panel, UserFilterFragment.class)).requireView().findViewById(R.id.filter_grid_view);
        for (int i = 0; i < filters.getCount(); i++) {
            // The grid's items are compared with the enum constant by identity, and only the
            // inactive filter is clicked.
            if (filters.getItemAtPosition(i) == Constants.USER_FILTER.INACTIVE) {
                // performItemClick needs an item view, so a fresh one is built from the adapter
                // for position i.
                filters.performItemClick(filters.getAdapter().getView(i, null, filters), i, 0);
            }
        }
        // After filtering, the list must hold only one user before its row 0 is opened.
        assertEquals(List.of("Cy Cole"), names(panel, 1));
        row(list.requireView().findViewById(R.id.users), 0).performClick();
        return await(() -> fragment(panel, UserDetailFragment.class));
    }

    @Test
    public void aDeactivatedUserIsActivatedFromTheInactiveList() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = inactiveUsersDetail(panel);
        actAndConfirm(detail, R.id.user_state_toggle);
        // Activate leaves the action row (Deactivate goes under More)
        await(() -> detail.requireView().findViewById(R.id.user_state_toggle) == null ? true : null);
        // The server's stored status for the user reads 1 after activation.
        assertTrue(admin.serverGet("users/90003").contains("\"user_status\":\"1\""));
    }

    @Test
    public void aDeletedUserLeavesTheList() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_delete_user);
        // Delete's confirmation is searched for across the whole panel, not among the detail's
        // child fragments.
        confirm(panel);
        assertEquals(List.of("Ada Admin"), names(panel, 1));
    }

    @Test
    public void manageEmailsAddsAnAddressToTheUser() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_manage_email);
        Intent manage = admin.nextStarted(ManageEmailActivity.class);
        ActivityController<ManageEmailActivity> emails = Robolectric.buildActivity(ManageEmailActivity.class, manage).setup();
        idle();
        emails.get().findViewById(R.id.add_email).performClick();
        // The add screen is started for a result from the manage screen, so it is read from the
        // for-result queue.
        Intent add = shadowOf(emails.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddEmailActivity.class.getName(), add.getComponent().getClassName());
        AddEmailActivity adding = Robolectric.buildActivity(AddEmailActivity.class, add).setup().get();
        idle();
        ((MandatoryTextView) adding.findViewById(R.id.et_email_id)).setEditText("bo.baker");
        adding.findViewById(R.id.add_email).performClick();
        await(() -> adding.isFinishing() ? true : null);
        // The add screen's result is handed to the manage screen against the Intent that opened
        // it.
        shadowOf(emails.get()).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        RecyclerView shown = emails.get().findViewById(R.id.manage_email_list);
        // The list now holds two addresses: the existing one and the new one.
        assertEquals(2, shown.getAdapter().getItemCount());
        assertTrue(admin.serverGet("users/90002/emails").contains("bo.baker@"));
    }

    @Test
    public void anEmailsMoreSheetClosesWhenTurned() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_manage_email);
        ActivityController<ManageEmailActivity> emails = Robolectric.buildActivity(ManageEmailActivity.class, admin.nextStarted(ManageEmailActivity.class)).setup();
        idle();
        // Row 0's more icon opens that address's sheet.
        row(emails.get().findViewById(R.id.manage_email_list), 0).findViewById(R.id.more).performClick();
        await(() -> fragment(emails.get(), ManageEmailMoreBottomSheet.class));
        // The device is turned while the sheet is open: the sheet, whose email and actions came from the list, closes.
        emails.recreate();
        idle();
        assertNull(fragment(emails.get(), ManageEmailMoreBottomSheet.class));
    }

    @Test
    public void anAdminUnassignedFromTheAdminsListLeavesIt() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        ((AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container)).binding.adminsLayout.performClick();
        idle();
        AdminFragment section = await(() -> fragment(panel, AdminFragment.class));
        // A supplier, so every check reads the list's current adapter rather than one captured
        // earlier.
        Supplier<AdminListAdapter> admins = () -> (AdminListAdapter) section.requireView().<RecyclerView>findViewById(R.id.rv_admin_list).getAdapter();
        await(() -> admins.get() != null && admins.get().getItemCount() == 2 ? true : null);
        // both admins' rows show at once, each with its name and e-mail
        assertTrue(SignedInAdmin.rowsShown(section.requireView().findViewById(R.id.rv_admin_list), 2)
                .containsAll(List.of("Ada Adminada@example.org", "Cy Colecy@example.org")));
        // The target admin's index is chosen from the adapter's first entry, since the order of
        // the two admins is not assumed.
        int cy = admins.get().getUser(0).getFullName().equals("Cy Cole") ? 0 : 1;
        // A long press opens the admin's action sheet; unassigning from it then needs confirming.
        row(section.requireView().findViewById(R.id.rv_admin_list), cy).performLongClick();
        idle();
        await(() -> fragment(panel, AdminFragmentBottomSheet.class)).requireView().findViewById(R.id.admin_un_assign).performClick();
        idle();
        confirm(panel);
        // Only the other admin remains after the unassign.
        await(() -> admins.get().getItemCount() == 1 && admins.get().getUser(0).getFullName().equals("Ada Admin") ? true : null);
    }

    @Test
    public void anAddedUserIsShownWithItsPassword() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        Intent add = admin.nextStarted(NewAddUserActivity.class);
        NewAddUserActivity adding = Robolectric.buildActivity(NewAddUserActivity.class, add).setup().get();
        AddUserFragment form = await(() -> fragment(adding, AddUserFragment.class));
        form.getFirstNameEditText().setText("Eve");
        form.getLastNameEditText().setText("Evans");
        form.getMailIdEditText().setText("eve");
        // Add user lies below the form's first screen: the form scrolls to it
        SignedInAdmin.tap(form.requireView().findViewById(R.id.next));
        AddUserPopUp shown = await(() -> fragment(adding, AddUserPopUp.class));
        // The username joins the typed local part with the org's domain.
        assertEquals("eve@example.org", ((TextView) shown.requireView().findViewById(R.id.username)).getText().toString());
        String password = ((TextView) shown.requireView().findViewById(R.id.password)).getText().toString();
        // Only a minimum length of 8 is checked here.
        assertTrue(password.length() >= 8);
        // Copy and Share each show their word whole, on one line
        for (int button : new int[] {R.id.copy, R.id.share}) {
            // Each button's text layout has one line, so neither label wraps.
            assertEquals(1, SignedInAdmin.shown(shown.requireView().<TextView>findViewById(button)).getLayout().getLineCount());
        }
        // The new user's address must now be on the server.
        assertTrue(admin.serverGet("users").contains("eve@example.org"));
    }

    @Test
    public void aUserAddedWithAZohoOneLicenceIsShownWithItsPassword() throws Exception {
        // With the add-on on, Next leads to a licence step before the user is created.
        AdminServer.setLightUserAddon(ORG, true);
        AppsActivity panel = signInToAdminPanel();
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        NewAddUserActivity adding = Robolectric.buildActivity(NewAddUserActivity.class, admin.nextStarted(NewAddUserActivity.class)).setup().get();
        AddUserFragment form = await(() -> fragment(adding, AddUserFragment.class));
        form.getFirstNameEditText().setText("Fay");
        form.getMailIdEditText().setText("fay");
        form.requireView().findViewById(R.id.next).performClick();
        // the licence step, Zoho One chosen
        await(() -> fragment(adding, ChooseLicenceFragment.class)).requireView().findViewById(R.id.next).performClick();
        AddUserSuccessFragment done = await(() -> fragment(adding, AddUserSuccessFragment.class));
        assertEquals("fay@example.org", ((TextView) done.requireView().findViewById(R.id.username)).getText().toString());
        assertTrue(((TextView) done.requireView().findViewById(R.id.password)).getText().length() >= 8);
    }

    @Test
    public void anAddedUsersPasswordStaysShownWhenTurned() throws Exception {
        AdminServer.setLightUserAddon(ORG, true);
        AppsActivity panel = signInToAdminPanel();
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        ActivityController<NewAddUserActivity> adding = Robolectric.buildActivity(NewAddUserActivity.class, admin.nextStarted(NewAddUserActivity.class)).setup();
        AddUserFragment form = await(() -> fragment(adding.get(), AddUserFragment.class));
        form.getFirstNameEditText().setText("Fay");
        form.getMailIdEditText().setText("fay");
        form.requireView().findViewById(R.id.next).performClick();
        await(() -> fragment(adding.get(), ChooseLicenceFragment.class)).requireView().findViewById(R.id.next).performClick();
        AddUserSuccessFragment done = await(() -> fragment(adding.get(), AddUserSuccessFragment.class));
        // The password is captured before the recreate so it can be compared with what the rebuilt
        // screen shows.
        String password = ((TextView) done.requireView().findViewById(R.id.password)).getText().toString();
        // The device is turned on the success screen: the recreated screen still shows the new user's password.
        adding.recreate();
        idle();
        AddUserSuccessFragment shown = await(() -> fragment(adding.get(), AddUserSuccessFragment.class));
        assertEquals(password, ((TextView) shown.requireView().findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void aUsersApplicationsTabAssignsAnApp() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = openDetail(panel, "Bo Baker");

        // The Applications tab (shown first) lists Bo's Mail; once its list is in, the add button stays shown.
        await(() -> {
            AppAccountFragment tab = fragment(panel, AppAccountFragment.class);
            RecyclerView accounts = tab == null ? null : tab.requireView().findViewById(R.id.app_account);
            // Yields null until the applications tab exists and its list has exactly one account.
            return accounts != null && accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 1 ? true : null;
        });
        // One more second of looper time lets any delayed change to the add button run before
        // isShown is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.fab().isShown());

        // The assign screen offers the apps Bo lacks (CRM); choosing it and Assign make Bo its member.
        detail.fab().performClick();
        Intent assign = admin.nextStarted(AssignAppActivity.class);
        AssignAppActivity screen = Robolectric.buildActivity(AssignAppActivity.class, assign).setup().get();
        // The assign screen's content root. Its first child is the app list and its second the
        // button that assigns, both reached by position.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView apps = (RecyclerView) root.getChildAt(0);
        android.view.View crm = row(apps, 0);
        // Exactly one app is offered, the one the user lacks.
        assertEquals(1, apps.getAdapter().getItemCount());
        assertEquals("CRM", ((TextView) crm.findViewById(R.id.app_name)).getText().toString());
        crm.performClick();
        root.getChildAt(1).performClick();
        await(() -> screen.isFinishing() ? true : null);
        // The server's member list for that app account now includes the user's id.
        assertTrue(admin.serverGet("appaccounts/60002/members").contains("90002"));
    }

    @Test
    public void aLightUserIsAddedWithAnAddOnAndItsApp() throws Exception {
        AdminServer.setLightUserAddon(ORG, true);
        AppsActivity panel = signInToAdminPanel();
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        NewAddUserActivity adding = Robolectric.buildActivity(NewAddUserActivity.class, admin.nextStarted(NewAddUserActivity.class)).setup().get();
        AddUserFragment form = await(() -> fragment(adding, AddUserFragment.class));
        form.getFirstNameEditText().setText("Gus");
        form.getMailIdEditText().setText("gus");
        await(() -> form.getDomainSpinner().getText().length() > 0 ? true : null); // the verified domains are loaded
        form.requireView().findViewById(R.id.next).performClick();
        // the licence step: a light user, the plan's add-on, its app (CRM) with the role its detail step offers
        await(() -> fragment(adding, ChooseLicenceFragment.class)).requireView().findViewById(R.id.rb_light_user).performClick();
        // Row 0 of the add-ons list is tapped, then row 0 of the app list that step leads to.
        row(await(() -> fragment(adding, ChooseAddOnsFragment.class)).requireView().findViewById(R.id.recycler_view), 0).performClick();
        ChooseAppFragment apps = await(() -> fragment(adding, ChooseAppFragment.class));
        row(apps.requireView().findViewById(R.id.recyclerView), 0).performClick();
        // Choosing the app starts its detail step for a result from the add activity.
        Intent detail = shadowOf(adding).getNextStartedActivityForResult().intent;
        AssignAppDetailActivity step = Robolectric.buildActivity(AssignAppDetailActivity.class, detail).setup().get();
        // Field 1 of the detail step holds the role drop-down, which is awaited until it shows the
        // offered role.
        TextView role = ((ViewGroup) step.findViewById(R.id.fields_layout)).getChildAt(1).findViewById(R.id.drop_down_text);
        await(() -> "Standard".equals(role.getText().toString()) ? true : null);
        step.findViewById(R.id.done).performClick();
        // The detail step's result is handed back to the add activity against the Intent that
        // started it.
        shadowOf(adding).receiveResult(detail, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idle();
        // Done on the app list, then done on the add-ons list, then Next on the licence step sends
        // the user.
        apps.requireView().findViewById(R.id.done).performClick();
        await(() -> fragment(adding, ChooseAddOnsFragment.class)).requireView().findViewById(R.id.done).performClick();
        await(() -> fragment(adding, ChooseLicenceFragment.class)).requireView().findViewById(R.id.next).performClick();
        await(() -> fragment(adding, AddUserSuccessFragment.class));
        String users = admin.serverGet("users");
        // The created user must carry the add-on's id.
        assertTrue(users.contains("gus@example.org") && users.contains("\"addon_id\":\"50001\""));
    }

    @Test
    public void aDeactivatedUserIsActivatedThroughTheLicenceScreen() throws Exception {
        AdminServer.setLightUserAddon(ORG, true);
        AppsActivity panel = signInToAdminPanel();
        UserDetailFragment detail = inactiveUsersDetail(panel);
        // The toggle is only pressed once the applications tab has its accounts and the toggle
        // shows the activate label.
        await(() -> fragment(panel, AppAccountFragment.class) != null && fragment(panel, AppAccountFragment.class).getAppAccounts() != null ? true : null);
        String activate = app.getString(R.string.common_zo_applications_activate);
        await(() -> activate.equals(((TextView) detail.requireView().findViewById(R.id.user_state_toggle)).getText().toString()) ? true : null);
        // With the add-on on, activating opens the add-user activity's licence screen, whereas
        // with it off the inactive-list test confirms a dialog instead.
        detail.requireView().findViewById(R.id.user_state_toggle).performClick();
        NewAddUserActivity activating = Robolectric.buildActivity(NewAddUserActivity.class, admin.nextStarted(NewAddUserActivity.class)).setup().get();
        // the licence screen in its activate form, Zoho One chosen (Cy holds no add-on)
        await(() -> fragment(activating, ChooseLicenceFragment.class)).requireView().findViewById(R.id.activate).performClick();
        // The licence screen finishing marks the activation as sent.
        await(() -> activating.isFinishing() ? true : null);
        assertTrue(admin.serverGet("users/90003").contains("\"user_status\":\"1\""));
    }

    @Test
    public void adminSearchNarrowsTheAdminsToTheOneTyped() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        ((AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container)).binding.adminsLayout.performClick();
        idle();
        await(() -> fragment(panel, AdminFragment.class));
        // The search button sits on the admin panel fragment's binding and starts the admin search
        // activity.
        fragment(panel, com.zoho.zohoone.v4.admin.AdminPanelFragment.class).binding.search.performClick();
        FragmentActivity search = Robolectric.buildActivity(com.zoho.zohoone.adminpanel.tabs.SearchAdminActivity.class,
                admin.nextStarted(com.zoho.zohoone.adminpanel.tabs.SearchAdminActivity.class)).setup().get();
        AdminFragment found = await(() -> fragment(search, AdminFragment.class));
        Supplier<AdminListAdapter> admins = () -> (AdminListAdapter) found.requireView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter();
        // Waits until the search results list has an adapter.
        await(() -> admins.get());
        ((SearchView) found.requireView().findViewById(R.id.search_view)).setQuery("cy", false);
        // The typed query must narrow the list to a single admin.
        await(() -> admins.get().getItemCount() == 1 ? true : null);
        assertEquals("Cy Cole", admins.get().getUser(0).getFullName());
    }

    @Test
    public void theAdvancedFilterShowsTheUsersOfTheTypeChosen() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        openUsers(panel);
        names(panel, 2);
        // The filter button starts the advanced filter activity, which is built here from its
        // Intent.
        panel.findViewById(R.id.filter).performClick();
        FragmentActivity filtering = Robolectric.buildActivity(AdvanceFilterActivity.class, admin.nextStarted(AdvanceFilterActivity.class)).setup().get();
        android.view.View form = await(() -> fragment(filtering, com.zoho.zohoone.advanceFilter.AdvanceFilterFragment.class)).requireView();
        // The user-type section's own RecyclerView inside the filter form.
        RecyclerView types = ((com.zoho.zohoone.advanceFilter.AdvanceFilterItem) form.findViewById(R.id.user_filter)).getRecyclerView();
        com.zoho.zohoone.advanceFilter.AdvanceFilterAdapter shown = (com.zoho.zohoone.advanceFilter.AdvanceFilterAdapter) types.getAdapter();
        int inactive = 0;
        while (!com.zoho.zohoone.utils.ZohoOneUtils.getUserFilterLabel(app, Constants.USER_FILTER.INACTIVE).equals(shown.getItemLabel(inactive))) inactive++;
        row(types, inactive).performClick();
        // Search applies the chosen type, and the filter screen's own list then shows the matching
        // users.
        form.findViewById(R.id.search).performClick();
        assertEquals(List.of("Cy Cole"), names(filtering, 1));
    }
}
