/*
 * Drives the device-management section of the admin panel end to end under Robolectric, through
 * the helpers inherited from AppsSideJobs (openSection, await, shown, row, start, nextStarted,
 * admin). The tests open the section and wait for the DeviceFragment's list to hold its one
 * device. They then act on that device: they open its detail, search, enable and disable lost
 * mode, assign it, reset its passcode, send remote commands, distribute and remove apps, and
 * filter to pending enrollments. The detail tests go through adasPhone, which stores the started
 * DeviceDetailActivity in detailScreen; tapAction and the later fragment lookups read that field,
 * so adasPhone must run first in the test. Results are checked on screen and also by reading the
 * admin server back with serverGet.
 */
package com.zoho.zohoone.v4.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.DeviceFragment.DeviceFragment;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity;
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The managed devices jobs of the admin panel, from the start, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends AppsSideJobs {

    /**
     * A depth-first walk of the view tree returns the first RecyclerView whose adapter is a
     * DeviceAdapter. A RecyclerView with some other adapter is passed over, but its children are
     * still searched. The walk returns null when there is no match, which keeps any await that
     * calls it polling.
     */
    private static RecyclerView deviceList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DeviceAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = deviceList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theDevicesListOpensADevicesDetail() throws Exception {
        AppsActivity panel = openSection(R.id.device_management_layout);
        // The poll waits until the list exists and holds exactly one device; returning null keeps
        // await polling.
        RecyclerView list = await(() -> {
            DeviceFragment f = shown(panel, DeviceFragment.class);
            RecyclerView rv = f == null ? null : deviceList(f.requireView());
            return rv != null && rv.getAdapter().getItemCount() == 1 ? rv : null;
        });
        assertEquals("Ada's phone", ((DeviceAdapter) list.getAdapter()).getActiveDevices().get(0).getDeviceName());
        // The row shows the device's platform: the Android badge on its avatar.
        android.graphics.drawable.Drawable platform = ((ImageView) row(list, 0).findViewById(R.id.device_type)).getDrawable();
        // The drawables are compared by constant state: each drawable object is new, but two
        // drawables loaded from the same resource share a constant state.
        assertTrue(platform != null && platform.getConstantState().equals(app.getDrawable(R.drawable.ic_android).getConstantState()));

        row(list, 0).performClick();
        // The detail is started for a result; the test reads that recorded intent and starts the
        // activity itself.
        ShadowActivity.IntentForResult opened = shadowOf(panel).getNextStartedActivityForResult();
        assertEquals(DeviceDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        DeviceDetailActivity detail = start(DeviceDetailActivity.class, opened.intent);
        DeviceDetailFragment shownDetail = await(() -> {
            DeviceDetailFragment d = shown(detail, DeviceDetailFragment.class);
            // The poll ends when the detail's name field shows the device's name, which means the
            // fetched device has been bound.
            return d != null && "Ada's phone".contentEquals(d.binding.deviceName.getText()) ? d : null;
        });
        assertEquals("ada@example.org", shownDetail.binding.userEmail.getText().toString());
        // The header's picture is named by the device (not by the LiveData that holds its name).
        assertEquals("Profile picture of Ada's phone", shownDetail.binding.userDetailImageLayout.getContentDescription().toString());
        // Its tabs' labels read whole (in native graphics, as the PNGs show them).
        assertEquals(java.util.List.of("ASSOCIATED PROFILES", "INSTALLABLE APPS", "INFO"), SignedInAdmin.tabLabels(shownDetail.getTabLayout()));
    }

    @Test
    public void deviceSearchFindsADeviceByItsName() throws Exception {
        AppsActivity panel = openSection(R.id.device_management_layout);
        await(() -> shown(panel, DeviceFragment.class));
        // The search button belongs to the AdminPanelFragment, so the panel's DeviceFragment is
        // awaited first; the screen the button starts is then taken from nextStarted.
        shown(panel, com.zoho.zohoone.v4.admin.AdminPanelFragment.class).binding.search.performClick();
        com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch search = start(com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch.class, nextStarted());
        DeviceFragment found = await(() -> shown(search, DeviceFragment.class));
        found.getSearchView().setQuery("zed", false);
        // A query with no match hides the list instead of emptying it, so the wait is on the
        // list's visibility.
        await(() -> deviceList(found.requireView()).getVisibility() == View.GONE); // no such device: the empty view shows
        found.getSearchView().setQuery("ada", false);
        RecyclerView list = await(() -> {
            RecyclerView rv = deviceList(found.requireView());
            // Both checks are needed: after the empty result the list must be visible again and
            // hold the one match.
            return rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 1 ? rv : null;
        });
        assertEquals("Ada's phone", ((DeviceAdapter) list.getAdapter()).getActiveDevices().get(0).getDeviceName());
    }

    /**
     * Set by adasPhone and read by tapAction and the tests; it is null until adasPhone has run in
     * the current test.
     */
    private DeviceDetailActivity detailScreen;

    /** Ada's phone's detail, from the devices list, on its installed apps (Zoho Mail). */
    private DeviceDetailFragment adasPhoneApps() throws InterruptedException {
        DeviceDetailFragment detail = adasPhone();
        // The detail's installed-apps fragment must have loaded exactly one app before the pager
        // is turned to it.
        await(() -> detail.getInstalledAppsFragment().getApps() != null && detail.getInstalledAppsFragment().getApps().size() == 1);
        detail.getViewPager().setCurrentItem(1, false); // at once: a smooth scroll moves only as the screen draws, and tests draw no frames
        return detail;
    }

    /** Ada's phone's detail, from the devices list. */
    private DeviceDetailFragment adasPhone() throws InterruptedException {
        AppsActivity panel = openSection(R.id.device_management_layout);
        RecyclerView list = await(() -> {
            DeviceFragment f = shown(panel, DeviceFragment.class);
            // The poll returns as soon as the list view exists; its count of one is awaited
            // separately below.
            return f == null ? null : deviceList(f.requireView());
        });
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The detail is started from the intent that the row's click recorded, and it is kept in
        // detailScreen for the lookups that follow.
        detailScreen = start(DeviceDetailActivity.class, shadowOf(panel).getNextStartedActivityForResult().intent);
        return await(() -> shown(detailScreen, DeviceDetailFragment.class));
    }

    /** Taps the device's action with that icon: its button in the action row, or its row in the sheet that "more" opens. */
    private void tapAction(DeviceDetailFragment detail, int icon) throws InterruptedException {
        // The wait ends once the action is offered, either as a button on the row or among the
        // views kept back for the more sheet; in the second case findViewById on the row gives
        // null.
        View button = await(() -> offers(detail, icon) ? detail.customButtonView : null).findViewById(icon);
        if (button == null) {
            // An action that is not on the row is reached through the more button, and the same
            // icon id is then looked up in the bottom sheet that opens.
            detail.customButtonView.getMoreButton().performClick();
            button = await(() -> shown(detailScreen, com.zoho.zohoone.deviceDetail.DeviceMoreBottomSheetFragment.class)).requireView().findViewById(icon);
        }
        button.performClick();
    }

    private static boolean offers(DeviceDetailFragment detail, int icon) {
        // Action views are identified by their icon's drawable id, both on the row and in
        // getRemainingViews.
        return detail.customButtonView.findViewById(icon) != null || detail.customButtonView.getRemainingViews().stream().anyMatch(a -> a.getId() == icon);
    }

    @Test
    public void lostModeIsEnabledAndDisabledAndAProfileDisassociatedAndAssociatedAgainOnADevicesDetail() throws Exception {
        DeviceDetailFragment detail = adasPhone();
        tapAction(detail, R.drawable.enable_lost_mode);
        android.content.Intent lostMode = shadowOf(detailScreen).getNextStartedActivityForResult().intent;
        // Enabling lost mode runs in its own screen, which the test starts from the intent the
        // detail recorded.
        com.zoho.zohoone.deviceDetail.EnableLostModeActivity enabling = start(com.zoho.zohoone.deviceDetail.EnableLostModeActivity.class, lostMode);
        ((android.widget.EditText) enabling.findViewById(R.id.lost_mode_message)).setText("Call Ada");
        enabling.findViewById(R.id.enable).performClick();
        await(enabling::isFinishing);
        // The finished screen's OK result is handed to the detail through receiveResult, together
        // with the intent that started it.
        shadowOf(detailScreen).receiveResult(lostMode, android.app.Activity.RESULT_OK, null);
        // the detail is fetched again: lost mode is on, so the action offered is to disable it
        tapAction(detail, R.drawable.ic_disable_lost_mode);
        await(() -> shown(detailScreen, com.zoho.zohoone.groupdetail.NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // The wait lasts until the enable action is offered again, and only then is the server
        // read.
        await(() -> offers(detail, R.drawable.enable_lost_mode));
        // The device on the server has lost mode switched off.
        assertTrue(admin.serverGet("dm/devices/30001").contains("\"is_lost_mode_enabled\":false"));

        // The detail's profile list must hold its one profile before a row is tapped.
        ProfileFragment profiles = await(() -> {
            ProfileFragment f = shown(detailScreen, ProfileFragment.class);
            return f != null && f.getAdapter() != null && f.getAdapter().getItemCount() == 1 ? f : null;
        });
        row(profiles.getRecyclerView(), 0).performClick();
        await(() -> shown(detailScreen, com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment.class)).binding.disassociateProfile.performClick();
        await(() -> shown(detailScreen, com.zoho.zohoone.groupdetail.NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // The disassociation is checked on the profile's list of devices, by the device's id.
        await(() -> !admin.serverGet("dm/profiles/40001/devices").contains("30001"));
        // and associated again: the profile chooser offers the org's profile
        await(() -> profiles.getProfileForDevice() != null && profiles.getProfileForDevice().isEmpty());
        detail.getFab().performClick();
        com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity choosing = start(
                com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity.class, shadowOf(detailScreen).getNextStartedActivityForResult().intent);
        // The chooser's list view is awaited because it may not exist as soon as the activity
        // starts.
        RecyclerView offered = await(() -> choosing.<RecyclerView>findViewById(R.id.list));
        await(() -> offered.getAdapter().getItemCount() == 1);
        row(offered, 0).performClick();
        choosing.findViewById(R.id.done).performClick();
        await(choosing::isFinishing);
        // After the chooser finishes, the profile lists the device again.
        assertTrue(admin.serverGet("dm/profiles/40001/devices").contains("30001"));
    }

    @Test
    public void aDeviceAssignedToAUserShowsThatUserOnItsDetail() throws Exception {
        DeviceDetailFragment detail = adasPhone();
        tapAction(detail, R.drawable.assign_device);
        android.content.Intent assign = shadowOf(detailScreen).getNextStartedActivityForResult().intent;
        com.zoho.zohoone.addmember.MemberAddActivity picking = start(com.zoho.zohoone.addmember.MemberAddActivity.class, assign);
        RecyclerView users = picking.findViewById(R.id.user_list);
        // The poll finds the row index of the wanted user by full name, because the picker's order
        // is not fixed. It returns null until the adapter is set and the user is listed.
        int bo = await(() -> {
            com.zoho.zohoone.addmember.MemberSelectAdapter shown = (com.zoho.zohoone.addmember.MemberSelectAdapter) users.getAdapter();
            for (int i = 0; shown != null && i < shown.getItemCount(); i++) {
                if ("Bo Baker".equals(shown.getUser(i).getFullName())) return i;
            }
            return null;
        });
        row(users, bo).performClick();
        picking.findViewById(R.id.add_member).performClick();
        await(picking::isFinishing);
        // The picker's OK result is handed back to the detail, and the detail then shows the
        // assigned user's e-mail.
        shadowOf(detailScreen).receiveResult(assign, android.app.Activity.RESULT_OK, null);
        await(() -> "bo@example.org".contentEquals(detail.binding.userEmail.getText()));
        assertTrue(admin.serverGet("dm/devices/30001").contains("bo@example.org"));
    }

    /** Lock, alarm, both wipes and clearing the passcode are each confirmed in a dialog; the admin server keeps the commands the device is sent. */
    @Test
    public void theConfirmedCommandsOfADevicesActionRowReachTheServer() throws Exception {
        DeviceDetailFragment detail = adasPhone();
        // Each id is both the action's view id and its icon; the actions run in this order, one
        // after another.
        int[] actions = {R.drawable.remote_lock, R.drawable.remote_alarm, R.drawable.corporate_wipe, R.drawable.complete_wipe, R.drawable.clear_password};
        for (int i = 0; i < actions.length; i++) {
            tapAction(detail, actions[i]);
            await(() -> shown(detailScreen, com.zoho.zohoone.groupdetail.NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
            // Each confirmed action should add exactly one command on the server.
            int sent = i + 1; // and its dialog closed before the next action opens another
            // Occurrences of "command" are counted by splitting: the limit -1 keeps trailing empty
            // pieces, so n occurrences give n+1 pieces (two commands give three pieces, and 3 - 1
            // == 2). The dialog must also be gone, or the next tapAction could find the old one.
            await(() -> admin.serverGet("dm/devices/30001").split("\"command\"", -1).length - 1 == sent && shown(detailScreen, com.zoho.zohoone.groupdetail.NewAlertDialog.class) == null);
        }
        String commands = admin.serverGet("dm/devices/30001");
        // Lock and alarm are told apart by their command name, the two wipes by wipe_type, and
        // clearing the passcode by is_reset "false".
        for (String sent : new String[]{"\"command\":\"remotelock\"", "\"command\":\"remotealarm\"", "\"wipe_type\":\"corporate\"", "\"wipe_type\":\"complete\"", "\"is_reset\":\"false\""}) {
            assertTrue(sent, commands.contains(sent));
        }
    }

    @Test
    public void aDevicesPasscodeIsResetToTheOneTyped() throws Exception {
        tapAction(adasPhone(), R.drawable.reset_password);
        // Resetting the passcode asks for the new code in an EditTextPopup on the detail screen.
        com.zoho.zohoone.launcher.EditTextPopup popup = await(() -> shown(detailScreen, com.zoho.zohoone.launcher.EditTextPopup.class));
        ((com.zoho.zohoone.views.EditTextWithClearButton) popup.requireView().findViewById(R.id.ed_tab_name)).setText("2468");
        popup.requireView().findViewById(R.id.bt_done).performClick();
        // The server must hold this exact JSON text, with passcode before is_reset and is_reset
        // "true".
        await(() -> admin.serverGet("dm/devices/30001").contains("{\"passcode\":\"2468\",\"is_reset\":\"true\"}"));
    }

    @Test
    public void anAppDistributedToADeviceIsOnTheServer() throws Exception {
        // From the apps tab, the fab opens the chooser, which here hosts a DistributeAppsFragment.
        adasPhoneApps().getFab().performClick();
        com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity choosing = start(
                com.zoho.zohoone.associateProfile.AssociateProfileChooserActivity.class, shadowOf(detailScreen).getNextStartedActivityForResult().intent);
        com.zoho.zohoone.distributeApps.DistributeAppsFragment distribute = await(() -> shown(choosing, com.zoho.zohoone.distributeApps.DistributeAppsFragment.class));
        // the phone holds Zoho Mail: only Zoho CRM is offered
        await(() -> distribute.getRecyclerView().getAdapter().getItemCount() == 1);
        row(distribute.getRecyclerView(), 0).performClick();
        distribute.requireView().findViewById(R.id.add).performClick();
        // The distribution is confirmed in a bottom sheet that chooses how the app is installed.
        await(() -> shown(choosing, com.zoho.zohoone.distributeApps.ChooseInstallationBottomSheetFragment.class)).requireView().findViewById(R.id.distribute).performClick();
        await(choosing::isFinishing);
        assertTrue(admin.serverGet("dm/devices/30001/apps").contains("Zoho CRM"));
    }

    @Test
    public void anAppDisassociatedFromADeviceLeavesTheServer() throws Exception {
        InstalledAppsFragment installed = adasPhoneApps().getInstalledAppsFragment();
        // The row is found through SignedInAdmin.row, which takes the index as a supplier.
        SignedInAdmin.row(installed.getRecyclerView(), () -> 0).performClick();
        // The same bottom sheet's disassociate button serves both for apps and for profiles.
        await(() -> shown(detailScreen, com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment.class)).binding.disassociateProfile.performClick();
        await(() -> shown(detailScreen, com.zoho.zohoone.groupdetail.NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // The wait lasts until the removed app's name is gone from the device's apps on the
        // server.
        await(() -> !admin.serverGet("dm/devices/30001/apps").contains("Zoho Mail"));
    }

    @Test
    public void aProfilesDetailShowsTheDevicesItIsOn() throws Exception {
        AppsActivity panel = openSection(R.id.device_management_layout);
        // Page 1 of the section's pager holds the profiles; it is turned without a smooth scroll.
        await(() -> shown(panel, DeviceManagementFragment.class)).getViewPager().setCurrentItem(1, false);
        ProfileFragment profiles = await(() -> {
            ProfileFragment f = shown(panel, ProfileFragment.class);
            return f != null && f.getAdapter() != null && f.getAdapter().getItemCount() == 1 ? f : null;
        });
        SignedInAdmin.row(profiles.getRecyclerView(), () -> 0).performClick();
        // A profile's detail also opens in DeviceDetailActivity, where it shows a DeviceFragment
        // listing the profile's devices.
        DeviceDetailActivity profile = start(DeviceDetailActivity.class, shadowOf(panel).getNextStartedActivityForResult().intent);
        RecyclerView devices = await(() -> {
            DeviceFragment f = shown(profile, DeviceFragment.class);
            RecyclerView rv = f == null ? null : deviceList(f.requireView());
            return rv != null && rv.getAdapter().getItemCount() == 1 ? rv : null;
        });
        assertEquals("Ada's phone", ((DeviceAdapter) devices.getAdapter()).getActiveDevices().get(0).getDeviceName());
    }

    @Test
    public void theEnrollmentPendingFilterListsTheInvitedUsers() throws Exception {
        AppsActivity panel = openSection(R.id.device_management_layout);
        DeviceFragment devices = await(() -> shown(panel, DeviceFragment.class));
        await(() -> deviceList(devices.requireView()).getAdapter().getItemCount() == 1);
        // The filter button opens DeviceFilterBottomSheet on the panel.
        devices.requireView().findViewById(R.id.filter).performClick();
        await(() -> shown(panel, DeviceFilterBottomSheet.class)).requireView().findViewById(R.id.enrollemnt_pending).performClick();
        DeviceAdapter shown = await(() -> {
            DeviceAdapter a = (DeviceAdapter) deviceList(devices.requireView()).getAdapter();
            // Under this filter the adapter holds invites; the wait lasts until they are set and a
            // single row shows.
            return a.getInvites() != null && a.getItemCount() == 1 ? a : null;
        });
        assertEquals("bo@example.org", shown.getInvites().get(0).getPrimaryEmail());
    }
}
