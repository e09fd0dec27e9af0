/*
 * Builds the About screen: onCreateView inflates the layout, and onViewCreated fills in the link
 * text, the version label and the description, then registers the fragment as click listener on
 * the link and the three social icons. onClick maps the clicked view id to a web address, choosing
 * between two sets with Util's app check, and callUrl hands that address to an ACTION_VIEW intent.
 * The same app check also hides the Instagram icon and picks the link text, so what is shown
 * matches what opens.
 */
package com.zoho.zohoone.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util3.PreferenceStore;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

/**
 * @Description : This class represents the About screen. It shows details about its app & company
 *
 */
public class AboutFragment extends Fragment implements View.OnClickListener {

    public AboutFragment() {
        // Required empty public constructor
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * Opens the address in whatever activity handles ACTION_VIEW for it; if none exists,
     * startActivity throws ActivityNotFoundException, and this method does not catch it.
     */
    public void callUrl(String URL) {
        Intent openURL = new Intent(Intent.ACTION_VIEW);
        openURL.setData(Uri.parse(URL));
        startActivity(openURL);
    }

    @Override
    public void onClick(View view) {
        String url;
        // Each branch picks one address by view id; any other id opens nothing.
        switch (view.getId()) {
            case R.id.app_url:
                url = Util.isZohoOneApp(getContext()) ? IAMOAuth2SDK.h(getContext()).G("https://www.vendor.example/suite/") : IAMOAuth2SDK.h(getContext()).G("https://www.vendor.example/people/");
                callUrl(url);
                break;
            case R.id.twitter_icon:
                url = Util.isZohoOneApp(getContext()) ? "https://twitter.com/VendorSuite" : "https://twitter.com/VendorPeople";
                callUrl(url);
                break;
            case R.id.instagram_icon:
                // The Instagram branch uses one address in both variants, and outside the suite
                // variant onViewCreated hides this icon, so it cannot be clicked there.
                Util.isZohoOneApp(getContext());
                url = "https://www.instagram.com/vendor.suite/";
                callUrl(url);
                break;
            case R.id.linkedIn_icon:
                url = Util.isZohoOneApp(getContext()) ? "https://www.linkedin.com/showcase/vendor-suite" : "https://www.linkedin.com/showcase/vendor-people/";
                callUrl(url);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView versionName = (TextView) getView().findViewById(R.id.app_version);
        TextView aboutApp = (TextView) getView().findViewById(R.id.about);
        TextView zohoUrlTv = (TextView) getView().findViewById(R.id.app_url);

        zohoUrlTv.setText(IAMOAuth2SDK.h(getContext()).G("https://www.vendor.example/suite/"));
        zohoUrlTv.setOnClickListener(this);
        getView().findViewById(R.id.twitter_icon).setOnClickListener(this);
        getView().findViewById(R.id.instagram_icon).setOnClickListener(this);
        getView().findViewById(R.id.linkedIn_icon).setOnClickListener(this);
        zohoUrlTv.setOnClickListener(this);

        // This block runs after the earlier setText, so the final link text follows the app check.
        if (!Util.isZohoOneApp(getContext())) {
            getView().findViewById(R.id.instagram_icon).setVisibility(View.GONE);
            zohoUrlTv.setText(IAMOAuth2SDK.h(getContext()).G("https://www.vendor.example/people/"));
        } else {
            zohoUrlTv.setText(IAMOAuth2SDK.h(getContext()).G("https://www.vendor.example/suite/"));
        }

        // Outside tablet layout the in-content title is hidden and the toolbar shows the title
        // instead.
        if (!ZohoOneUtils.isTabletLayout(getContext())) {
            getView().findViewById(R.id.about_tv).setVisibility(View.GONE);
            ZohoOneUtils.setupToolbar(getActivity(), getString(R.string.common_zo_about), false);
        }
        try {
            // A stored logged_in_as of 1 selects a per-user text chosen by the app check; any
            // other value, including the default 0, selects the organization text formatted with
            // the app name.
            int loggedAsUser = PreferenceStore.getInt(getContext(), "logged_in_as", 0);
            if (loggedAsUser == 1) {
                aboutApp.setText(Util.isZohoOneApp(getContext()) ? getString(R.string.common_zo_one_app_about_user) : getString(R.string.common_zd_app_about_user));

            } else {
                aboutApp.setText(getString(R.string.common_zo_zd_about_us_org_content, getString(R.string.iam_z_app_name)));
            }
            // The label is " Version " followed by the installed versionName; if the lookup throws
            // NameNotFoundException the label is left unchanged.
            String appVersion = " Version".concat(" ").concat(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
            versionName.setText(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
        }

    }


}
