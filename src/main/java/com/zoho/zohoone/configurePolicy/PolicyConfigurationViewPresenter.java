/*
 * Presenter behind the policy screen that refreshes its views from the configured-policy list and
 * runs the confirm-then-delete flows for password policy and TFA. Password policy needs one
 * confirmation and one SDK delete call. TFA asks for the user's password, fetches the current TFA
 * settings, and only then sends a delete with the status turned off. Results travel on the Otto
 * bus: the presenter subscribes for the TFA fetch, and the view's context is registered to receive
 * each delete result.
 */
package com.zoho.zohoone.configurePolicy;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.models.TFAResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.fragment.PasswordConfirmationDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PolicyConfigurationViewPresenter implements IPolicyConfigurationViewPresenter, AlertDialogClickListener {

    private IPolicyConfigurationView iPolicyConfigurationView;
    /**
     * Password typed in the TFA confirmation dialog, kept until the TFA fetch returns and the
     * delete request needs it.
     */
    private String password;

    @Override
    public void attach(IPolicyConfigurationView iPolicyConfigurationView) {
        this.iPolicyConfigurationView = iPolicyConfigurationView;
    }

    @Override
    public void setDetails() {
        // An empty list leaves the views as they are, and nothing in the loop unchecks a box or
        // hides an icon.
        if (iPolicyConfigurationView.getConfiguredPolicy().size() > 0) {
            List<String> configuredPolicies = new ArrayList<>();
            for (String eachPolicy : iPolicyConfigurationView.getConfiguredPolicy()) {
                switch (eachPolicy) {
                    case "password_policy":
                        iPolicyConfigurationView.getPasswordPolicyCheckbox().setChecked(true);
                        iPolicyConfigurationView.getEditPasswordPolicy().setVisibility(View.VISIBLE);
                        break;
                    case "allowedips":
                        // Allowed IPs is also disabled, so it cannot be unchecked once configured.
                        iPolicyConfigurationView.getEditAllowedIP().setVisibility(View.VISIBLE);
                        iPolicyConfigurationView.getAllowedIPCheckbox().setChecked(true);
                        iPolicyConfigurationView.getAllowedIPCheckbox().setEnabled(false);
                        break;
                    case "tfa":
                        configuredPolicies.add(iPolicyConfigurationView.getContext().getString(R.string.tfa12));
                        iPolicyConfigurationView.getTFACheckbox().setChecked(true);
                        iPolicyConfigurationView.getEditTFA().setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void deletePasswordPolicy(View view) {
        // The clicked view's id becomes the dialog id and this presenter is the listener, so the
        // answer returns to onAlertDialogDoneClicked or onAlertDialogCancelClicked with
        // R.id.password_policy.
        AlertDialog.newInstance(iPolicyConfigurationView.getContext(), view.getId(), iPolicyConfigurationView.getContext().getString(R.string.alert_title_disable_password_policy), iPolicyConfigurationView.getContext().getString(R.string.disable_password_policy_alert),
                iPolicyConfigurationView.getContext().getString(R.string.disable), iPolicyConfigurationView.getContext().getString(R.string.cancel), this).show(iPolicyConfigurationView.getMyFragmentManager(), "");
    }

    @Override
    public void deleteTFA(View view) {
        // Uses its own listener instead of this presenter, so TFA answers never reach the switch
        // statements below.
        PasswordConfirmationDialog.Companion.newInstance(false, ContextCompat.getDrawable(iPolicyConfigurationView.getContext(), R.drawable.alert_warning), iPolicyConfigurationView.getContext().getString(R.string.disable_tfa_alert), null, iPolicyConfigurationView.getContext().getString(R.string.disable), new AlertDialogClickListener() {
            @Override
            public void onAlertDialogDoneClicked(int id, String typedString) {
                // Nothing is sent unless the network check passes.
                if (ZohoOneUtils.checkNetworkAndNotify(iPolicyConfigurationView.getContext(), iPolicyConfigurationView.getActivity().findViewById(R.id.parent))) {
                    // the presenter receives the TFAResponse event
                    AppBus.getBus().register(PolicyConfigurationViewPresenter.this);
                    // Saved before the fetch so getTFAResponseRecieved can pass it to the delete
                    // call.
                    password = typedString;
                    ZohoOneSDK.getInstance().getTFA(iPolicyConfigurationView.getContext(), iPolicyConfigurationView.getDomainName());
                    LoadingDialogFragment.newInstance(false).show(iPolicyConfigurationView.getMyFragmentManager(), "");
                }
            }

            @Override
            public void onAlertDialogCancelClicked(int id) {
                // Cancel reverses the click's toggle, so a cancelled disable leaves TFA checked
                // with its edit icon shown.
                if (iPolicyConfigurationView.getTFACheckbox().isChecked()) {
                    iPolicyConfigurationView.getTFACheckbox().setChecked(false);
                    iPolicyConfigurationView.getEditTFA().setVisibility(View.GONE);
                } else {
                    iPolicyConfigurationView.getTFACheckbox().setChecked(true);
                    iPolicyConfigurationView.getEditTFA().setVisibility(View.VISIBLE);
                }
            }
        }).show(iPolicyConfigurationView.getMyFragmentManager(), "");
    }

    @Override
    public void onAlertDialogDoneClicked(int id, String typedString) {
        switch (id) {
            case R.id.password_policy:
                if (ZohoOneUtils.checkNetworkAndNotify(iPolicyConfigurationView.getContext(), iPolicyConfigurationView.getActivity().findViewById(R.id.parent))) {
                    // Registers the view's context, the activity, so its
                    // DeletePasswordPolicyResponse handler gets the result; registering before the
                    // request puts the subscriber in place before the response can be posted.
                    AppBus.getBus().register(iPolicyConfigurationView.getContext());
                    ZohoOneSDK.getInstance().deletePasswordPolicy(iPolicyConfigurationView.getContext(), iPolicyConfigurationView.getDomainName());
                    LoadingDialogFragment.newInstance(false).show(iPolicyConfigurationView.getMyFragmentManager(), "");
                }
                break;
        }
    }

    @Override
    public void onAlertDialogCancelClicked(int id) {
        // Mirrors the TFA cancel: the checkbox and edit icon are flipped back to undo the click.
        switch (id) {
            case R.id.password_policy:
                if (iPolicyConfigurationView.getPasswordPolicyCheckbox().isChecked()) {
                    iPolicyConfigurationView.getPasswordPolicyCheckbox().setChecked(false);
                    iPolicyConfigurationView.getEditPasswordPolicy().setVisibility(View.GONE);
                } else {
                    iPolicyConfigurationView.getPasswordPolicyCheckbox().setChecked(true);
                    iPolicyConfigurationView.getEditPasswordPolicy().setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe
    public void getTFAResponseRecieved(TFAResponse tfaResponse) {
        // Unregistered first so this one-shot handler ignores any later TFAResponse.
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(iPolicyConfigurationView.getContext(), "post", tfaResponse)) {
            // The activity is registered before deleteTFA so it receives the DeleteTFAResponse.
            AppBus.getBus().register(iPolicyConfigurationView.getContext());
            TFARequest tfaRequest = new TFARequest();
            // The delete request reuses the fetched settings with only the status changed to
            // false.
            tfaRequest.setTfa(tfaResponse.getTFA());
            tfaRequest.getTfa().setTfaStatus(false);
            ZohoOneSDK.getInstance().deleteTFA(iPolicyConfigurationView.getContext(), iPolicyConfigurationView.getDomainName(), password, tfaRequest);
        }
    }
}
