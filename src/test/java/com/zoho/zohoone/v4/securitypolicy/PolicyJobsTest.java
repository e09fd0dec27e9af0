/*
 * Drives the admin panel's security-policy screens end to end under Robolectric. Each test acts
 * through the real views and fragments, then reads the admin server's stored state through
 * admin.serverGet to check the effect. The helpers build on one another: policies opens the
 * section and waits for a two-entry list, contractors taps the second row and waits for its
 * detail, and open goes through contractors to reach one of the detail's sub-screens. The panel
 * field is set by policies and read by every later step, so policies must run before anything that
 * touches panel. Pickers that return a result are started by hand, and their result is handed back
 * through the shadow activity.
 */
package com.zoho.zohoone.v4.securitypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.MFA_Fragment;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addsecuritypolicy.AddSecurityPolicyFragment;
import com.zoho.zohoone.advanceSettings.AdvanceSettingsFragment;
import com.zoho.zohoone.allowedIP.AllowedIPFragment;
import com.zoho.zohoone.allowedIP.add.AddAllowedIpsFragment;
import com.zoho.zohoone.securitypolicydetail.fragments.PasswordPolicyFragment;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.addsecuritypolicy.AddSecurityPolicyActivity;
import com.zoho.zohoone.fragment.PasswordConfirmationDialog;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.securitypolicydetail.RemoveBottomSheetFragment;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The security policies jobs of the admin panel, from the start, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PolicyJobsTest extends AppsSideJobs {

    /**
     * The admin panel activity the current test drives. It is null until policies() runs, and each
     * call to policies() replaces it with a freshly opened panel.
     */
    private AppsActivity panel;

    /**
     * Opens the security-policy section and returns its list fragment only once two policies have
     * loaded, so callers may index rows 0 and 1 straight away.
     */
    private SecurityPolicyFragment policies() throws InterruptedException {
        panel = openSection(R.id.security_policy_layout);
        return await(() -> {
            SecurityPolicyFragment f = shown(panel, SecurityPolicyFragment.class);
            // Returning null keeps the wait going while the fragment is absent or its list has not
            // yet reached two entries.
            return f != null && f.getSecurityPolicyList().size() == 2 ? f : null;
        });
    }

    @Test
    public void thePoliciesListShowsTheOrgsPolicy() throws Exception {
        SecurityPolicyFragment policies = policies();
        assertEquals("Default policy", policies.getSecurityPolicy(0).getDisplayName());
        assertEquals("Contractors", policies.getSecurityPolicy(1).getDisplayName());
        // The adapter's count is checked separately from the fragment's own list, so a list that
        // loaded but was never bound to the RecyclerView fails here.
        assertEquals(2, policies.getRecyclerView().getAdapter().getItemCount());
        // the section's titles: the panel's and its page's
        assertEquals("Security policies", ((TextView) panel.findViewById(R.id.current_panel)).getText().toString());
        // The page title may still be unset when the list has loaded, so it is waited for rather
        // than asserted outright.
        await(() -> "Security policies".equals(((TextView) panel.findViewById(R.id.layout_text)).getText().toString()));
    }

    /** Taps the Contractors policy in the list; its detail opens in the panel. */
    private SecurityPolicyDetailFragment contractors() throws InterruptedException {
        SecurityPolicyFragment policies = policies();
        // Row 1 is the second policy in list order, the one whose display name is asserted as
        // Contractors in the first test.
        row(policies.getRecyclerView(), 1).performClick();
        SecurityPolicyDetailFragment detail = await(() -> shown(panel, SecurityPolicyDetailFragment.class));
        // the binding shows the fetched policy; its groups and excluded users fill the sheet's tabs
        await(() -> "Contractors".equals(detail.getPolicyNameTextView().getText().toString()));
        // Tab 1's title ends in its count, so a title ending in (1) shows that the excluded users
        // have arrived. Callers therefore never read tab titles that still count zero.
        await(() -> detail.getTabLayout().getTabAt(1).getText().toString().endsWith("(1)"));
        return detail;
    }

    @Test
    public void aPolicySwitchedOffInItsDetailIsOffOnTheServer() throws Exception {
        SecurityPolicyDetailFragment detail = contractors();
        // Tab 0 is the groups tab; its title is the groups string followed directly by the count
        // in parentheses, here one group.
        assertEquals(app.getString(R.string.common_zo_groups) + "(1)", detail.getTabLayout().getTabAt(0).getText().toString());
        assertTrue(detail.getToggleSlider().isChecked());
        // Turning the slider off raises a confirmation dialog, and the change is only sent after
        // that dialog's done button is pressed.
        detail.getToggleSlider().performClick();
        await(() -> shown(panel, NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
        // Both the stored flag and the slider are awaited, so the test fails if either the request
        // or the slider's update is lost.
        await(() -> admin.serverGet("securitypolicies/contractors").contains("\"is_enabled\":false"));
        await(() -> !detail.getToggleSlider().isChecked());
    }

    @Test
    public void aGroupAddedInAPolicysDetailIsSentToTheServer() throws Exception {
        SecurityPolicyDetailFragment detail = contractors();
        // The floating button starts the group picker for a result. The Intent it launched is kept
        // so the picker's answer can be delivered against that same request.
        detail.getFab().performClick();
        Intent pick = nextStarted();
        SearchGroupActivity picking = start(SearchGroupActivity.class, pick);
        RecyclerView groups = picking.findViewById(R.id.rv_group_list);
        // Finds the picker row holding the Engineering group by name, since its position is not
        // assumed. The lambda yields null until that group is in the adapter.
        int at = await(() -> {
            for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
                if ("Engineering".equals(picking.getGroupAdapter().getGroup(i).getGroupName())) return i;
            }
            return null;
        });
        row(groups, at).performClick();
        picking.findViewById(R.id.add_group).performClick();
        // Robolectric does not pass results between activities on its own, so the picker's result
        // Intent is handed to the panel as RESULT_OK for the original request Intent.
        shadowOf(panel).receiveResult(pick, Activity.RESULT_OK, shadowOf(picking).getResultIntent());
        await(() -> (app.getString(R.string.common_zo_groups) + "(2)").equals(detail.getTabLayout().getTabAt(0).getText().toString()));
        // The policy's include list on the server must now hold the earlier group id followed by
        // the newly added one.
        assertTrue(admin.serverGet("securitypolicies/contractors").contains("\"include_array\":[\"80001\",\"80002\"]"));
    }

    @Test
    public void aPolicyDeletedFromItsDetailLeavesTheServer() throws Exception {
        SecurityPolicyDetailFragment detail = contractors();
        // Deleting takes three steps. The more button opens a bottom sheet, its remove row opens a
        // password confirmation, and only the confirmed password sends the delete.
        detail.getPolicyMore().performClick();
        await(() -> shown(panel, RemoveBottomSheetFragment.class)).requireView().findViewById(R.id.remove).performClick();
        View confirm = await(() -> shown(panel, PasswordConfirmationDialog.class)).requireView();
        ((EditText) confirm.findViewById(R.id.ed_password)).setText("admin-password");
        confirm.findViewById(R.id.confirm).performClick();
        await(() -> !admin.serverGet("securitypolicies").contains("contractors"));
        // After the delete the panel activity finishes, which the test waits for.
        await(panel::isFinishing);
    }

    /** The form drawn in native graphics, as the PNGs show it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPolicyAddedFromTheListIsOnTheServer() throws Exception {
        SecurityPolicyFragment policies = policies();
        // getGlobalVisibleRect is true only when some part of the button lies inside the visible
        // window, which is stricter than the view merely being VISIBLE.
        assertTrue(await(() -> policies.getFAB().getGlobalVisibleRect(new Rect()))); // the add button shows on the list's screen
        policies.getFAB().performClick();
        // The add form runs in its own activity, built here from the Intent the button launched.
        AddSecurityPolicyActivity adding = start(AddSecurityPolicyActivity.class, nextStarted());
        View form = adding.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        EditText name = form.findViewById(R.id.ed_policy_name);
        name.setText("Interns");
        // the form as laid out: title, name, groups, excluded users, priority and the add button, each in its own place
        SignedInAdmin.shown(name);
        apart(form.findViewById(R.id.toolbar_title), form.findViewById(R.id.tv_policy_name), name, form.findViewById(R.id.ed_selected_groups),
                form.findViewById(R.id.ed_exclude_user), form.findViewById(R.id.tv_priority), form.findViewById(R.id.bt_add_policy));
        // The selected-groups field starts the same group picker for a result that the detail's
        // floating button does.
        SignedInAdmin.tap(form.findViewById(R.id.selected_groups));
        Intent pick = nextStarted();
        SearchGroupActivity picking = start(SearchGroupActivity.class, pick);
        RecyclerView groups = picking.findViewById(R.id.rv_group_list);
        // Two groups are offered here. Row 0 is taken, and its name is compared below with the row
        // the picker's selected list shows.
        await(() -> groups.getAdapter().getItemCount() == 2);
        row(groups, 0).performClick();
        // the picker as laid out: one search field, the chosen group by its name, Add group on the screen
        assertFalse(picking.findViewById(R.id.search_view).isShown());
        assertEquals(picking.getGroupAdapter().getGroup(0).getGroupName(), SignedInAdmin.word(row(picking.findViewById(R.id.selected_groups), 0)));
        SignedInAdmin.tap(picking.findViewById(R.id.add_group));
        shadowOf(adding).receiveResult(pick, Activity.RESULT_OK, shadowOf(picking).getResultIntent());
        // Drains the main looper so the form handles the delivered result before the chosen-groups
        // list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // the form tells the chosen group by its letter avatar, as laid out: its letters on a disc of its colour
        RecyclerView chosen = form.findViewById(R.id.rv_selected_groups);
        // Waits until the chosen-groups list is shown with exactly one child, then takes that
        // child's avatar view.
        View avatar = await(() -> chosen.isShown() && chosen.getChildCount() == 1 ? chosen.getChildAt(0).findViewById(R.id.selected_group_profile) : null);
        assertEquals("EN", SignedInAdmin.avatarLetters(avatar));
        SignedInAdmin.tap(form.findViewById(R.id.bt_add_policy));
        // The add activity finishing marks the create request as done; only then is the server's
        // policy list read.
        await(adding::isFinishing);
        assertTrue(admin.serverGet("securitypolicies").contains("\"display_name\":\"Interns\""));
    }

    /** Taps a section of the Contractors policy's detail, as it shows; its screen opens through the policy's navigation graph. */
    private View open(int section, Class<? extends androidx.fragment.app.Fragment> screen) throws InterruptedException {
        // Each call reopens the section through contractors, so panel is replaced and the
        // sub-screen is reached from a fresh detail.
        SignedInAdmin.tap(contractors().requireView().findViewById(section));
        return await(() -> shown(panel, screen)).requireView();
    }

    /**
     * Presses done on the confirmation dialog that saving a sub-screen raises.
     */
    private void confirm() throws InterruptedException {
        await(() -> shown(panel, NewAlertDialog.class)).requireView().findViewById(R.id.tv_done).performClick();
    }

    @Test
    public void mfaSetUpInAPolicysDetailIsOnTheServer() throws Exception {
        View mfa = open(R.id.mfa_layout, MFA_Fragment.class);
        // The same setup button first reveals the modes and, pressed again below, saves them.
        SignedInAdmin.tap(mfa.findViewById(R.id.setup)); // Set up: the modes show
        SignedInAdmin.shown(mfa.findViewById(R.id.tv_sms));
        ((CheckBox) mfa.findViewById(R.id.cb_sms)).setChecked(true);
        SignedInAdmin.tap(mfa.findViewById(R.id.setup)); // Save
        confirm();
        await(() -> admin.serverGet("securitypolicies/contractors/tfa").contains("\"sms\":true"));
        // Once saved, the MFA screen leaves the panel.
        await(() -> shown(panel, MFA_Fragment.class) == null);
    }

    @Test
    public void aPasswordPolicyUpdatedInAPolicysDetailIsOnTheServer() throws Exception {
        View password = open(R.id.password_policy_layout, PasswordPolicyFragment.class);
        View minLength = password.findViewById(R.id.button_minimum_length);
        // The minimum length starts at 8 for this policy, so one increment gives 9, the min_len
        // value the server must then hold.
        await(() -> "8".equals(((TextView) minLength.findViewById(R.id.tv_val)).getText().toString()));
        minLength.findViewById(R.id.increment_button).performClick();
        SignedInAdmin.tap(password.findViewById(R.id.setup));
        confirm();
        await(() -> admin.serverGet("securitypolicies/contractors/passwordpolicy").contains("\"min_len\":9"));
    }

    /** The allowed IPs' add screen, from the policy's list of allowed IPs, with a static IP typed in. */
    private View addStaticIp(String... octets) throws InterruptedException {
        // The policy's allowed-IP list holds exactly one entry before anything is added.
        View ips = open(R.id.allowed_ip_layout, AllowedIPFragment.class);
        RecyclerView list = ips.findViewById(R.id.rv_allowed_ips);
        await(() -> list.getAdapter().getItemCount() == 1);
        ips.findViewById(R.id.add_ip).performClick();
        View add = await(() -> shown(panel, AddAllowedIpsFragment.class)).requireView();
        // Choosing the static option makes the static_ip row the input. Its children are taken in
        // order as the octet fields, one per string given.
        add.findViewById(R.id.rb_static_ip).performClick();
        LinearLayout ip = add.findViewById(R.id.static_ip);
        // Only as many fields as there are strings get filled. An empty string leaves its field
        // empty, which is the case anIncompleteAllowedIpIsRefused relies on.
        for (int i = 0; i < octets.length; i++) ((EditText) ip.getChildAt(i)).setText(octets[i]);
        add.findViewById(R.id.add).performClick();
        return add;
    }

    @Test
    public void anAllowedIpAddedInAPolicysDetailIsOnTheServer() throws Exception {
        addStaticIp("10", "20", "30", "40");
        // The four octets are stored joined by dots as from_ip: 10, 20, 30 and 40 give
        // 10.20.30.40.
        await(() -> admin.serverGet("securitypolicies/contractors/authorizedips").contains("\"from_ip\":\"10.20.30.40\""));
        await(() -> shown(panel, AddAllowedIpsFragment.class) == null);
    }

    @Test
    public void anIncompleteAllowedIpIsRefused() throws Exception {
        addStaticIp("10", "20", "30", "");
        // Reads the latest toast; its custom view's tv_toast carries the message.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(app.getString(R.string.android_zo_securityPolicy_invalid_IP), ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
        // The partial address must not have reached the server.
        assertTrue(!admin.serverGet("securitypolicies/contractors/authorizedips").contains("10.20.30"));
    }

    @Test
    public void anAllowedIpRemovedInAPolicysDetailLeavesTheServer() throws Exception {
        View ips = open(R.id.allowed_ip_layout, AllowedIPFragment.class);
        RecyclerView list = ips.findViewById(R.id.rv_allowed_ips);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Row 0 is the only entry. Its delete icon is pressed without any dialog being confirmed,
        // and the wait ends once its address is gone from the server.
        row(list, 0).findViewById(R.id.delete_ip).performClick();
        await(() -> !admin.serverGet("securitypolicies/contractors/authorizedips").contains("192.168.1.10"));
    }

    @Test
    public void aSessionSettingChosenInAPolicysDetailIsOnTheServer() throws Exception {
        View sessions = open(R.id.web_session_management_layout, AdvanceSettingsFragment.class);
        sessions.findViewById(R.id.session_time_out).performClick();
        RecyclerView values = await(() -> shown(panel, DialogTop.class)).requireView().findViewById(R.id.dialog_list);
        // Row 2 of the time-out choices is the one stored as 60 for TICKET_IDLE_TIME_IN_MIN.
        row(values, 2).performClick();
        await(() -> admin.serverGet("securitypolicies/contractors/policies").contains("{\"policy_name\":\"TICKET_IDLE_TIME_IN_MIN\",\"policy_value\":60}"));
    }

    @Test
    public void aPolicyRenamedInItsDetailIsRenamedOnTheServer() throws Exception {
        View edit = open(R.id.edit, AddSecurityPolicyFragment.class);
        EditText name = edit.findViewById(R.id.ed_policy_name);
        // Waiting for the prefilled name ensures the form has loaded the policy before the new
        // name is typed.
        await(() -> "Contractors".equals(name.getText().toString()));
        name.setText("Contract staff");
        edit.findViewById(R.id.bt_add_policy).performClick();
        await(() -> admin.serverGet("securitypolicies/contractors").contains("\"display_name\":\"Contract staff\""));
    }

    @Test
    public void backLeavesASubScreenForItsPolicyAndASecondPolicyOpenedIsFetched() throws Exception {
        open(R.id.mfa_layout, MFA_Fragment.class);
        // Back from the MFA screen returns to the same policy's detail, whose name is still shown.
        panel.onBackPressed();
        SecurityPolicyDetailFragment detail = await(() -> shown(panel, MFA_Fragment.class) == null ? shown(panel, SecurityPolicyDetailFragment.class) : null);
        assertEquals("Contractors", detail.getPolicyNameTextView().getText().toString());
        // A second back closes the detail and leaves the list, whose row 0 then opens the other
        // policy.
        panel.onBackPressed();
        await(() -> shown(panel, SecurityPolicyDetailFragment.class) == null);
        row(shown(panel, SecurityPolicyFragment.class).getRecyclerView(), 0).performClick();
        // the default policy's own groups (none), not the Contractors' Sales
        await(() -> {
            SecurityPolicyDetailFragment d = shown(panel, SecurityPolicyDetailFragment.class);
            // A groups count of zero shows that the newly opened detail fetched its own policy,
            // rather than keeping the previous one's single group.
            return d != null && (app.getString(R.string.common_zo_groups) + "(0)").equals(d.getTabLayout().getTabAt(0).getText().toString());
        });
    }
}
