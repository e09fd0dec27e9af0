package com.zoho.zohoone.allowedIP.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.models.AddAllowedIPResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

/**
 * It has design code for adding whole details like static Ip, range of IP and current IP
 */
public class AddAllowedIpsActivity extends AppCompatActivity implements IAllowedIPsView, RadioGroup.OnCheckedChangeListener, View.OnClickListener, TextViewBindingAdapter.OnTextChanged {
    private static final int ADD_IP_BACK_RESULT_CODE = 0x7;
    private IAllowedIPsViewPresenter iAllowedIPsViewPresenter;
    private String ipAddress;
    private String domainName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allowes_ips);
        ZohoOneUtils.configureToolbar(findViewById(R.id.toolbar), this, true, false);
        iAllowedIPsViewPresenter = new AllowedIPsViewPresenter();
        iAllowedIPsViewPresenter.attach(this);
        Intent intent = getIntent();
        // This is null if the caller set no "domain_name" extra. It is passed unchanged to the add
        // request.
        domainName = intent.getStringExtra("domain_name");
        ((RadioGroup) findViewById(R.id.options)).setOnCheckedChangeListener(this);
        // The address is read once here and cached. setDetails() reads it back through
        // getCurrentIP(), so this must run before it.
        ipAddress = iAllowedIPsViewPresenter.getIpAddress();
        iAllowedIPsViewPresenter.setDetails();
        findViewById(R.id.add).setOnClickListener(this);
        // These calls attach the auto-advance and validation watchers to every field of the three
        // IP layouts. Each call adds another watcher.
        iAllowedIPsViewPresenter.setFocus(getFromIP());
        iAllowedIPsViewPresenter.setFocus(getToIP());
        iAllowedIPsViewPresenter.setFocus(getStaticIP());
        ZohoOneUtils.configureActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The presenter registers this activity on the bus just before posting the request.
     * Unregistering on either response keeps later posts from reaching this screen again.
     */
    @Subscribe
    public void onAddAllowedIPResponseRecieved(AddAllowedIPResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(this, "post", response)) {
            Intent intent = new Intent();
            // The result carries, as JSON under "allowedips", the AuthorizedIPs that validate()
            // built for this request.
            intent.putExtra("allowedips", new Gson().toJson(iAllowedIPsViewPresenter.getAuthorizedIP()));
            setResult(RESULT_OK, intent);
            showAlert(getString(R.string.ip_configuration_success));
            finish();
        } else {
            showAlert(response.getMessage());
        }
    }

    @Subscribe
    public void onErrorResponseRecieved(String error) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        showAlert(error);
    }

    public void showAlert(String alert) {
        // The message is wrapped in quotes, so an empty or null message still shows as "" or
        // "null".
        Toast.makeText(this, "\"" + alert + "\"", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // This code (7) differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can
        // tell that the screen was left without adding.
        setResult(ADD_IP_BACK_RESULT_CODE);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // Not registered: no request is pending.
        }
        super.onDestroy();
    }

    /**
     * @return the static ip layout
     */
    @Override
    public LinearLayout getStaticIP() {
        return findViewById(R.id.static_ip);
    }

    /**
     * @return the range ip radio button
     */
    @Override
    public AppCompatRadioButton getRangeIPRadioButton() {
        return findViewById(R.id.rb_set_ip_range);
    }

    /**
     * @return the current ip radio button
     */
    @Override
    public AppCompatRadioButton getCurrentIPRadioButton() {
        return findViewById(R.id.rb_current_ip);
    }

    /**
     * @return the static ip radio button
     */
    @Override
    public AppCompatRadioButton getStaticIPRadioButton() {
        return findViewById(R.id.rb_static_ip);
    }

    /**
     * @return the current ip address
     */
    @Override
    public String getCurrentIP() {
        return ipAddress;
    }

    /**
     * @return the from ip in the structure of LinearLayout
     */
    @Override
    public LinearLayout getFromIP() {
        return findViewById(R.id.ip_from);
    }

    /**
     * @return the to ip in LinearLayout
     */
    @Override
    public LinearLayout getToIP() {
        return findViewById(R.id.ip_to);
    }

    /**
     * @return the domain name
     */
    @Override
    public String getDomainName() {
        return domainName;
    }


    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * sets the changes for option chosen
     *
     * @param radioGroup gets the instance of radio group
     * @param i          gets the integer value to identify which option is selected
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // At most one of the static and range panels is visible. The current IP option hides both,
        // since it needs no input.
        switch (i) {
            case R.id.rb_static_ip:
                findViewById(R.id.static_ip).setVisibility(View.VISIBLE);
                findViewById(R.id.ip_range).setVisibility(View.GONE);
                break;
            case R.id.rb_set_ip_range:
                findViewById(R.id.ip_range).setVisibility(View.VISIBLE);
                findViewById(R.id.static_ip).setVisibility(View.GONE);
                iAllowedIPsViewPresenter.setFocus(getToIP());
                break;
            case R.id.rb_current_ip:
                findViewById(R.id.static_ip).setVisibility(View.GONE);
                findViewById(R.id.ip_range).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the focus for entering the IP address
     *
     * @param charSequence gets the changes in the text
     * @param i            gets the start position of the change
     * @param i1           gets the length of the replaced text
     * @param i2           gets the length of the new text
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Once the focused field holds three or more characters (a full octet), focus moves to the
        // next field on the right, if there is one.
        TextView focusTextView = (TextView) getCurrentFocus();
        if (focusTextView != null && focusTextView.length() > 2) {
            View next = focusTextView.focusSearch(View.FOCUS_RIGHT);
            if (next != null) {
                next.requestFocus();
            }
        }
    }

    /**
     * Sets the validation part for all the entered values
     *
     * @param view gets the current view
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            // validate() either posts the request or shows an alert. The keyboard is hidden in
            // both cases.
            iAllowedIPsViewPresenter.validate();
            ZohoOneUtils.hideKeyboard(findViewById(R.id.main_content), this);
        }
    }
}
