package com.zoho.zohoone.allowedIP.add;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentManager;

import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;

/**
 * View contract the allowed-IPs presenter attaches to: the add-IP screen's options, its octet
 * field containers (from, to, static), the policy it edits and its host.
 */
public interface IAllowedIPsView {
    SecurityPolicyDetailViewModel getViewModel();

    String getDomainName();

    AppCompatRadioButton getCurrentIPRadioButton();

    AppCompatRadioButton getRangeIPRadioButton();

    AppCompatRadioButton getStaticIPRadioButton();

    LinearLayout getFromIP();

    LinearLayout getStaticIP();

    LinearLayout getToIP();

    void close();

    Activity getHostActivity();

    FragmentManager getMyFragmentManager();
}
