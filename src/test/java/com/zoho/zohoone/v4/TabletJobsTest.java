package com.zoho.zohoone.v4;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitFrames;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddFragment;
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.launcher.QuickActionDialogFragmentForTablet;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.v4.admin.AdminPanelViewModel;
import com.zoho.zohoone.v4.admins.AdminFragment;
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
import org.robolectric.annotation.Config;

/** Home on a tablet (landscape unless a test says otherwise), from sign-in: the admin panel (rail, list pane, detail pane) and the quick-action popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletJobsTest {

    private SignedInAdmin admin;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        admin = new SignedInAdmin();
        home = admin.home(admin.signIn());
    }

    @After
    public void tearDown() {
        admin.close();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, cls);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> cls) {
        if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The list, once it shows a row. */
    private static RecyclerView rows(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    /** Taps the first row of the section's list (opened from the rail when railItem is not 0) once it shows one. */
    private RecyclerView tapFirstRow(FragmentActivity screen, int railItem, Class<? extends Fragment> section, int listId) throws InterruptedException {
        if (railItem != 0) screen.findViewById(railItem).performClick();
        RecyclerView list = awaitFrames(() -> {
            Fragment shown = fragment(screen, section);
            return shown == null ? null : rows(shown.requireView().findViewById(listId));
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    /** The fragment of that class, once it shows in the panel's detail pane. */
    private <T extends Fragment> T inDetailPane(Class<T> cls) throws InterruptedException {
        return awaitFrames(() -> {
            T detail = fragment(home, cls);
            ViewGroup pane = home.findViewById(R.id.detail_container);
            return detail != null && pane.getVisibility() == View.VISIBLE && pane.indexOfChild(detail.requireView()) >= 0 ? detail : null;
        });
    }

    @Test
    public void aUserAndAGroupTappedInTheListsOpenInTheDetailPane() throws Exception {
        tapFirstRow(home, R.id.navigation_user_layout, UserFragment.class, R.id.users);
        inDetailPane(UserDetailFragment.class);
        tapFirstRow(home, R.id.navigation_group_layout, GroupFragment.class, R.id.users);
        inDetailPane(GroupDetailFragment.class);
    }

    @Test
    public void anAdminTappedOpensTheAdminDetail() throws Exception {
        RecyclerView admins = tapFirstRow(home, R.id.navigation_admins_layout, AdminFragment.class, R.id.rv_admin_list);
        String tapped = ((AdminListAdapter) admins.getAdapter()).getUser(0).getUserId();
        assertTrue(inDetailPane(UserInfoFragment.class).requireArguments().getString("user_detail").contains(tapped));
    }

    /** Taps that row of home's quick-action popup and starts the screen it opens. */
    private <T extends Activity> T quickAction(int row, Class<T> screen) throws InterruptedException {
        admin.drainStarted();
        home.findViewById(R.id.iv_quick_action).performClick();
        SignedInAdmin.idle();
        Fragment popup = home.getSupportFragmentManager().findFragmentByTag(QuickActionDialogFragmentForTablet.class.getSimpleName());
        popup.requireView().findViewById(row).performClick();
        T opened = Robolectric.buildActivity(screen, admin.nextStarted(screen)).setup().get();
        SignedInAdmin.idle();
        return opened;
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void inPortraitTheRailSwitchesSectionsAndThePopupOpensAddUser() throws Exception {
        AdminPanelViewModel panel = new ViewModelProvider(home).get(AdminPanelViewModel.class);
        home.findViewById(R.id.navigation_group_layout).performClick();
        awaitFrames(() -> panel.getCurrentAdminPanelModule().getValue() instanceof GroupFragment);
        home.findViewById(R.id.navigation_user_layout).performClick();
        awaitFrames(() -> panel.getCurrentAdminPanelModule().getValue() instanceof UserFragment);
        quickAction(R.id.layout_add_user, NewAddUserActivity.class);
    }

    @Test
    public void thePopupFindsAUserResetsAPasswordAndListsTheAppsTheAdminRuns() throws Exception {
        UserSearchActivity search = quickAction(R.id.layout_search, UserSearchActivity.class);
        tapFirstRow(search, 0, UserFragment.class, R.id.users);
        assertTrue(admin.nextStarted(UserDetailActivity.class).hasExtra("user_instance"));

        // the picker lists the active users the search stored
        ChooseUserActivity picker = quickAction(R.id.layout_resetpassword, ChooseUserActivity.class);
        tapFirstRow(picker, 0, MemberAddFragment.class, R.id.user_list);
        picker.findViewById(R.id.next_nav).performClick();
        assertTrue(admin.nextStarted(ResetPasswordActivity.class).getStringExtra("user_list").contains("user_id"));

        AppsActivity apps = quickAction(R.id.layout_add_service_admin, AppsActivity.class);
        assertNotNull(apps.<RecyclerView>findViewById(R.id.rv_apps).getAdapter());
    }
}
