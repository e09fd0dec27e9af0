/*
 * Presenter for a security policy detail screen, working only through the ISecurityPolicyView it
 * is given. It fills texts, checkboxes, menu items and a toggle slider from the view's
 * SecurityPolicy. It turns user actions into confirmation dialogs, and a confirmation can lead to
 * a ZohoOneSDK request. attach must run first, because every method reads the attached view and
 * attach installs the slider listener. Each request path first passes a network check, then
 * registers the view's context on AppBus before calling the SDK. Most dialogs report back to this
 * object's own handlers, which pick a branch by the id of the view or menu item that opened the
 * dialog.
 */
package com.zoho.zohoone.securitypolicydetail;

import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.ExcludedUsers;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.fragment.PasswordConfirmationDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Permissions;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.ToggleSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing AlertDialogClickListener lets the presenter pass itself as the listener of the
 * dialogs it opens; only the TFA dialog uses a separate anonymous listener.
 */
public class SecurityPolicyViewPresenter implements ISecurityPolicyViewPresenter, AlertDialogClickListener{

    /**
     * Null until setRecyclerView runs.
     */
    private LinearLayoutManager linearLayoutManager;
    private ISecurityPolicyView iSecurityPolicyView;
    /**
     * Static, so the value is shared by every presenter instance. It is set only when the TFA
     * dialog is confirmed and stays null before that.
     */
    private static String password;

    /**
     * Calls clickListeners at once, so the view must already be able to return its toggle slider
     * at attach time.
     */
    @Override
    public void attach(ISecurityPolicyView iSecurityPolicyView) {
        this.iSecurityPolicyView = iSecurityPolicyView;
        clickListeners();
    }

    public SecurityPolicyViewPresenter() {

    }

    @Override
    public void setBasicDetails(SecurityPolicy securityPolicy) {

    }

    /**
     * Only the slider's enabled state depends on the permission; its visibility is managed by
     * showToggleSlider and hideToggleSlider.
     */
    @Override
    public void checkPermissionAndSetLayout() {
        iSecurityPolicyView.getToggleSlider().setEnabled(Permissions.canChangeStatusOfSecurityPolicy(iSecurityPolicyView.getContext()));
    }

    /**
     * The progress bar takes the place of the bottom line while loading; disableCachingLoader
     * swaps them back.
     */
    @Override
    public void enableCachingLoader() {
        iSecurityPolicyView.getBottomLine().setVisibility(View.GONE);
        iSecurityPolicyView.getProgressbar().setVisibility(View.VISIBLE);
    }

    @Override
    public void disableCachingLoader() {
        iSecurityPolicyView.getBottomLine().setVisibility(View.VISIBLE);
        iSecurityPolicyView.getProgressbar().setVisibility(View.GONE);
    }

