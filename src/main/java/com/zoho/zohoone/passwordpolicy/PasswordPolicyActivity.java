/*
 * Hosts the screen where an admin views and submits a password policy for a domain, acting as the
 * view half of a presenter pair. onCreate wires up the presenter, which reads and writes the
 * screen's counters, switch and seek bars through the getters here. When a domain name arrives in
 * the intent, the presenter fetches the current policy. The result comes back through the event
 * bus to onPasswordPolicyResponseRecieved, which stores it and asks the presenter to fill the
 * widgets. Tapping add opens a confirmation dialog, and confirming makes the presenter post the
 * new policy; a successful add response closes the screen with RESULT_OK.
 */
package com.zoho.zohoone.passwordpolicy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.models.AddPasswordPolicyResponse;
import com.zoho.welvevel.admin.models.PasswordPolicy;
import com.zoho.welvevel.admin.models.PasswordPolicyResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.CustomSeekbar;
import com.zoho.zohoone.views.IncrementDecrementButton;
import com.zoho.zohoone.views.LoadingDialogFragment;

public class PasswordPolicyActivity extends AppCompatActivity implements IPasswordPolicyView, View.OnClickListener,
        AlertDialogClickListener {

    /**
     * Owns the fetch, fill and submit logic, and calls back into this activity through
     * IPasswordPolicyView.
     */
    private IPasswordPolicyViewPresenter iPasswordPolicyViewPresenter;
    /**
     * Read from the "domain_name" intent extra and passed by the presenter to both SDK requests;
     * in onCreate it decides whether to fetch first.
     */
    private String domainName;
    private CustomSeekbar custom_seekbar;
    /**
     * Stays null until a get response with a policy list arrives; setDetails reads it through
     * getPasswordPolicy.
     */
    private PasswordPolicy passwordPolicy;
    private static final int PROGRESS = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_policy);

        custom_seekbar=(CustomSeekbar) findViewById(R.id.custom_seekbar);
        // Starting expiry value before any data loads; the presenter reads this seek bar's
        // progress as the expiry when adding.
        custom_seekbar.setProgress(30);

        ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), PasswordPolicyActivity.this,  (true), false);
        findViewById(R.id.add).setOnClickListener(this);

        domainName = getIntent().getStringExtra("domain_name");
        iPasswordPolicyViewPresenter = new PasswordPolicyViewPresenter();

        // attach has to come before init and the fetch, because both reach the widgets through the
        // view reference that attach stores.
        iPasswordPolicyViewPresenter.attach(PasswordPolicyActivity.this);
        iPasswordPolicyViewPresenter.init();
        // With a domain, the policy is loaded from the server and the widgets are filled when the
        // response arrives; without one, the presenter fills them at once from the stored policy.
        if(domainName != null)
            iPasswordPolicyViewPresenter.fetchPasswordPolicy();
        else
            iPasswordPolicyViewPresenter.setDetails();

        ZohoOneUtils.configureActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onPasswordPolicyResponseRecieved(PasswordPolicyResponse passwordPolicyResponse) {

            // Unregistering before handling means no further bus events reach this activity until
            // the presenter registers it again.
            AppBus.getBus().unregister(this);
            LoadingDialogFragment.newInstance(false).dismiss();

            // Handling goes on only if processDefaultResponse, given "get" as the operation,
            // returns true.
            if (Util.processDefaultResponse(PasswordPolicyActivity.this, "get", passwordPolicyResponse)) {

            if (passwordPolicyResponse.getPasswordPolicyList() != null) {

                // The check above is on the list, but the value stored is the single policy the
                // response returns.
                passwordPolicy = passwordPolicyResponse.getPasswordPolicy();
                iPasswordPolicyViewPresenter.setDetails();

            }
        }
    }

    @Subscribe
    public void onAddPasswordPolicyResponseRecieved(AddPasswordPolicyResponse addPasswordPolicyResponse) {

            LoadingDialogFragment.newInstance(false).dismiss();
            // After a successful "add", the user sees a toast, the caller gets RESULT_OK, and the
            // activity closes.
            if (Util.processDefaultResponse(PasswordPolicyActivity.this, "add", addPasswordPolicyResponse)) {
            showAlert(getString(R.string.password_policy_configuration_success));
            setResult(RESULT_OK);
            finish();
            }
    }

    public void showAlert(String msg) {
       Toast.makeText(PasswordPolicyActivity.this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getDomainName() {
        return domainName;
    }

    @Override
    public PasswordPolicy getPasswordPolicy() {
        return passwordPolicy;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * These widget getters look the view up by id on each call instead of caching it; only the
     * custom seek bar is kept in a field.
     */
    @Override
    public IncrementDecrementButton getMinPasswordRefusalButton() {
        return  findViewById(R.id.button_password_refusal);
    }

    @Override
    public IncrementDecrementButton getMinPasswordLengthButton() {
        return  findViewById(R.id.button_minimum_length);
    }

    @Override
    public IncrementDecrementButton getMinSpecialCharButton() {
        return  findViewById(R.id.button_minimum_special_chars);
    }

    @Override
    public IncrementDecrementButton getNumericDigitButton() {
        return  findViewById(R.id.button_minimum_numeric_digits);
    }

    @Override
    public AppCompatSeekBar getSeekbar() {
        return findViewById(R.id.sb_expiry);
    }

    @Override
    public CustomSeekbar getCustomSeekBar() {
        return  custom_seekbar;
    }

    @Override
    public SwitchCompat getMixedPassword() {
        return  findViewById(R.id.mixed_password_switch);
    }

    @Override
    public TextView getExpirePasswordTextView() {
        return  findViewById(R.id.tv_expire);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add)
        {
            // The view id doubles as the dialog's request code, and this activity is passed as the
            // listener that receives the enable or cancel choice.
            AlertDialog.newInstance(PasswordPolicyActivity.this, view.getId(), getString(R.string.alert_title_enable_password_policy),
                    getString(R.string.enable_password_policy_alert), getString(R.string.enable),
                    getString(R.string.cancel), PasswordPolicyActivity.this).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Cancelling leaves the form as it is and sends nothing.
     */
    @Override
    public void onAlertDialogCancelClicked(int requestCode) {

    }

    @Override
    public void onAlertDialogDoneClicked(int requestCode, String msg) {
        // Only the confirm button triggers the submit, and the presenter reads the widget values
        // as they stand at that moment.
        iPasswordPolicyViewPresenter.addPasswordPolicy(); // Api call to add password policy
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return  this;
    }
}
