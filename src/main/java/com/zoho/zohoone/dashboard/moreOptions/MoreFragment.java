/*
 * Shows a menu of four entries (admin panel, security policy, apps and settings) and opens the
 * matching activity with a left slide transition when one is tapped. onViewCreated logs a view
 * event, keeps the root view, makes the fragment the click listener of every entry and hides the
 * security policy entry for service admins. onClick logs a per-entry event. It opens the first
 * three entries only if the network check passes, and the apps entry also needs a finished sync.
 * Settings opens directly. A static field holds the most recently created instance.
 */
package com.zoho.zohoone.dashboard.moreOptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adminpanel.AdminPanelActivity;
import com.zoho.zohoone.apps.AppsActivity;
import com.zoho.zohoone.securitypolicy.SecurityPolicyActivity;
import com.zoho.zohoone.settings.SettingsActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class MoreFragment extends Fragment implements View.OnClickListener {

    /**
     * Overwritten by every newInstance call, so it points at the latest fragment created, not
     * necessarily the one on screen.
     */
    private static MoreFragment instance;
    private View view;

    public static MoreFragment newInstance() {
        instance = new MoreFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The identity check stops an older fragment being destroyed from clearing the reference
        // to a newer one created after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.addZAnalyticsEvent("VIEWED", "MORE");
        // Kept so onClick can find main_content for the network notice and anchor the sync
        // snackbar.
        this.view = view;
        view.findViewById(R.id.admin_layout).setOnClickListener(this);
        view.findViewById(R.id.security_policy_layout).setOnClickListener(this);
        view.findViewById(R.id.apps_layout).setOnClickListener(this);
        view.findViewById(R.id.settings_layout).setOnClickListener(this);
        // Only visibility changes; the click listener set above stays attached to the hidden
        // entry.
        if(Util.isServiceAdmin(getContext())){
            view.findViewById(R.id.security_policy_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.admin_layout:
                Analytics.addZAnalyticsEvent("CLICKED_ADMNIS", "MORE");
                // When the check returns false no activity starts; the helper gets main_content to
                // show its notice.
                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), view.findViewById(R.id.main_content))) {
                    startActivity(new Intent(getActivity(), AdminPanelActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }

                break;
            case R.id.apps_layout:
                Analytics.addZAnalyticsEvent("CLICKED_APPLICATIONS", "MORE");
                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), view
                        .findViewById(R.id.main_content))) {
                    // Even with network, Apps is withheld until sync has finished, and a snackbar
                    // with error_sync explains why.
                    if(ZohoOneUtils.isSyncComplete(getContext())) {
                        startActivity(new Intent(getActivity(), AppsActivity.class));
                        getActivity().overridePendingTransition(R.anim.slide_in_left,
                                R.anim.slide_out_left);
                    }
                    else{
                        ZohoOneUtils.showSnackbar(getContext(), view,
                                getString(R.string.error_sync));
                    }
                }
                break;
            case R.id.security_policy_layout:
                Analytics.addZAnalyticsEvent("SECURITY_POLICY", "MORE");
                if (ZohoOneUtils.checkNetworkAndNotify(getContext(), view
                        .findViewById(R.id.main_content))) {
                    startActivity(new Intent(getActivity(), SecurityPolicyActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            case R.id.settings_layout:
                Analytics.addZAnalyticsEvent("CLICKED_SETTINGS", "MORE");
                // Settings skips the network check, so it opens offline too.
                Intent settings_activity = new Intent(getActivity(), SettingsActivity.class);
                // The extra carries the simple class name "MoreFragment", so SettingsActivity can
                // tell which screen opened it.
                settings_activity.putExtra("callingClass",MoreFragment.class.getSimpleName());
                startActivity(settings_activity);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;


        }
    }
}
