/*
 * Links the three analytics switches on this settings screen to ZAnalytics and opens the privacy
 * policy and terms screens from two links. onViewCreated binds the switches, and reads their
 * starting states back from ZAnalytics through callbacks. After that, onCheckedChanged turns each
 * switch change into the matching ZAnalytics on or off call. A static cache makes newInstance hand
 * back one object. setRetainInstance keeps that object alive across configuration changes, and
 * onDestroy drops it.
 */
package com.zoho.zohoone.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.welvevel.admin.models.ActivityListener;
import com.zoho.zanalytics.ZAnalytics;
import com.zoho.zohoone.R;
import com.zoho.zohoone.privacypolicy.PrivacyPolicyActivity;
import com.zoho.zohoone.termsofconditions.TermsOfConditionsActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;

/**
 * <p>
 * {@code AnalyticPreferenceFragment} used to change zanalytics preference.
 * </p>
 */
public class AnalyticPreferenceFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ActivityListener {

    /**
     * Bound in onViewCreated; the id of each switch picks its branch in onCheckedChanged.
     */
    SwitchCompat diagonisticDataSwitch;

    SwitchCompat crashReportSwitch;

    SwitchCompat anonymously;
    /**
     * Shared cache behind newInstance; onDestroy clears it only while it still points at the
     * fragment being destroyed.
     */
    private static AnalyticPreferenceFragment instance;

    /**
     * Returns one cached fragment until it is destroyed, so every caller in that time gets the
     * same object back.
     */
    public static AnalyticPreferenceFragment newInstance() {
        if(instance == null) {
            instance = new AnalyticPreferenceFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this same object across configuration changes, so the cached instance still
        // matches the fragment the manager holds.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_analytic_prefernce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView)getView().findViewById(R.id.note_analytic_preference)).setText(getString(R.string.analytic_preference_note));
        getView().findViewById(R.id.terms_of_service).setOnClickListener(this);
        getView().findViewById(R.id.privacy_policy).setOnClickListener(this);

        diagonisticDataSwitch = getView().findViewById(R.id.send_diagonistic_data);
        crashReportSwitch = getView().findViewById(R.id.crash_report);
        anonymously = getView().findViewById(R.id.send_anonymously);


        // Listeners are attached before the ZAnalytics reads below, so a callback that flips a
        // switch also runs onCheckedChanged and calls the matching setter with the value just
        // read.
        diagonisticDataSwitch.setOnCheckedChangeListener(this);
        crashReportSwitch.setOnCheckedChangeListener(this);
        anonymously.setOnCheckedChangeListener(this);

        ZAnalytics.isEnabled(aBoolean -> diagonisticDataSwitch.setChecked(aBoolean));
        ZAnalytics.getCrashReportingStatusForCurrentUser(aBoolean -> crashReportSwitch.setChecked(aBoolean));
        // Reads the anonymous-tracking flag for the signed-in account's email, so a current user
        // must exist when the view is created.
        ZAnalytics.getUserInstance().isUserTrackedAnonymously(IAMOAuth2SDK.getInstance(getContext()).getCurrentUser().getEmail(), aBoolean -> anonymously.setChecked(aBoolean));

        ZohoOneUtils.configureActivity(getActivity());
        // The host activity gets RESULT_OK whether or not a switch changed.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each branch maps one switch to a pair of ZAnalytics calls, with checked turning the
        // feature on and unchecked turning it off; any other id does nothing.
        switch (buttonView.getId()){
            case R.id.crash_report:
                if(isChecked){
                    ZAnalytics.reportCrashForCurrentUser();
                }else {
                    ZAnalytics.dontReportCrashForCurrentUser();
                }
                break;

            case R.id.send_anonymously:

                if(isChecked){
                    ZAnalytics.getUserInstance().trackAnonymously();
                }else {
                    ZAnalytics.getUserInstance().trackWithEmailId();
                }

                break;

            // Enable and disable take the Application, so the fragment must still be attached to
            // an activity when this switch changes.
            case R.id.send_diagonistic_data:

                if(isChecked){
                    ZAnalytics.enable(getActivity().getApplication());
                }else {
                    ZAnalytics.disable(getActivity().getApplication());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.privacy_policy:
                // The click is logged before the network check, so it is recorded even when the
                // page does not open.
                Analytics.addZAnalyticsEvent("CLICKED_PRIVACY_POLICY", "PRIVACY_AND_SECURITY");

                // The activity starts only when the network check passes; the check is given the
                // context and the view found under that id.
                if(AppUtils.isNetworkConnected(getContext(), getView().findViewById(R.id.list_item_tabLayout)))
                startActivity(new Intent(getContext(), PrivacyPolicyActivity.class));
                break;
            case R.id.terms_of_service:
                Analytics.addZAnalyticsEvent("CLICKED_TERMS_OF_SERVICE", "PRIVACY_AND_SECURITY");
                if(AppUtils.isNetworkConnected(getContext(), getView().findViewById(R.id.list_item_tabLayout)))
                startActivity(new Intent(getContext(), TermsOfConditionsActivity.class));
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the instance is retained, this happens only when the activity really finishes,
        // not on rotation, so the cached instance is dropped here.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * All three ActivityListener getters return null, so this screen supplies no bottom bar,
     * bottom bar layout or floating button.
     */
    @Nullable
    @Override
    public BottomAppBar getBottomAppBar() {
        return null;
    }

    @Nullable
    @Override
    public CoordinatorLayout getBottomAppBarLayout() {
        return null;
    }

    @Nullable
    @Override
    public FloatingActionButton getFab() {
        return null;
    }

}
