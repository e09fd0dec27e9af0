/*
 * Screen where an admin turns security policies on and off for one domain, taken from the
 * "domain_name" extra. Checking password policy, TFA or allowed IPs opens the matching setup
 * activity for a result, while unchecking password policy or TFA hands off to the presenter, which
 * confirms and sends the delete. Results are recorded as keys in configuredPolicy, and the
 * presenter's setDetails then redraws checkboxes and edit icons from that list. Delete outcomes
 * come back as Otto bus events to the @Subscribe handlers, which unregister after one event.
 */
package com.zoho.zohoone.configurePolicy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.models.DeletePasswordPolicyResponse;
import com.zoho.welvevel.admin.models.DeleteTFAResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.allowedIP.add.AddAllowedIpsActivity;
import com.zoho.zohoone.allowedip.AllowedIPListActivity;
import com.zoho.zohoone.passwordpolicy.PasswordPolicyActivity;
import com.zoho.zohoone.securitypolicydetail.AdvanceSettingsActivity;
import com.zoho.zohoone.tfapolicy.TFAActivity;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;

public class PolicyConfigurationActivity extends AppCompatActivity implements View.OnClickListener, IPolicyConfigurationView {

    private CheckBox passwordPolicy, tfa, allowedIps;
    private IPolicyConfigurationViewPresenter iPolicyConfigurationViewPresenter;
    private String domainName;
    /**
     * Request codes that onActivityResult switches on to tell which setup screen returned.
     */
    private static final int PASSWORD_POLICY_REQ_CODE = 1;
    private static final int ALLOWED_IP_REQ_CODE = 2;
    private static final int TFA_REQ_CODE = 3;
    /**
     * Keys of policies set up in this session: "password_policy", "tfa" and "allowedips"; the
     * presenter reads it through getConfiguredPolicy.
     */
    private ArrayList<String> configuredPolicy = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_configuration);
        ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), this, true, false);
        iPolicyConfigurationViewPresenter = new PolicyConfigurationViewPresenter();
        // Passed on unchanged to each launched screen and, through getDomainName, to the
        // presenter's SDK calls.
        domainName = getIntent().getStringExtra("domain_name");

        passwordPolicy = findViewById(R.id.password_policy);
        tfa = findViewById(R.id.tfa);
        allowedIps = findViewById(R.id.allowed_ips);

        // The three checkboxes, three edit icons, the advanced settings row and the done button
        // all route to onClick.
        passwordPolicy.setOnClickListener(this);
        findViewById(R.id.advance_setting_layout).setOnClickListener(this);
        tfa.setOnClickListener(this);
        getEditTFA().setOnClickListener(this);
        getEditAllowedIP().setOnClickListener(this);
        getEditPasswordPolicy().setOnClickListener(this);
        findViewById(R.id.done).setOnClickListener(this);
        allowedIps.setOnClickListener(this);

        iPolicyConfigurationViewPresenter.attach(this);
        ZohoOneUtils.configureActivity(this);

    }

    /**
     * Receives the delete-password-policy result; the presenter registered this activity on the
     * bus just before sending the request, so it unregisters here to take a single response.
     */
    @Subscribe
    public void onDeletePasswordPolicyRespopnseRecieved(DeletePasswordPolicyResponse deletePasswordPolicyResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(PolicyConfigurationActivity.this, "post", deletePasswordPolicyResponse)) {
            getEditPasswordPolicy().setVisibility(View.GONE);
            showAlert(getString(R.string.password_policy_delete));
            configuredPolicy.remove("password_policy");
        } else {
            // On failure the box, which the user's click unchecked, is checked again because the
            // policy was not removed.
            showAlert(deletePasswordPolicyResponse.getMessage());
            getPasswordPolicyCheckbox().setChecked(true);
        }
    }

    /**
     * Same pattern for TFA, except the presenter registers this activity only after fetching the
     * current TFA settings, and the delete result then lands here.
     */
    @Subscribe
    public void onDeleteTFAPolicyResponseRecieved(DeleteTFAResponse deleteTFAResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(PolicyConfigurationActivity.this, "post", deleteTFAResponse)) {
            getEditTFA().setVisibility(View.GONE);
            configuredPolicy.remove("tfa");
            showAlert(getString(R.string.tfa_disable));
        } else {
            showAlert(deleteTFAResponse.getMessage());
            getTFACheckbox().setChecked(true);
        }

    }

    /**
     * Called when a setup or list screen closes; each branch reconciles one checkbox with the
     * outcome, then setDetails re-applies the whole configuredPolicy list to the views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALLOWED_IP_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    allowedIps.setChecked(true);
                    // After a successful allowed-IP setup the box is disabled, so it can no longer
                    // be unchecked from this screen.
                    allowedIps.setEnabled(false);
                    configuredPolicy.add("allowedips");
                    getEditAllowedIP().setVisibility(View.VISIBLE);
                } else {
                    // On cancel the box is flipped, undoing the toggle made by the click that
                    // opened the screen: a checked box becomes unchecked.
                    if (getAllowedIPCheckbox().isChecked()) {
                        allowedIps.setChecked(false);
                    } else {
                        allowedIps.setChecked(true);
                    }
                }
                break;
            case PASSWORD_POLICY_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    passwordPolicy.setChecked(true);
                    if (!configuredPolicy.contains("password_policy")) {
                        configuredPolicy.add("password_policy");
                    }
                    getEditPasswordPolicy().setVisibility(View.VISIBLE);
                } else {
                    // On cancel the box shows only whether the policy was already recorded: a
                    // cancelled first setup leaves it unchecked, a cancelled edit of a configured
                    // policy keeps it checked.
                    passwordPolicy.setChecked(configuredPolicy.contains("password_policy"));
                }
                break;
            case TFA_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    tfa.setChecked(true);
                    if (!configuredPolicy.contains("tfa")) {
                        configuredPolicy.add("tfa");
                    }
                    getEditTFA().setVisibility(View.VISIBLE);
                } else {
                    // Same rule as password policy.
                    tfa.setChecked(getConfiguredPolicy().contains("tfa"));
                }
                break;
        }
        iPolicyConfigurationViewPresenter.setDetails();
    }

    @Override
    public ArrayList<String> getConfiguredPolicy() {
        return configuredPolicy;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles before its click listener runs, so isChecked below is the state the
        // user just chose.
        switch (view.getId()) {
            case R.id.advance_setting_layout:
                startActivity(new Intent(this, AdvanceSettingsActivity.class).putExtra("domain_name", domainName));
                break;
            case R.id.done:
                finish();
                break;
            case R.id.password_policy:
                if (getPasswordPolicyCheckbox().isChecked()) {
                    startActivityForResult(new Intent(this, PasswordPolicyActivity.class).putExtra("domain_name", domainName), PASSWORD_POLICY_REQ_CODE);
                } else {
                    iPolicyConfigurationViewPresenter.deletePasswordPolicy(view);
                }
                break;
            case R.id.allowed_ips:
                // Unchecking allowed IPs starts no delete, unlike the other two policies.
                if (getAllowedIPCheckbox().isChecked()) {
                    startActivityForResult(new Intent(this, AddAllowedIpsActivity.class).putExtra("domain_name", domainName), ALLOWED_IP_REQ_CODE);
                }
                break;
            case R.id.tfa:
                if (getTFACheckbox().isChecked()) {
                    startActivityForResult(new Intent(this, TFAActivity.class).putExtra("domain_name", domainName), TFA_REQ_CODE);
                } else {
                    iPolicyConfigurationViewPresenter.deleteTFA(view);
                }
                break;
            // Edit icons reopen a setup or list screen with the policy's own request code, so
            // their results go through the same branches in onActivityResult.
            case R.id.edit_password_policy:
                startActivityForResult(new Intent(this, PasswordPolicyActivity.class).putExtra("domain_name", domainName), PASSWORD_POLICY_REQ_CODE);
                break;
            case R.id.edit_allowed_ips:
                startActivityForResult(new Intent(this, AllowedIPListActivity.class).putExtra("domain_name", domainName), ALLOWED_IP_REQ_CODE);
                break;
            case R.id.edit_tfa:
                startActivityForResult(new Intent(this, TFAActivity.class).putExtra("domain_name", domainName), TFA_REQ_CODE);
                break;

        }
    }

    public void showAlert(String message) {
        // A NullPointerException while showing the toast is logged instead of ending the screen.
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException npe) {
            Log.e("No message to toast", npe.getMessage());
        }
    }

    @Override
    public CheckBox getPasswordPolicyCheckbox() {
        return passwordPolicy;
    }

    @Override
    public CheckBox getAllowedIPCheckbox() {
        return allowedIps;
    }

    @Override
    public CheckBox getTFACheckbox() {
        return tfa;
    }

    /**
     * The edit icons are looked up on each call rather than held in fields.
     */
    @Override
    public ImageView getEditPasswordPolicy() {
        return findViewById(R.id.edit_password_policy);
    }

    @Override
    public ImageView getEditTFA() {
        return findViewById(R.id.edit_tfa);
    }

    @Override
    public ImageView getEditAllowedIP() {
        return findViewById(R.id.edit_allowed_ips);
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public String getDomainName() {
        return domainName;
    }

    /**
     * getActivity and getContext both return this activity; the presenter registers it on the bus
     * and uses it for resources and dialogs.
     */
    @Override
    public Activity getActivity() {
        return PolicyConfigurationActivity.this;
    }

    @Override
    public Context getContext() {
        return PolicyConfigurationActivity.this;
    }
}
