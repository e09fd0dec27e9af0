/*
 * Builds a two-pane settings screen: a SettingsFragment in the left container and a detail
 * fragment chosen by the "settings_fragment" extra in detail_pane, both added in one transaction.
 * It applies the app theme and, when screen capture is disabled in the SDK, marks the window
 * secure. It forwards reorder updates from the portal reorder page to the service settings
 * fragment, found by its tag.
 */
package com.zoho.searchsdk.activities.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.databinding.SearchsdkSearchSettingsSplitBinding;
import com.zoho.searchsdk.fragments.search.SearchHistoryFragment;
import com.zoho.searchsdk.fragments.search.SearchSettingsFragment;
import com.zoho.searchsdk.fragments.settings.AppSettingsFragment;
import com.zoho.searchsdk.fragments.settings.PortalReorderFragment;
import com.zoho.searchsdk.fragments.settings.SavedSearchFragment;
import com.zoho.searchsdk.fragments.settings.ServiceSettingsFragment;
import com.zoho.searchsdk.fragments.settings.SettingsFragment;
import com.zoho.searchsdk.util.ColorUtil;

import java.util.List;

/**
 * The search settings on tablets: the settings list (SettingsFragment) in the left pane and the
 * page chosen from it in the right one (detail_pane, where the settings fragments put their pages
 * on tablets). The "settings_fragment" extra picks the first page, as for {@link SearchSettings}.
 */
public class SearchSettingsWithSplit extends AppCompatActivity implements PortalReorderFragment.OrderUpdateListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated so the inflated views use it.
        setTheme(ColorUtil.getAppThemeColor());
        SearchsdkSearchSettingsSplitBinding binding = SearchsdkSearchSettingsSplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while capture is
        // disabled.
        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.searchsdk_search_settings_page_title);
        }
        // After a recreation both panes come back from the fragment manager, so nothing is added
        // again.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        Fragment detail;
        String fragmentName = intent.getStringExtra("settings_fragment");
        // Only "app_settings", "saved_search" and "search_history" are recognised; a missing or
        // other value opens the general search settings page.
        if ("app_settings".equals(fragmentName)) {
            detail = new AppSettingsFragment();
        } else if ("saved_search".equals(fragmentName)) {
            detail = new SavedSearchFragment();
            Bundle args = new Bundle();
            // Only the extra's presence counts: a "fromHome" extra with any value sets isFromHome
            // to true.
            args.putBoolean("isFromHome", intent.hasExtra("fromHome"));
            detail.setArguments(args);
        } else if ("search_history".equals(fragmentName)) {
            detail = new SearchHistoryFragment();
        } else {
            detail = new SearchSettingsFragment();
        }
        // Both panes are replaced in a single transaction, so they appear together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_settings_container, new SettingsFragment())
                .replace(R.id.detail_pane, detail)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onOrderUpdate(List<String> list) {
        // The service settings page is found by its "service_settings" tag; when it is not shown,
        // the new order is dropped.
        ServiceSettingsFragment fragment =
                (ServiceSettingsFragment) getSupportFragmentManager().findFragmentByTag("service_settings");
        if (fragment != null) {
            fragment.onOrderUpdate(list);
        }
    }
}