    @Override
    public void showToggleSlider() {
        iSecurityPolicyView.getToggleSlider().setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE, so the slider keeps its layout space while hidden.
     */
    @Override
    public void hideToggleSlider() {
        iSecurityPolicyView.getToggleSlider().setVisibility(View.INVISIBLE);
    }

    /**
     * When offline, nothing beyond the notification happens. Otherwise the loader is shown and the
     * slider hidden for the duration of the fetch.
     */
    @Override
    public void fetchSecurityPolicyInfo() {
        if (ZohoOneUtils.checkNetworkAndNotify(iSecurityPolicyView.getContext(), iSecurityPolicyView.getActivity().findViewById(R.id.snackbar))) {
            AppBus.getBus().register(iSecurityPolicyView.getContext());
            ZohoOneSDK.getInstance().getSecurityPolicyInfo(iSecurityPolicyView.getContext(), iSecurityPolicyView.getDomainName());
            enableCachingLoader();
            hideToggleSlider();
        }
    }

    /**
     * The clicked view's id becomes the dialog id. onAlertDialogDoneClicked acts on this dialog
     * only if that id is R.id.password_policy.
     */
    @Override
    public void deletePasswordPolicy(View view) {
        AlertDialog.newInstance(
                iSecurityPolicyView.getContext(),
                view.getId(),
                iSecurityPolicyView.getContext().getString(R.string.alert_title_disable_password_policy),
                iSecurityPolicyView.getContext().getString(R.string.disable_password_policy_alert),
                iSecurityPolicyView.getContext().getString(R.string.disable),
                iSecurityPolicyView.getContext().getString(R.string.cancel),
                this
        ).show(iSecurityPolicyView.getMyFragmentManager(), "");
    }

    /**
     * Confirming stores the entered password and requests TFA data. Cancelling inverts the
     * checkbox, undoing the tap that opened the dialog. For example, if the user unchecks TFA and
     * then cancels, the box becomes checked again and the edit button reappears.
     */
    @Override
    public void deleteTFA(View view) {
        PasswordConfirmationDialog.Companion.newInstance(
                false,
                ContextCompat.getDrawable(iSecurityPolicyView.getContext(), R.drawable.alert_warning),
                iSecurityPolicyView.getContext().getString(R.string.disable_tfa_alert),
                null,
                iSecurityPolicyView.getContext().getString(R.string.disable),
                new AlertDialogClickListener() {
                    @Override
                    public void onAlertDialogDoneClicked(int viewId, String password) {
                        AppBus.getBus().register(iSecurityPolicyView.getContext());
                        // Stored statically so getPassword can return it after the request is
                        // made.
                        SecurityPolicyViewPresenter.password = password;
                        ZohoOneSDK.getInstance().getTFA(iSecurityPolicyView.getContext(),iSecurityPolicyView.getDomainName());
                        LoadingDialogFragment.newInstance(false).show(iSecurityPolicyView.getMyFragmentManager(), "");
                    }

                    @Override
                    public void onAlertDialogCancelClicked(int viewId) {
                        if (iSecurityPolicyView.getTFACheckbox().isChecked()) {
                            iSecurityPolicyView.getTFACheckbox().setChecked(false);
                            iSecurityPolicyView.getEditTFAButton().setVisibility(View.GONE);
                        } else {
                            iSecurityPolicyView.getTFACheckbox().setChecked(true);
                            iSecurityPolicyView.getEditTFAButton().setVisibility(View.VISIBLE);
                        }
                    }
                }
        ).show(iSecurityPolicyView.getMyFragmentManager(), "");
    }

    /**
     * The menu item's id is passed as the dialog id, so confirmation reaches the
     * R.id.action_delete branch of onAlertDialogDoneClicked.
     */
    @Override
    public void deletePolicy(MenuItem item) {
        String s = Util.capitalizeFirst(iSecurityPolicyView.getSecurityPolicy().getDisplayName());
        AlertDialog.newInstance(
                iSecurityPolicyView.getContext(),
                item.getItemId(),
                iSecurityPolicyView.getContext().getString(R.string.alert_title_delete_security_policy),
                iSecurityPolicyView.getContext().getString(R.string.delete_policy_alert, s),
                iSecurityPolicyView.getContext().getString(R.string.delete),
                iSecurityPolicyView.getContext().getString(R.string.cancel),
                this
        ).show(iSecurityPolicyView.getMyFragmentManager(), "");
    }

    @Override
    public void deleteAllowedIPs() {

    }

    /**
     * Follows the same pattern as the other requests: network check, bus registration, SDK call,
     * then a loading dialog.
     */
    public void activatePolicy() {
        if (ZohoOneUtils.checkNetworkAndNotify(iSecurityPolicyView.getContext(),iSecurityPolicyView.getActivity().findViewById(R.id.snackbar))) {
            AppBus.getBus().register(iSecurityPolicyView.getContext());
            ZohoOneSDK.getInstance().activatePolicy(iSecurityPolicyView.getContext(), iSecurityPolicyView.getDomainName());
            LoadingDialogFragment.newInstance(false).show(iSecurityPolicyView.getMyFragmentManager(), "");
        }
    }

    public void expandGroupView() {

    }

    /**
     * Mirror of activatePolicy that calls deactivatePolicy on the SDK instead.
     */
    public void deactivatePolicy() {
        if (ZohoOneUtils.checkNetworkAndNotify(iSecurityPolicyView.getContext(),iSecurityPolicyView.getActivity().findViewById(R.id.snackbar))) {
            AppBus.getBus().register(iSecurityPolicyView.getContext());
            ZohoOneSDK.getInstance().deactivatePolicy(iSecurityPolicyView.getContext(), iSecurityPolicyView.getDomainName());
            LoadingDialogFragment.newInstance(false).show(iSecurityPolicyView.getMyFragmentManager(), "");
        }
    }

    /**
     * Safe to call repeatedly; the cancel path of the slider dialog calls it again to redraw.
     */
    @Override
    public void setPolicyDetails() {

        iSecurityPolicyView.getPolicyNameTextView().setText(Util.capitalizeFirst(iSecurityPolicyView.getSecurityPolicy().getDisplayName()));

        // The menu can be null, for example before the options menu exists. In that case the menu
        // items, group text and slider visibility are left untouched.
        if (iSecurityPolicyView.getMenu() != null) {
            // The "default" domain applies to all users. Edit and delete are hidden, and so is the
            // slider, so that policy cannot be toggled from here.
            if (iSecurityPolicyView.getSecurityPolicy().getDomainName().equals("default")) {
                iSecurityPolicyView.getMenu().findItem(R.id.action_user_edit).setVisible(false);
                iSecurityPolicyView.getMenu().findItem(R.id.action_delete).setVisible(false);
                iSecurityPolicyView.getConfiguredGroupsTextView().setText(iSecurityPolicyView.getContext().getString(R.string.applies_to_all_users));
                hideToggleSlider();
            } else {
                iSecurityPolicyView.getConfiguredGroupsTextView().setText(iSecurityPolicyView.getContext().getString(R.string.group));
                iSecurityPolicyView.getMenu().findItem(R.id.action_user_edit).setVisible(true);
                iSecurityPolicyView.getMenu().findItem(R.id.action_delete).setVisible(true);
                showToggleSlider();
            }
        }

        // An empty configured list leaves the configured-policy text as it was. Checkboxes are
        // only ever checked here, never cleared.
        if (iSecurityPolicyView.getSecurityPolicy().getConfigured().size() > 0) {
            List<String> list = new ArrayList<>();
            // Labels follow the order of the configured entries, and unknown entries are skipped.
            // For example, ["tfa", "policy"] gives the TFA label and then the advanced-settings
            // label, which Util.getParam then combines into one text.
            for (String security : iSecurityPolicyView.getSecurityPolicy().getConfigured()) {
                switch (security) {
                    case "policy":
                        list.add(iSecurityPolicyView.getContext().getString(R.string.advanced_settings));
                        break;
                    case "allowedips":
                        list.add(iSecurityPolicyView.getContext().getString(R.string.allowed_ip_s));
                        iSecurityPolicyView.getEditAllowedIPButton().setVisibility(View.VISIBLE);
                        iSecurityPolicyView.getAllowedIPCheckbox().setChecked(true);
                        // The allowed-IP checkbox is locked once it is set, so the user cannot
                        // untick it here.
                        iSecurityPolicyView.getAllowedIPCheckbox().setEnabled(false);
                        break;
                    case "tfa":
                        list.add(iSecurityPolicyView.getContext().getString(R.string.tfa12));
                        iSecurityPolicyView.getTFACheckbox().setChecked(true);
                        iSecurityPolicyView.getEditTFAButton().setVisibility(View.VISIBLE);
                        break;
                    case "password_policy":
                        list.add(iSecurityPolicyView.getContext().getString(R.string.password_policy));
                        iSecurityPolicyView.getPasswordPolicyCheckbox().setChecked(true);
                        iSecurityPolicyView.getEditPasswordPolicyButton().setVisibility(View.VISIBLE);
                        break;
                }
            }
            iSecurityPolicyView.getConfiguredPolicyTextView().setText(Util.getParam(list));
        }
    }

    @Override
    public void setToggleSlider() {
        // Sets the slider from the stored policy state rather than from any earlier user input.
        iSecurityPolicyView.getToggleSlider().setState(iSecurityPolicyView.getSecurityPolicy().isEnabled());
    }

    /**
     * The listener ignores the new slider state and branches on the policy's stored enabled flag,
     * so the dialog always offers the opposite of the stored state. It passes the slider as the
     * clicked view, so its id must be R.id.toggle_slider for the done and cancel handlers to act.
     */
    public void clickListeners() {
        iSecurityPolicyView.getToggleSlider().setOnStateChangeListener(new ToggleSlider.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean state) {
                Analytics.addZAnalyticsEvent("TOGGLED_SECURITY_POLICY_STATUS","SECURITY_POLICY_DETAIL");
                if (iSecurityPolicyView.getSecurityPolicy().isEnabled()) {
                    setAlertDialog(iSecurityPolicyView.getToggleSlider(), iSecurityPolicyView.getContext().getString(R.string.alert_title_deactivate_security_policy), iSecurityPolicyView.getContext().getString(R.string.deactivate_small));
                } else {
                    setAlertDialog(iSecurityPolicyView.getToggleSlider(), iSecurityPolicyView.getContext().getString(R.string.alert_title_activate_security_policy), iSecurityPolicyView.getContext().getString(R.string.activate));
                }
            }
        });
    }

    /**
     * alertText is used twice: inside the message together with the capitalised policy name, and
     * as the confirm button label.
     */
    public void setAlertDialog(View clickedView, String title, String alertText) {
        String s = Util.capitalizeFirst(iSecurityPolicyView.getSecurityPolicy().getDisplayName());
        AlertDialog.newInstance(
                iSecurityPolicyView.getContext(),
                clickedView.getId(),
                title,
                iSecurityPolicyView.getContext().getString(R.string.change_policy_status_alert, alertText, s),
                alertText,
                iSecurityPolicyView.getContext().getString(R.string.cancel),
                this
        ).show(iSecurityPolicyView.getMyFragmentManager(), "");
    }

    @Override
    public void setRecyclerView() {
        // Horizontal and not reversed.
        linearLayoutManager = new LinearLayoutManager(iSecurityPolicyView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        iSecurityPolicyView.getRecyclerView().setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setGroupAdapter() {

        // Raw list, filled with the original user objects, not copies made here.
        List groups = new ArrayList<>();
        // A null or empty user list still results in an empty list being handed to the view.
        if (iSecurityPolicyView.getSecurityPolicy().getUsers() != null && iSecurityPolicyView.getSecurityPolicy().getUsers().size() > 0) {
            for (int i = 0; i < iSecurityPolicyView.getSecurityPolicy().getUsers().size(); i++) {
                // Every element must be an ExcludedUsers or this cast throws. Entries with a null
                // ZgId are dropped; for example, three users with one null ZgId give a list of
                // two.
                if (((ExcludedUsers) iSecurityPolicyView.getSecurityPolicy().getUsers().get(i)).getZgId() != null) {
                    groups.add(iSecurityPolicyView.getSecurityPolicy().getUsers().get(i));
                }
            }
        }
        iSecurityPolicyView.setGroupList(groups);

    }

    /**
     * Decides from the stored policy state, not from the slider, which the user has already moved.
     */
    public void changePolicyStatus() {
        if (iSecurityPolicyView.getSecurityPolicy().isEnabled()) {
            deactivatePolicy();
        } else {
            activatePolicy();
        }
    }

    /**
     * Puts the slider back to match the stored enabled flag, undoing the user's toggle.
     */
    public void closeAlert() {
        if (iSecurityPolicyView.getSecurityPolicy().isEnabled()) {
            iSecurityPolicyView.getToggleSlider().setState(true);
        } else {
            iSecurityPolicyView.getToggleSlider().setState(false);
        }
    }

    @Override
    public String getPassword() {
        return password;
    }

    /**
     * Branches on the id the dialog was opened with. Any other id, including the TFA dialog that
     * has its own listener, does nothing here.
     */
    @Override
    public void onAlertDialogDoneClicked(int viewId, String password) {
        if (viewId == R.id.toggle_slider) {
            changePolicyStatus();
        } else if (viewId == R.id.action_delete) {
            // Deletion needs the same network check and bus registration as the other requests
            // before the SDK call.
            if (ZohoOneUtils.checkNetworkAndNotify(iSecurityPolicyView.getContext(),iSecurityPolicyView.getActivity().findViewById(R.id.snackbar))) {
                AppBus.getBus().register(iSecurityPolicyView.getContext());
                ZohoOneSDK.getInstance().deleteSecurityPolicy(iSecurityPolicyView.getContext(), iSecurityPolicyView.getDomainName());
                LoadingDialogFragment.newInstance(false).show(iSecurityPolicyView.getMyFragmentManager(), "");
            }
        } else if (viewId == R.id.password_policy) {
            if (ZohoOneUtils.checkNetworkAndNotify(iSecurityPolicyView.getContext(),iSecurityPolicyView.getActivity().findViewById(R.id.snackbar))) {
                AppBus.getBus().register(iSecurityPolicyView.getContext());
                ZohoOneSDK.getInstance().deletePasswordPolicy(iSecurityPolicyView.getContext(), iSecurityPolicyView.getDomainName());
                LoadingDialogFragment.newInstance(false).show(iSecurityPolicyView.getMyFragmentManager(), "");
            }
        }
    }

    /**
     * For the slider, the toggle is undone and the details are drawn again, which also resets
     * slider visibility. For the password policy, the checkbox is inverted back, as in the TFA
     * cancel. Cancelling the delete dialog needs no change.
     */
    @Override
    public void onAlertDialogCancelClicked(int viewId) {
        if (viewId == R.id.toggle_slider) {
            closeAlert();
            setPolicyDetails();
        } else if (viewId == R.id.password_policy) {
            if (iSecurityPolicyView.getPasswordPolicyCheckbox().isChecked()) {
                iSecurityPolicyView.getPasswordPolicyCheckbox().setChecked(false);
                iSecurityPolicyView.getEditPasswordPolicyButton().setVisibility(View.GONE);
            } else {
                iSecurityPolicyView.getPasswordPolicyCheckbox().setChecked(true);
                iSecurityPolicyView.getEditPasswordPolicyButton().setVisibility(View.VISIBLE);
            }
        }
    }
}
