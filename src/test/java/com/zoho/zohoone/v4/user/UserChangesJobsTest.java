package com.zoho.zohoone.v4.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.user.UserFilterFragment;
import com.zoho.zohoone.adminpanel.tabs.AdminFragmentBottomSheet;
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.lightuser.AddUserFragment;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.views.AddUserPopUp;
import com.zoho.zohoone.managemail.ManageEmailActivity;
import com.zoho.zohoone.userdetail.AddEmailActivity;
import com.zoho.zohoone.v4.admins.AdminFragment;
import com.zoho.zohoone.userdetail.ResetPasswordActivity;
import com.zoho.zohoone.userdetail.ResetPasswordSuccessActivity;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.v4.admin.AdminPanelListFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.dashboard.HomeActivity;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.v4.user.userdetail.UserMoreBottomSheet;
import com.zoho.zohoone.views.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import host.AndroidKeyStoreProvider;

/** The admin panel's users jobs, from sign-in to a paid org through the panel's Users tile. */
@RunWith(RobolectricTestRunner.class)
public class UserChangesJobsTest {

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
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) return value;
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

    /** A paid org's admin signs in (the rooted-device notice approved), home opens, then the admin panel. */
    private AppsActivity signInToAdminPanel() throws InterruptedException {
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
        AppsActivity panel = Robolectric.buildActivity(AppsActivity.class, new Intent(app, AppsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return panel;
    }

    /** Waits until the syncs that sign-in starts have ended: each one clears the stored org data before it writes it again. */
    private void awaitSyncs() throws InterruptedException {
        long quiet = System.currentTimeMillis();
        long end = quiet + 30_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            // OkHttp names a thread after the call it runs
            if (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))) {
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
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

    /** The names the list shows once it holds exactly the expected count. */
    private List<String> names(FragmentActivity activity, int count) throws InterruptedException {
        return await(() -> {
            UserFragment list = fragment(activity, UserFragment.class);
            if (list == null) return null;
            RecyclerView users = list.requireView().findViewById(R.id.users);
            UserAdapter adapter = (UserAdapter) users.getAdapter();
            if (adapter == null || adapter.getItemCount() != count) return null;
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < count; i++) shown.add(adapter.getUser(i).getFullName());
            return shown;
        });
    }

    private UserFragment openUsers(AppsActivity panel) {
        AdminPanelListFragment tiles = (AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container);
        tiles.binding.userLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(panel, UserFragment.class);
    }


    /** The row at this position, the list laid out as on a phone screen. */
    private static android.view.View row(RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the detail of a user of the active list (the list shows two). */
    private UserDetailFragment openDetail(AppsActivity panel, String name) throws InterruptedException {
        openUsers(panel);
        List<String> active = names(panel, 2);
        RecyclerView users = fragment(panel, UserFragment.class).requireView().findViewById(R.id.users);
        row(users, active.indexOf(name)).performClick();
        return await(() -> fragment(panel, UserDetailFragment.class));
    }

    /** Taps the detail's action and confirms its dialog. */
    private void actAndConfirm(UserDetailFragment detail, int action) throws InterruptedException {
        await(() -> detail.requireView().<android.view.View>findViewById(action)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewAlertDialog confirm = await(() -> {
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (f instanceof NewAlertDialog && f.getView() != null) return (NewAlertDialog) f;
            }
            return null;
        });
        confirm.requireView().findViewById(R.id.tv_done).performClick();
    }



    /** What the admin server holds now (read as another admin would). */
    private String serverGet(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/" + path).openConnection();
        get.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }



    /** Opens the More sheet of the detail and taps one of its rows. */
    private void more(AppsActivity panel, UserDetailFragment detail, int row) throws InterruptedException {
        await(() -> detail.requireView().<android.view.View>findViewById(R.id.more_button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserMoreBottomSheet sheet = await(() -> fragment(panel, UserMoreBottomSheet.class));
        sheet.requireView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm(FragmentActivity activity) throws InterruptedException {
        await(() -> fragment(activity, NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
    }


    @Test
    public void aDeletedUserLeavesTheList() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_delete_user);
        confirm(panel);
        assertEquals(List.of("Ada Admin"), names(panel, 1));
    }



    @Test
    public void manageEmailsAddsAnAddressToTheUser() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        more(panel, openDetail(panel, "Bo Baker"), R.id.layout_manage_email);
        Intent manage = nextStarted();
        assertEquals(ManageEmailActivity.class.getName(), manage.getComponent().getClassName());
        ActivityController<ManageEmailActivity> emails = Robolectric.buildActivity(ManageEmailActivity.class, manage).setup();
        shadowOf(Looper.getMainLooper()).idle();
        emails.get().findViewById(R.id.add_email).performClick();
        Intent add = shadowOf(emails.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddEmailActivity.class.getName(), add.getComponent().getClassName());
        AddEmailActivity adding = Robolectric.buildActivity(AddEmailActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.zoho.zohoone.views.MandatoryTextView) adding.findViewById(R.id.et_email_id)).setEditText("bo.baker");
        adding.findViewById(R.id.add_email).performClick();
        await(() -> adding.isFinishing() ? true : null);
        shadowOf(emails.get()).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        RecyclerView list = emails.get().findViewById(R.id.manage_email_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(serverGet("users/90002/emails").contains("bo.baker@"));
    }

    /** The admins the Admins section lists once it holds exactly the expected count. */
    private List<String> admins(AdminFragment section, int count) throws InterruptedException {
        return await(() -> {
            AdminListAdapter adapter = (AdminListAdapter) section.requireView().<RecyclerView>findViewById(R.id.rv_admin_list).getAdapter();
            if (adapter == null || adapter.getItemCount() != count) return null;
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < count; i++) shown.add(adapter.getUser(i).getFullName());
            return shown;
        });
    }

    @Test
    public void anAdminUnassignedFromTheAdminsListLeavesIt() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        ((AdminPanelListFragment) panel.getSupportFragmentManager().findFragmentById(R.id.container)).binding.adminsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdminFragment section = await(() -> fragment(panel, AdminFragment.class));
        List<String> shown = admins(section, 2);
        assertTrue(shown.contains("Cy Cole"));

        row(section.requireView().findViewById(R.id.rv_admin_list), shown.indexOf("Cy Cole")).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> fragment(panel, AdminFragmentBottomSheet.class)).requireView().findViewById(R.id.admin_un_assign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm(panel);
        assertEquals(List.of("Ada Admin"), admins(section, 1));
    }

    @Test
    public void anAddedUserIsShownWithItsPasswordAndJoinsTheList() throws Exception {
        AppsActivity panel = signInToAdminPanel();
        UserFragment list = openUsers(panel);
        names(panel, 2);
        list.requireView().findViewById(R.id.add_user_fab).performClick();
        Intent add = nextStarted();
        assertEquals(NewAddUserActivity.class.getName(), add.getComponent().getClassName());
        NewAddUserActivity adding = Robolectric.buildActivity(NewAddUserActivity.class, add).setup().get();
        AddUserFragment form = await(() -> fragment(adding, AddUserFragment.class));
        form.getFirstNameEditText().setText("Dee");
        form.getLastNameEditText().setText("Diaz");
        form.getMailIdEditText().setText("dee@example.org");
        form.requireView().findViewById(R.id.next).performClick();
        AddUserPopUp shown = await(() -> fragment(adding, AddUserPopUp.class));
        assertEquals("dee@example.org", ((TextView) shown.requireView().findViewById(R.id.username)).getText().toString());
        assertTrue(((TextView) shown.requireView().findViewById(R.id.password)).getText().length() >= 8);
        assertTrue(serverGet("users").contains("dee@example.org"));
    }
}
