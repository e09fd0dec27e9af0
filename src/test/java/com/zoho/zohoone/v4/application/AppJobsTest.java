/*
 * Robolectric tests of the admin panel's application jobs: listing, hiding, deleting, activating,
 * assigning, editing and changing owners or logos. Helpers come from AppsSideJobs: openSection,
 * shown, await, row, start, nextStarted, and the test server with its ORG. The panel's list holds
 * two apps, CRM and Mail. A test adds a third one through editAddedApp, which then waits for
 * three. Each test opens an app's detail from the list or the search, and tapAction reaches an
 * action either as a button on the detail or as a row of its more sheet. Results are checked on
 * the server through held or admin.serverGet, or, for hidden apps, in AdminRepository.
 */
package com.zoho.zohoone.v4.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.adapter.TabPagerAdapter;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.addmember.MemberSelectAdapter;
import com.zoho.zohoone.apps.ChangeOwnerActivity;
import com.zoho.zohoone.apps.SearchAppsActivity;
import com.zoho.zohoone.apps.appdetail.AppDetailActivity;
import com.zoho.zohoone.assignapp.appdetail.AssignAppDetailActivity;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.admin.AdminRepository;

import java.util.Set;
import java.util.TreeSet;

/** The applications jobs of the admin panel, from the start, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends AppsSideJobs {

    private ApplicationFragment appsList() throws InterruptedException {
        AppsActivity panel = openSection(R.id.application_layout);
        return await(() -> {
            ApplicationFragment f = shown(panel, ApplicationFragment.class);
            // Waits for exactly two apps, so a list still loading, or one holding an added app,
            // does not pass.
            return f != null && f.getAppsAdapter() != null && f.getAppsAdapter().getItemCount() == 2 ? f : null;
        });
    }

    /** Taps the app of that name in the list; its detail opens as the panel's detail page. */
    private AppDetailFragment openApp(ApplicationFragment list, String name) throws InterruptedException {
        // Only row 0 is compared: with two apps, any name not in row 0 is taken to be in row 1.
        int at = list.getAppsAdapter().getAppAccount(0).getDisplayName().equals(name) ? 0 : 1;
        row(list.getRecyclerView(), at).performClick();
        return await(() -> shown(list.requireActivity(), AppDetailFragment.class));
    }

    /** Taps one of the detail's actions: a button of its row, or a row of the sheet that its "more" button opens. */
    private void tapAction(AppDetailFragment detail, int action, int sheetRow) throws InterruptedException {
        // Waits until the detail's action buttons are laid out, meaning the more button's parent
        // holds more than one child, then looks for the action among them.
        View button = await(() -> ((ViewGroup) detail.customButtonView.getMoreButton().getParent()).getChildCount() > 1 ? detail.customButtonView : null).findViewById(action);
        // A null button means the action is not laid out as a button, so it is reached through the
        // sheet the more button opens.
        if (button == null) {
            detail.customButtonView.getMoreButton().performClick();
            AppsMoreBottomSheetFragment sheet = await(() -> shown(detail.requireActivity(), AppsMoreBottomSheetFragment.class));
            button = sheet.requireView().findViewById(sheetRow);
        }
        button.performClick();
    }

    @Test
    public void hidingAnAppMovesItToTheHiddenApps() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "Mail");
        // Hide has the same id as a button and as a sheet row.
        tapAction(detail, R.id.layout_Hide, R.id.layout_Hide);
        NewAlertDialog confirm = await(() -> shown(detail.requireActivity(), NewAlertDialog.class));
        confirm.requireView().findViewById(R.id.tv_done).performClick();
        // Hidden apps are read from the app's repository, not the server; the wait ends once
        // exactly one is held.
        await(() -> AdminRepository.getInstance().getHiddenApps(app).size() == 1);
        assertEquals("Mail", ((AppAccount) AdminRepository.getInstance().getHiddenApps(app).get(0)).getDisplayName());
    }

    @Test
    public void theOwnerOfAnAppIsChanged() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "CRM");
        tapAction(detail, R.id.change_owner, R.id.layout_change_owner);
        // The intent is only caught, so its target class is checked before the test starts that
        // screen itself.
        Intent opened = nextStarted();
        assertEquals(ChangeOwnerActivity.class.getName(), opened.getComponent().getClassName());
        ChangeOwnerActivity changing = start(ChangeOwnerActivity.class, opened);
        RecyclerView users = changing.findViewById(R.id.recycler_view);
        row(users, 0).performClick();
        changing.findViewById(R.id.done).performClick();
        // The screen finishes once the new owner is saved, so the wait ends there.
        await(changing::isFinishing);
    }

    @Test
    public void anAppWhoseOwnerAnotherAdminChangedOpensItsDetail() throws Exception {
        // CRM's catalogue entry has no description; another admin has made Bo its owner
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/appaccounts/60002/owner").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        put.getOutputStream().write("{\"owner\":{\"zuid\":\"90002\"}}".getBytes());
        assertEquals(200, put.getResponseCode());
        AppDetailFragment detail = openApp(appsList(), "CRM");
        // The detail must still show CRM's name after the server-side owner change.
        assertEquals("CRM", SignedInAdmin.word(SignedInAdmin.shown(detail.requireView().<TextView>findViewById(R.id.app_name))));
    }

    @Test
    public void anAppsDetailShowsItsMembers() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "Mail");
        assertEquals("Mail", detail.getAppName());
        // Page 0 of the detail's pager is cast to AppUserFragment, the v4.application one.
        AppUserFragment users = (AppUserFragment) ((TabPagerAdapter) detail.getViewPager().getAdapter()).getItem(0);
        // Mail's members: the admin is on the admins tab, the other member on the users tab.
        RecyclerView list = await(() -> {
            // The page may not have its view yet, so a missing view counts as not ready instead of
            // throwing.
            RecyclerView shown = users.getView() == null ? null : users.requireView().findViewById(R.id.user_list);
            // Exactly one row is awaited: Mail's non-admin member.
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1 ? shown : null;
        });
        View bo = row(list, 0);
        assertTrue(SignedInAdmin.word(bo).contains("Bo"));
        // the detail as laid out: name, actions, tabs, the user's row and the add button, each in its own place
        View screen = detail.requireView();
        apart(SignedInAdmin.shown(screen.<TextView>findViewById(R.id.app_name)), SignedInAdmin.shown(detail.customButtonView),
                screen.findViewById(R.id.tab_layout), bo, await(() -> screen.findViewById(R.id.add).isShown() ? screen.findViewById(R.id.add) : null));
    }

    @Test
    public void anAppFoundInTheSearchOpensItsDetailWithItsUsersAndAdmins() throws Exception {
        AppsActivity panel = openSection(R.id.application_layout);
        await(() -> shown(panel, ApplicationFragment.class));
        panel.findViewById(R.id.search).performClick(); // the panel's search button
        // The search screen is built from the intent the search button fired.
        SearchAppsActivity searching = start(SearchAppsActivity.class, nextStarted());
        EditText query = searching.findViewById(R.id.search_src_text);
        // The query field gets focus before text is set.
        query.requestFocus();
        // no app matches: the search says so, with no button that shows no word
        query.setText("zz");
        View none = searching.findViewById(R.id.empty);
        // Passes once the empty view's text equals the app's own string resource.
        await(() -> app.getString(R.string.common_zo_applications_found).equals(SignedInAdmin.word(none.findViewById(R.id.tv_empty))));
        // The empty view's button passes if it is hidden or, when shown, carries a label.
        assertTrue(!none.findViewById(R.id.bt_empty).isShown() || !SignedInAdmin.word(none.findViewById(R.id.bt_empty)).isEmpty());
        // "cr" must match exactly one app, CRM.
        query.setText("cr");
        RecyclerView found = searching.findViewById(R.id.recycler_view);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        SignedInAdmin.tap(row(found, 0));
        AppDetailActivity detail = start(AppDetailActivity.class, nextStarted());
        // Upper-cased before comparing, so the check does not depend on how the detail cases the
        // name.
        assertEquals("CRM", SignedInAdmin.word(SignedInAdmin.shown(detail.<TextView>findViewById(R.id.app_name))).toUpperCase());
        // CRM's one member is its admin (the admins tab, first); its users tab lists nobody
        ViewPager pager = detail.findViewById(R.id.app_group_view_pager);
        TabPagerAdapter pages = (TabPagerAdapter) pager.getAdapter();
        // Page 0 is the admins tab, and its first row must name Ada.
        assertTrue(SignedInAdmin.word(row(pages.getItem(0).requireView().findViewById(R.id.user_list), 0)).contains("Ada"));
        // The second tab's label must be the user_c string.
        assertEquals(app.getString(R.string.user_c), SignedInAdmin.word(SignedInAdmin.shown(detail.<com.zoho.zohoone.views.tabs.TabLayout>findViewById(R.id.tabs).getTabAt(1).view)));
        pager.setCurrentItem(1, false); // the Users tab, at once: a smooth scroll moves only as the screen draws, and tests draw no frames
        // The users page must show its empty view.
        View empty = SignedInAdmin.shown(pages.getItem(1).requireView().findViewById(R.id.empty)); // its users: none
        assertTrue(!empty.findViewById(R.id.bt_empty).isShown() || !SignedInAdmin.word(empty.findViewById(R.id.bt_empty)).isEmpty());
    }

    @Test
    public void anAppsDetailTurnedWithTheDeviceStillListsItsAdmins() throws Exception {
        AppsActivity panel = openSection(R.id.application_layout);
        await(() -> shown(panel, ApplicationFragment.class));
        panel.findViewById(R.id.search).performClick();
        SearchAppsActivity searching = start(SearchAppsActivity.class, nextStarted());
        EditText query = searching.findViewById(R.id.search_src_text);
        query.requestFocus();
        query.setText("cr");
        RecyclerView found = searching.findViewById(R.id.recycler_view);
        await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        SignedInAdmin.tap(row(found, 0));
        // The detail screen is built here, not through start, so the finally block below destroys
        // it.
        org.robolectric.android.controller.ActivityController<AppDetailActivity> screen =
                org.robolectric.Robolectric.buildActivity(AppDetailActivity.class, nextStarted()).setup();
        try {
            screen.recreate(); // turned: the tabs come back from the saved state
            RecyclerView admins = await(() -> {
                // After recreate the fragments are new instances, so the admins list is looked up
                // again rather than reused.
                for (androidx.fragment.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                    // This AppUserFragment is the one from the apps.appdetail package, which
                    // differs from the one cast on the detail page of the panel.
                    RecyclerView list = f instanceof com.zoho.zohoone.apps.appdetail.AppUserFragment && f.getView() != null ? f.getView().findViewById(R.id.user_list) : null;
                    if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
                }
                return null;
            });
            assertTrue(SignedInAdmin.word(row(admins, 0)).contains("Ada"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void anAppsMoreSheetTurnedWithTheDeviceCloses() throws Exception {
        ApplicationFragment list = appsList();
        // A long click on the first app opens its actions sheet instead of its detail.
        row(list.getRecyclerView(), 0).performLongClick(); // the app's actions sheet
        await(() -> shown(list.requireActivity(), com.zoho.zohoone.apps.appdetail.AppsMoreBottomSheet.class));
        // controllerOf gives the controller for the panel that is already running, so it can be
        // recreated.
        org.robolectric.android.controller.ActivityController<AppsActivity> screen = controllerOf((AppsActivity) list.requireActivity());
        screen.recreate(); // turned: the sheet comes back from the saved state, without the list as its listener
        // Runs pending main-looper work, so the sheet restored from saved state has had its chance
        // to close.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shown(screen.get(), com.zoho.zohoone.apps.appdetail.AppsMoreBottomSheet.class));
    }

    @Test
    public void theApplicationsListShowsTheOrgsApps() throws Exception {
        ApplicationFragment apps = appsList();
        Set<String> names = new TreeSet<>();
        // Names are gathered in a set, so the check does not depend on the list's order.
        for (int i = 0; i < 2; i++) names.add(apps.getAppsAdapter().getAppAccount(i).getDisplayName());
        assertEquals(Set.of("CRM", "Mail"), names);
    }

    @Test
    public void anAppIsAssignedWithTheRoleChosenOnItsDetailStep() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "CRM");
        // Waits for the add button to exist, then taps it to start the member picker.
        await(() -> detail.requireView().<View>findViewById(R.id.add)).performClick();
        MemberAddActivity picking = start(MemberAddActivity.class, nextStarted());
        RecyclerView users = picking.findViewById(R.id.user_list);
        // Scans for Bo Baker's row; null keeps await polling until the adapter lists him.
        int bo = await(() -> {
            MemberSelectAdapter shown = (MemberSelectAdapter) users.getAdapter();
            for (int i = 0; shown != null && i < shown.getItemCount(); i++) {
                if ("Bo Baker".equals(shown.getUser(i).getFullName())) return i;
            }
            return null;
        });
        row(users, bo).performClick();
        picking.findViewById(R.id.next_nav).performClick();
        // the detail step: CRM's fields (a role), its roles from the server, Standard (the default) chosen first
        AssignAppDetailActivity step = start(AssignAppDetailActivity.class, shadowOf(picking).getNextStartedActivityForResult().intent);
        // The role field is taken as child 1 of the fields layout, and its shown choice is read
        // from its drop_down_text.
        TextView role = ((ViewGroup) step.findViewById(R.id.fields_layout)).getChildAt(1).findViewById(R.id.drop_down_text);
        await(() -> "Standard".equals(role.getText().toString()));
        role.performClick();
        DialogTop roles = await(() -> shown(step, DialogTop.class));
        row(roles.requireView().findViewById(R.id.dialog_list), 0).performClick(); // Manager
        // Choosing a row from the dialog must update the field's text at once.
        assertEquals("Manager", role.getText().toString());
        step.findViewById(R.id.done).performClick();
        await(step::isFinishing);
        // The assignment is checked on the server: user 90002 must be among CRM's members, with
        // role_id 71001.
        String members = admin.serverGet("appaccounts/60002/members");
        assertTrue(members.contains("\"zuid\":\"90002\"") && members.contains("\"role_id\":\"71001\""));
    }

    /** Another admin has added this app (Zoho's own apps are not edited); the edit screen opens from its detail. */
    private androidx.fragment.app.Fragment editAddedApp(String id, String name, String fields) throws Exception {
        // The app is posted as a second admin, so it is on the server before the panel loads its
        // list.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/appaccounts").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        // fields is spliced in after the permissions, so it must hold one or more JSON members
        // with no leading or trailing comma.
        post.getOutputStream().write(("{\"appaccounts\":{\"zaaid\":\"" + id + "\",\"app_id\":\"" + id + "\",\"display_name\":\"" + name + "\",\"is_active\":true,"
                + "\"app_visibility\":true,\"user_permissions\":{\"can_edit_app\":true,\"can_edit_applogo\":true,\"view_members\":true}," + fields + "}}").getBytes());
        assertEquals(200, post.getResponseCode());
        AppsActivity panel = openSection(R.id.application_layout);
        ApplicationFragment list = await(() -> {
            ApplicationFragment f = shown(panel, ApplicationFragment.class);
            // Three apps are awaited: the two the list starts with and the one just posted.
            return f != null && f.getAppsAdapter() != null && f.getAppsAdapter().getItemCount() == 3 ? f : null;
        });
        int at = 0;
        while (!name.equals(list.getAppsAdapter().getAppAccount(at).getDisplayName())) at++;
        row(list.getRecyclerView(), at).performClick();
        // Edit has the same id as a button and as a sheet row.
        tapAction(await(() -> shown(panel, AppDetailFragment.class)), R.id.edit_app, R.id.edit_app);
        com.zoho.zohoone.apps.EditApplicationActivity editing = start(com.zoho.zohoone.apps.EditApplicationActivity.class, nextStarted());
        return await(() -> {
            // The edit form is the fragment in the edit screen's container, once it has a view.
            androidx.fragment.app.Fragment f = editing.getSupportFragmentManager().findFragmentById(R.id.container);
            return f != null && f.getView() != null ? f : null;
        });
    }

    @Test
    public void aThirdPartyAppRenamedOnItsEditScreenIsRenamedOnTheServer() throws Exception {
        View form = editAddedApp("60009", "Wiki", "\"app_name\":\"wiki\",\"appaccount_type\":2").requireView();
        ((com.zoho.zohoone.views.MandatoryTextView) form.findViewById(R.id.app_name)).setEditText("Team wiki");
        form.findViewById(R.id.update).performClick();
        // Waits until the server holds the new display name for account 60009.
        await(() -> held("appaccounts/60009", "\"display_name\":\"Team wiki\""));
    }

    /** The logo chooser of a custom app's edit screen (its pencil); the app shows one of the program's icons, coloured. */
    private View logoChooser(androidx.fragment.app.Fragment form) throws InterruptedException {
        // On a phone-sized screen the pencil opens a bottom sheet; the tablet test finds a popup
        // window instead.
        form.requireView().findViewById(R.id.iv_edit).performClick();
        return await(() -> shown(form.requireActivity(), com.zoho.zohoone.apps.CustomAppLogoChooserBottomSheet.class)).requireView();
    }

    /**
     * JSON members for a custom app that starts on icon _icon_3 with no uploaded logo; the icon
     * test expects the name to change.
     */
    private static final String CUSTOM_APP = "\"appaccount_type\":1,\"is_custom_app\":true,\"custom_icon_name\":\"_icon_3\",\"custom_icon_color\":\"2\",\"logo_exists\":false";

    @Test
    public void aCustomAppsIconChosenOnItsOwnScreenGoesWithTheEditScreensUpdate() throws Exception {
        androidx.fragment.app.Fragment form = editAddedApp("60010", "Payroll", CUSTOM_APP);
        logoChooser(form).findViewById(R.id.custom_app_icon).performClick();
        // The chooser is started for a result, so its intent is caught from the for-result record
        // and built here.
        Intent choose = shadowOf(form.requireActivity()).getNextStartedActivityForResult().intent;
        com.zoho.zohoone.apps.ChangeLogoActivity choosing = start(com.zoho.zohoone.apps.ChangeLogoActivity.class, choose);
        android.widget.GridView icons = ((com.zoho.zohoone.apps.ChangeLogoFragment) choosing.getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().gridView;
        // Clicks the grid item at position 4, with 4 as its id too, as the tablet test does.
        icons.performItemClick(icons.getAdapter().getView(4, null, icons), 4, 4);
        choosing.findViewById(R.id.update).performClick();
        await(choosing::isFinishing);
        // The test started the chooser itself, so the chooser's result code and intent are handed
        // back to the edit screen by hand.
        shadowOf(form.requireActivity()).receiveResult(choose, shadowOf(choosing).getResultCode(), shadowOf(choosing).getResultIntent());
        assertTrue(!form.requireActivity().isFinishing()); // the edit screen stays until its Update
        form.requireView().findViewById(R.id.update).performClick();
        await(() -> held("appaccounts/60010", "\"custom_icon_name\":\"_icon_5\""));
    }

    @Test
    public void aCustomAppsLogoUploadedFromTheGalleryIsServedBack() throws Exception {
        android.net.Uri picture = admin.picture("logo.png", 64, 48);
        androidx.fragment.app.Fragment form = editAddedApp("60010", "Payroll", CUSTOM_APP);
        logoChooser(form).findViewById(R.id.upload_from_gallery).performClick();
        // The picture is handed to the form's activity as the gallery's pick.
        com.zoho.zohoone.settings.SignedInAdmin.pick(form.requireActivity(), picture);
        await(() -> shown(form.requireActivity(), com.zoho.zohoone.apps.customapp.PhotoCropDialogFragment.class)).requireView().findViewById(R.id.crop_done).performClick();
        form.requireView().findViewById(R.id.update).performClick();
        // logo_exists turning true shows that the upload reached the server.
        await(() -> held("appaccounts/60010", "\"logo_exists\":true"));
        // The logo is fetched straight from the server with the other admin's token, bypassing the
        // app.
        java.net.URLConnection logo = new java.net.URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/appaccounts/60010/appaccountlogo?is_api=false").openConnection();
        logo.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        try (java.io.InputStream served = logo.getInputStream()) {
            // The served bytes must equal logo.png in the app's files directory byte for byte.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File(app.getFilesDir(), "logo.png").toPath()), served.readAllBytes()));
        }
    }

    /** Whether the admin server's answer to the path holds the text. */
    private boolean held(String path, String text) {
        // Reads the server's answer at that path through the admin and checks only that it
        // contains the text.
        return admin.serverGet(path).contains(text);
    }

    @Test
    public void aDeletedAppLeavesTheServer() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "CRM");
        tapAction(detail, R.id.layout_delete, R.id.layout_delete);
        await(() -> shown(detail.requireActivity(), NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // Waits until the full list of app accounts no longer names CRM.
        await(() -> !held("appaccounts", "\"display_name\":\"CRM\""));
    }

    @Test
    public void aDeactivatedAppIsActivatedAgainFromItsDetail() throws Exception {
        AppDetailFragment detail = openApp(appsList(), "CRM");
        // First pass deactivates CRM and expects is_active false; second pass activates it again
        // and expects true.
        for (boolean active : new boolean[] {false, true}) {
            // The toggle is a button when laid out, otherwise the sheet's activate row.
            tapAction(detail, R.id.app_state_toggle, R.id.layout_activate);
            await(() -> shown(detail.requireActivity(), NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
            await(() -> held("appaccounts/60002", "\"app_id\":\"60002\",\"is_active\":" + active)); // the account's own flag, not its members'
        }
    }
}
