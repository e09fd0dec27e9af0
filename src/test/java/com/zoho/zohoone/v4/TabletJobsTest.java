/*
 * Robolectric tests that drive HomeActivity on a tablet-sized screen, starting from a signed-in
 * admin whose org also holds a custom app that setUp posts to the test server. Each test taps a
 * rail item or a popup row, then polls with awaitFrames until a fragment is attached with its
 * view, its list has rows, or it sits in the detail pane. Screens that a tap only asks for are
 * caught through admin.drainStarted and nextStarted and then built by start. start records each
 * controller so that tearDown can destroy the screens before the admin is closed.
 */
package com.zoho.zohoone.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.addmember.MemberAddFragment;
import com.zoho.zohoone.addmember.MemberSelectAdapter;
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.apps.ChangeLogoFragment;
import com.zoho.zohoone.apps.EditApplicationFragment;
import com.zoho.zohoone.apps.customapp.ChangeLogoChooserDialogFragment;
import com.zoho.zohoone.groupsearch.SearchGroupsActivity;
import com.zoho.zohoone.launcher.QuickActionDialogFragmentForTablet;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.v4.admin.AdminPanelViewModel;
import com.zoho.zohoone.v4.admins.AdminFragment;
import com.zoho.zohoone.v4.application.AppDetailFragment;
import com.zoho.zohoone.v4.application.ApplicationFragment;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.groups.GroupFragment;
import com.zoho.zohoone.v4.groups.detail.GroupDetailFragment;
import com.zoho.zohoone.v4.user.UserFragment;
import com.zoho.zohoone.v4.user.UserSearchActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.v4.userInfo.UserInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Home on a tablet (landscape unless a test says otherwise), from sign-in: the admin panel (rail, list pane, detail pane) and the quick-action popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletJobsTest {

    private SignedInAdmin admin;
    private HomeActivity home;

    /**
     * The custom app is posted before home is built, so the apps the panel loads can include
     * Payroll, which the chooser test looks for by name.
     */
    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        addCustomApp();
        home = admin.home(admin.signIn());
    }

    @After
    public void tearDown() {
        // started holds the newest screen first, so screens are paused, stopped and destroyed in
        // the reverse of the order they were started, and only then is the admin closed.
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        admin.close();
    }

    /** Another admin has added a custom app (Zoho's own apps are not edited), which the tablet logo chooser changes. */
    private void addCustomApp() throws java.io.IOException {
        // Posts as a second admin, with the other-admin token, to the org's appaccounts endpoint
        // on the test server.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(admin.server.getBaseUrl() + "api/v1/orgs/" + SignedInAdmin.ORG + "/appaccounts").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        // The body is one app account with id 60010, named Payroll, marked custom, with edit and
        // logo rights and icon _icon_3; the chooser test later expects this icon name to change.
        post.getOutputStream().write(("{\"appaccounts\":{\"zaaid\":\"60010\",\"app_id\":\"60010\",\"display_name\":\"Payroll\",\"is_active\":true,\"app_visibility\":true,"
                + "\"user_permissions\":{\"can_edit_app\":true,\"can_edit_applogo\":true,\"view_members\":true},"
                + "\"appaccount_type\":1,\"is_custom_app\":true,\"custom_icon_name\":\"_icon_3\",\"custom_icon_color\":\"2\",\"logo_exists\":false}}").getBytes());
        // Fails setUp at once if the server rejects the new app, rather than letting a later wait
        // time out.
        assertEquals(200, post.getResponseCode());
    }

    /** The screens a test started; closed after it, so that none stays registered on the app's event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        // Inserted at index 0 so that tearDown, walking the list forwards, closes the latest
        // screen first.
        started.add(0, screen);
        return screen.get();
    }

    /**
     * Searches depth first over each top-level fragment and its children, returning the first
     * match, or null if none matches.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, cls);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> cls) {
        // Only a fragment that is added and has a view counts, so a fragment still being created
        // or already removed yields null and a polling caller keeps waiting.
        if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The list, once it shows a row. */
    private static RecyclerView rows(RecyclerView list) {
        // Returning null instead of an empty list lets awaitFrames keep polling until the adapter
        // holds at least one item.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    /** The section's list (opened from the rail when railItem is not 0) once it shows a row. */
    private RecyclerView shownRows(FragmentActivity screen, int railItem, Class<? extends Fragment> section, int listId) throws InterruptedException {
        // Search screens pass 0: their list is already on screen, so no rail item is tapped.
        if (railItem != 0) screen.findViewById(railItem).performClick();
        return awaitFrames(() -> {
            Fragment shown = fragment(screen, section);
            return shown == null ? null : rows(shown.requireView().findViewById(listId));
        });
    }

    /** Taps the first row of the section's list once it shows one. */
    private RecyclerView tapFirstRow(FragmentActivity screen, int railItem, Class<? extends Fragment> section, int listId) throws InterruptedException {
        return tap(shownRows(screen, railItem, section, listId), 0);
    }

    private static RecyclerView tap(RecyclerView list, int row) throws InterruptedException {
        SignedInAdmin.row(list, () -> row).performClick();
        return list;
    }

    /** The fragment of that class, once it shows in the panel's detail pane. */
    private <T extends Fragment> T inDetailPane(Class<T> cls) throws InterruptedException {
        // The detail must be found, the pane visible, and the detail's view a direct child of the
        // pane, since indexOfChild looks at direct children only.
        return awaitFrames(() -> {
            T detail = fragment(home, cls);
            ViewGroup pane = home.findViewById(R.id.detail_container);
            return detail != null && pane.getVisibility() == View.VISIBLE && pane.indexOfChild(detail.requireView()) >= 0 ? detail : null;
        });
    }

    @Test
    public void aUserAndAGroupTappedInTheListsOpenInTheDetailPane() throws Exception {
        // The group list uses the same view id, users, as the user list.
        tapFirstRow(home, R.id.navigation_user_layout, UserFragment.class, R.id.users);
        inDetailPane(UserDetailFragment.class);
        tapFirstRow(home, R.id.navigation_group_layout, GroupFragment.class, R.id.users);
        inDetailPane(GroupDetailFragment.class);
    }

    @Test
    public void theGroupSearchOpensATappedGroupInItsOwnDetailPane() throws Exception {
        // Waits for the group list to show before the search button is looked up inside
        // GroupFragment's view.
        shownRows(home, R.id.navigation_group_layout, GroupFragment.class, R.id.users);
        // Clears intents caught earlier, so the nextStarted call on the following line gets the
        // one the search button fires.
        admin.drainStarted();
        fragment(home, GroupFragment.class).requireView().findViewById(R.id.search_user).findViewById(R.id.search_button).performClick();
        // Robolectric does not launch the requested screen; the test builds it from the caught
        // intent.
        SearchGroupsActivity search = start(SearchGroupsActivity.class, admin.nextStarted(SearchGroupsActivity.class));
        // The search screen hosts its own GroupFragment, whose list has the id recycler_view.
        tapFirstRow(search, 0, GroupFragment.class, R.id.recycler_view);
        View pane = fragment(search, GroupFragment.class).requireView().findViewById(R.id.container);
        // Passes only when the group detail's view hangs directly in the search fragment's
        // container and that container is visible.
        awaitFrames(() -> { GroupDetailFragment detail = fragment(search, GroupDetailFragment.class); return detail != null && detail.requireView().getParent() == pane && pane.getVisibility() == View.VISIBLE; });
    }

    @Test
    public void anAdminTappedOpensTheAdminDetail() throws Exception {
        RecyclerView admins = tapFirstRow(home, R.id.navigation_admins_layout, AdminFragment.class, R.id.rv_admin_list);
        // Reads the user id of the tapped row, row 0, from the adapter, so the check does not
        // depend on which admin is listed first.
        String tapped = ((AdminListAdapter) admins.getAdapter()).getUser(0).getUserId();
        assertTrue(inDetailPane(UserInfoFragment.class).requireArguments().getString("user_detail").contains(tapped));
    }

    /** Taps that row of home's quick-action popup and starts the screen it opens. */
    private <T extends Activity> T quickAction(int row, Class<T> screen) throws InterruptedException {
        // Clears earlier intents, so the nextStarted call below returns the intent fired by the
        // popup row.
        admin.drainStarted();
        home.findViewById(R.id.iv_quick_action).performClick();
        // Runs the main looper so the popup dialog is attached and has a view before its row is
        // looked up by tag.
        SignedInAdmin.idle();
        // The dialog is looked up by a tag equal to its class's simple name.
        Fragment popup = home.getSupportFragmentManager().findFragmentByTag(QuickActionDialogFragmentForTablet.class.getSimpleName());
        popup.requireView().findViewById(row).performClick();
        T opened = start(screen, admin.nextStarted(screen));
        SignedInAdmin.idle();
        return opened;
    }

    @Test
    public void thePopupMakesAUserAnAdmin() throws Exception {
        shownRows(home, R.id.navigation_user_layout, UserFragment.class, R.id.users); // the users are stored
        MemberAddActivity picker = quickAction(R.id.layout_add_admin, MemberAddActivity.class);
        // offered: the active users the admin server does not list as admins, by name
        RecyclerView users = awaitFrames(() -> rows(picker.findViewById(R.id.user_list)));
        assertEquals("Bo Baker", ((MemberSelectAdapter) tap(users, 0).getAdapter()).getUser(0).getFullName()); // not Ada, the owner
        picker.findViewById(R.id.add_member).performClick();
        // The picker finishes after adding, and only then is the server's copy of user 90002
        // checked.
        awaitFrames(picker::isFinishing);
        // The check reads the user's record back from the server, not from the app's own state.
        assertTrue(admin.serverGet("users/90002").contains("\"user_role\":1"));
    }

    @Test
    public void aCustomAppsIconChosenInTheChooserPopupGoesWithTheEditDialogsUpdate() throws Exception {
        RecyclerView apps = shownRows(home, R.id.navigation_application_layout, ApplicationFragment.class, R.id.rv_apps);
        // Scans the adapter for Payroll's row; there is no bound, so the loop relies on Payroll
        // being listed.
        int payroll = 0;
        while (!"Payroll".equals(fragment(home, ApplicationFragment.class).getAppsAdapter().getAppAccount(payroll).getDisplayName())) payroll++;
        tap(apps, payroll);
        // Waits for the detail to show Payroll, not merely for any app detail to be attached.
        AppDetailFragment detail = awaitFrames(() -> {
            AppDetailFragment shown = fragment(home, AppDetailFragment.class);
            return shown != null && "Payroll".equals(shown.getAppName()) ? shown : null;
        });
        // The action buttons count as laid out once the more button's parent holds more than one
        // child; edit_app is then tapped among them.
        awaitFrames(() -> ((ViewGroup) detail.customButtonView.getMoreButton().getParent()).getChildCount() > 1 ? detail.customButtonView : null).findViewById(R.id.edit_app).performClick();
        EditApplicationFragment form = awaitFrames(() -> fragment(home, EditApplicationFragment.class));
        form.requireView().findViewById(R.id.iv_edit).performClick();
        // On a tablet the pencil opens a popup window, not a screen, so its row is taken from
        // Robolectric's latest popup window.
        shadowOf(admin.app).getLatestPopupWindow().getContentView().findViewById(R.id.custom_app_icon).performClick();
        ChangeLogoFragment chooser = awaitFrames(() -> fragment(home, ChangeLogoFragment.class));
        GridView icons = chooser.getBinding().gridView;
        // Clicks the grid item at position 4, passing 4 as its id too; the final check expects the
        // server's icon name to have moved from _icon_3.
        icons.performItemClick(icons.getAdapter().getView(4, null, icons), 4, 4);
        chooser.requireView().findViewById(R.id.update).performClick();
        awaitFrames(() -> fragment(home, ChangeLogoChooserDialogFragment.class) == null); // the chooser has closed over the edit dialog
        // The chosen icon reaches the server only through the edit form's own update, not through
        // the chooser's.
        form.requireView().findViewById(R.id.update).performClick();
        awaitFrames(() -> admin.serverGet("appaccounts/60010").contains("\"custom_icon_name\":\"_icon_5\""));
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void inPortraitTheRailSwitchesSectionsAndThePopupOpensAddUser() throws Exception {
        // ViewModelProvider with home as owner returns the same AdminPanelViewModel instance the
        // activity holds, so its current module can be watched.
        AdminPanelViewModel panel = new ViewModelProvider(home).get(AdminPanelViewModel.class);
        home.findViewById(R.id.navigation_group_layout).performClick();
        awaitFrames(() -> panel.getCurrentAdminPanelModule().getValue() instanceof GroupFragment);
        home.findViewById(R.id.navigation_user_layout).performClick();
        awaitFrames(() -> panel.getCurrentAdminPanelModule().getValue() instanceof UserFragment);
        quickAction(R.id.layout_add_user, NewAddUserActivity.class);
    }

    @Test
    public void thePopupFindsAUserResetsAPasswordAndListsTheAppsTheAdminRuns() throws Exception {
        // No users are loaded first here; the search screen loads its own list.
        UserSearchActivity search = quickAction(R.id.layout_search, UserSearchActivity.class);
        tapFirstRow(search, 0, UserFragment.class, R.id.users);
        // The detail screen is only asked for, not started; the check is that its intent carries
        // the user.
        assertTrue(admin.nextStarted(UserDetailActivity.class).hasExtra("user_instance"));

        // the picker lists the active users the search stored
        ChooseUserActivity picker = quickAction(R.id.layout_resetpassword, ChooseUserActivity.class);
        tapFirstRow(picker, 0, MemberAddFragment.class, R.id.user_list);
        picker.findViewById(R.id.next_nav).performClick();
        // The reset screen gets the chosen users as a string extra, which must name a user_id.
        assertTrue(admin.nextStarted(ResetPasswordActivity.class).getStringExtra("user_list").contains("user_id"));

        AppsActivity apps = quickAction(R.id.layout_add_service_admin, AppsActivity.class);
        // The apps screen counts as opened once its list has an adapter; its rows are not checked.
        assertNotNull(apps.<RecyclerView>findViewById(R.id.rv_apps).getAdapter());
    }
}
