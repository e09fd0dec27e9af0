/*
 * Shows a bottom sheet of extra options that open the security policy, admins, settings or apps
 * screens. newInstance applies the custom bottom sheet theme. onViewCreated shows the security
 * policy and admins rows only when Permissions allows them, and hides them otherwise. The settings
 * and apps rows always appear. onClick maps each row id to its activity and asks the host activity
 * for the slide-in-up/stay transition.
 */
package com.zoho.zohoone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adminpanel.AdminPanelActivity;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.securitypolicy.SecurityPolicyActivity;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.userdetail.AppAccountFragment;
import com.zoho.zohoone.utils.Permissions;

/**
 * A {@link BottomSheetDialogFragment} used to show more options
 */
public class MoreBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private String zuid;
    private UserAppAccount userAppAccount;
    private AppAccountFragment context;

    public MoreBottomSheetFragment() {
        // Required empty public constructor
    }

    public static MoreBottomSheetFragment newInstance() {
        MoreBottomSheetFragment myFragment = new MoreBottomSheetFragment();
        // The style must be set before the dialog is created. Building the fragment with the bare
        // constructor gives the default theme instead of CustomBottomSheetDialogTheme.
        myFragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden rows get no click listener, so their ids never reach onClick.
        if (Permissions.canShowSecurityPolicy(getContext())) {
            view.findViewById(R.id.security_policy_layout).setOnClickListener(this);
        } else
            view.findViewById(R.id.security_policy_layout).setVisibility(View.GONE);
        if (Permissions.canShowAdmins(getContext()))
            view.findViewById(R.id.admins_layout).setOnClickListener(this);
        else
            view.findViewById(R.id.admins_layout).setVisibility(View.GONE);
        // Settings and apps are wired for every user, with no permission check.
        view.findViewById(R.id.settings_layout).setOnClickListener(this);
        view.findViewById(R.id.apps_layout).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case starts its activity through the host activity. The sheet itself is not
        // dismissed here.
        switch (v.getId()) {
            case R.id.security_policy_layout:
                intent = new Intent(getActivity(), SecurityPolicyActivity.class);
                getActivity().overridePendingTransition(R.anim.slide_in_up_80, R.anim.stay);
                startActivity(intent);
                break;
            case R.id.admins_layout:
                intent = new Intent(getActivity(), AdminPanelActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up_80, R.anim.stay);
                break;
            case R.id.settings_layout:
                intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up_80, R.anim.stay);
                break;
            case R.id.apps_layout:
                intent = new Intent(getContext(), AppsActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up_80, R.anim.stay);
                break;
        }
    }

}
