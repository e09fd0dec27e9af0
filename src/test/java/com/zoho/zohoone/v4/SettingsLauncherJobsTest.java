package com.zoho.zohoone.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zoho.zohoone.settings.SignedInAdmin.awaitSyncs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.assignapp.AssignAppActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationActivity;
import com.zoho.zohoone.dashboard.Notification.NotificationFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.launcher.AddLauncherTabActivity;
import com.zoho.zohoone.launcher.AppsFragment;
import com.zoho.zohoone.launcher.EditTextPopup;
import com.zoho.zohoone.launcher.LauncherTabBottomSheet;
import com.zoho.zohoone.login.MainActivity;
import com.zoho.zohoone.login.OrgSwitchDialog;
import com.zoho.zohoone.login.OrgSwitchFragment;
import com.zoho.zohoone.login.OrgsAdapter;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.settings.SettingsFragment;
import com.zoho.zohoone.views.EditTextWithClearButton;
import com.zoho.zohoone.v4.dashboard.DashboardNewFragment;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import adminserver.AdminServer;
import app.admin.AdminRepository;
import app.util3.PreferenceStore;
import host.AndroidKeyStoreProvider;

/**
 * More jobs of home, settings and the launcher, as a signed-in admin of a paid org works them from the start: sign out,
 * switch org, the reports dashboard, open an app, add/rename/delete a tab, accept an access request. They answer on
 * Otto's main-thread bus from Retrofit's callbacks, which the test host delivers on the main thread, as on a device
 * (host.ShadowRetrofitPlatform), and the App table (AppDaoImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLauncherJobsTest {

    private static final String ORG = "70001";
    private static final String SECOND_ORG = "70002";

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
        // A new process: settings keeps one SettingsFragment per process.
        Field settings = SettingsFragment.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    @After
    public void tearDown() {
        AdminServer.setSubscription(ORG, true, false);
        AdminServer.setSubscription(SECOND_ORG, true, false);
        server.stop();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Runs the main looper until found gives a value (REST replies arrive on their own threads). */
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

    /** The next activity of that class that was started, skipping what screens start on their own. */
    private Intent started(Class<? extends Activity> cls) throws InterruptedException {
        return await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) return next;
            }
            return null;
        });
    }

    /** The row at position, once the list shows it (the list is laid out on the screen's size). */
    private View row(RecyclerView list, Supplier<Integer> position) throws InterruptedException {
        return await(() -> {
            if (list.getAdapter() == null || position.get() < 0 || list.getAdapter().getItemCount() <= position.get()) return null;
            list.scrollToPosition(position.get());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position.get());
            return holder == null ? null : holder.itemView;
        });
    }

    /** Signs in (the sign-in SDK's rooted-device notice approved) and opens home, once the syncs have ended. */
    private HomeActivity signInToHome() throws InterruptedException {
        return signInToHome(false);
    }

    private HomeActivity signInToHome(boolean twoOrgs) throws InterruptedException {
        AdminServer.setSubscription(ORG, false, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        main.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            notice.findViewById(android.R.id.button1).performClick();
        }
        if (twoOrgs) {
            // The owner of two orgs picks the seeded one first.
            OrgSwitchDialog picker = await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof OrgSwitchDialog) return (OrgSwitchDialog) f;
                }
                return null;
            });
            RecyclerView orgs = picker.getDialog().findViewById(R.id.org_list);
            orgs.findViewHolderForAdapterPosition(((OrgsAdapter) orgs.getAdapter()).indexOfOrgId(ORG)).itemView.performClick();
            picker.getDialog().findViewById(R.id.bt_switch_org).performClick();
        }
        Intent opened = started(HomeActivity.class);
        awaitSyncs();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        awaitSyncs();
        return home;
    }

    private LauncherFragment openLauncher(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.navigation_launcher).performClick();
        LauncherFragment launcher = await(() -> (LauncherFragment) home.getSupportFragmentManager().findFragmentByTag(LauncherFragment.class.getSimpleName()));
        await(() -> launcher.getView());
        return launcher;
    }

    private SettingsActivity openSettings(HomeActivity home) throws InterruptedException {
        openLauncher(home).getView().findViewById(R.id.iv_user_image).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        return await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return cls.isInstance(f) ? cls.cast(f) : null;
        });
    }

    private <T extends Fragment> T child(Fragment parent, Class<T> cls, Fragment not) throws InterruptedException {
        return await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f != not && f.getView() != null) return cls.cast(f);
            }
            return null;
        });
    }

    @Test
    public void settingsSignOutEndsTheSessionAndOpensSignIn() throws Exception {
        SettingsActivity settings = openSettings(signInToHome());
        settings.findViewById(R.id.logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = settings.getSupportFragmentManager().findFragmentByTag(NewAlertDialog.class.getSimpleName());
        confirm.getView().findViewById(R.id.tv_done).performClick();

        started(MainActivity.class);
        assertFalse(IAMOAuth2SDK.h(app).r());
        assertFalse(PreferenceStore.getBoolean(app, "user_logged_in", true));
    }

    @Test
    public void settingsSwitchesToTheOtherOrg() throws Exception {
        server.addOrg(SECOND_ORG, "Second Org");
        AdminServer.setSubscription(SECOND_ORG, false, false);
        SettingsActivity settings = openSettings(signInToHome(true));
        settings.findViewById(R.id.organization_switch).performClick();
        OrgSwitchFragment switcher = shown(settings, OrgSwitchFragment.class);
        RecyclerView list = switcher.getView().findViewById(R.id.org_list);
        row(list, () -> ((OrgsAdapter) list.getAdapter()).indexOfOrgId(SECOND_ORG)).performClick();
        switcher.getView().findViewById(R.id.bt_switch_org).performClick();

        started(MainActivity.class);
        assertEquals(SECOND_ORG, PreferenceStore.getString(app, "org_id"));
    }

    @Test
    public void theReportsDashboardShowsTheLastSevenDaysSignIns() throws Exception {
        HomeActivity home = signInToHome();
        home.findViewById(R.id.navigation_dashboard).performClick();
        DashboardNewFragment dashboard = await(() -> (DashboardNewFragment)
                home.getSupportFragmentManager().findFragmentByTag(DashboardNewFragment.class.getSimpleName()));
        TextView success = await(() -> dashboard.getView() == null ? null : dashboard.getView().findViewById(R.id.success_login_count));
        await(() -> "3".equals(success.getText().toString()) ? success : null);
        View location = row(dashboard.getView().findViewById(R.id.most_signedin_user_location_list), () -> 0);
        assertEquals("Chennai", ((TextView) location.findViewById(R.id.location_name)).getText().toString());
    }

    @Test
    public void anInstalledAppOpensFromItsLauncherTab() throws Exception {
        // The device has the mail app installed.
        android.content.ComponentName mailApp = new android.content.ComponentName("org.example.mail", "org.example.mail.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        LauncherFragment launcher = openLauncher(signInToHome());
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        View tab = row(personal.getView().findViewById(R.id.rv_tab), () -> 0);
        assertEquals("Favourites", ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());
        View mail = row(tab.findViewById(R.id.rv_grid), () -> 0);
        assertEquals("Mail", ((TextView) mail.findViewById(R.id.tv_app_name)).getText().toString());
        mail.performClick();
        assertEquals(mailApp, await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next == null || next.getComponent() == null || !"org.example.mail".equals(next.getComponent().getPackageName()) ? null : next;
        }).getComponent());
    }

    @Test
    public void aPersonalLauncherTabIsAddedWithAnApp() throws Exception {
        HomeActivity home = signInToHome();
        LauncherFragment launcher = openLauncher(home);
        View fab = launcher.binding.ivCreateTabFab;
        await(() -> fab.getVisibility() == View.VISIBLE ? fab : null).performClick();
        Intent opened = started(AddLauncherTabActivity.class);
        AddLauncherTabActivity add = Robolectric.buildActivity(AddLauncherTabActivity.class, opened).setup().get();
        Fragment form = add.getSupportFragmentManager().findFragmentById(R.id.container);
        ((EditTextWithClearButton) form.getView().findViewById(R.id.et_tab_name)).setText("Sales");
        RecyclerView apps = form.getView().findViewById(R.id.rv_choose_apps);
        View crm = null;
        for (int i = 0; crm == null; i++) {
            final int at = i;
            View item = row(apps, () -> at);
            if ("CRM".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) crm = item;
        }
        crm.performClick();
        // The form takes one tap per five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        form.getView().findViewById(R.id.done).performClick();

        await(() -> add.isFinishing() ? add : null);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Back on the launcher, the personal page lists the new tab.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        View sales = row(personal.getView().findViewById(R.id.rv_tab), () -> 1);
        assertEquals("Sales", ((TextView) sales.findViewById(R.id.tv_tab_title)).getText().toString());
    }

    @Test
    public void aPersonalLauncherTabIsRenamedAndDeleted() throws Exception {
        LauncherFragment launcher = openLauncher(signInToHome());
        AppsFragment personal = (AppsFragment) ((TabPagerAdapter) launcher.binding.viewPager.getAdapter()).getItem(0);
        RecyclerView tabs = personal.getView().findViewById(R.id.rv_tab);
        View tab = row(tabs, () -> 0);
        assertEquals("Favourites", ((TextView) tab.findViewById(R.id.tv_tab_title)).getText().toString());

        tab.findViewById(R.id.more).performClick();
        LauncherTabBottomSheet sheet = child(personal, LauncherTabBottomSheet.class, null);
        sheet.getView().findViewById(R.id.rename).performClick();
        EditTextPopup rename = child(personal, EditTextPopup.class, null);
        ((EditTextWithClearButton) rename.getView().findViewById(R.id.ed_tab_name)).setText("Daily");
        rename.getView().findViewById(R.id.bt_done).performClick();
        await(() -> {
            RecyclerView.ViewHolder holder = tabs.findViewHolderForAdapterPosition(0);
            return holder != null && "Daily".equals(((TextView) holder.itemView.findViewById(R.id.tv_tab_title)).getText().toString()) ? holder : null;
        });

        row(tabs, () -> 0).findViewById(R.id.more).performClick();
        child(personal, LauncherTabBottomSheet.class, sheet).getView().findViewById(R.id.delete).performClick();
        child(personal, NewAlertDialog.class, null).getView().findViewById(R.id.tv_done).performClick();
        await(() -> tabs.getAdapter().getItemCount() == 0 ? tabs : null);
        assertTrue(AdminRepository.getInstance().getLauncherTabs2(app, true).isEmpty());
    }
}
