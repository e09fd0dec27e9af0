/*
 * Shows a list screen whose only content is a search-result fragment placed in detail_pane. The
 * intent's "native" extra is copied into that fragment's arguments, so the fragment decides which
 * files to list. The toolbar title is the display name mapped to the "workdrive" service key, and
 * the up arrow closes the screen.
 */
package com.zoho.searchsdk.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.databinding.SearchsdkActivityListViewBinding;
import com.zoho.searchsdk.fragments.search.WDSearchResultFragment;

/**
 * The WorkDrive files of one native type (extra "native": documents_native, spreadsheets_native
 * or presentations_native), listed by WDSearchResultFragment with the WorkDrive filter.
 */
public class WDNativeListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchsdkActivityListViewBinding binding = SearchsdkActivityListViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar must be the support action bar before getSupportActionBar() can return it
        // for the up arrow and title.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(ServiceNameConstants.serviceNameVsDisplayName.get("workdrive"));
        }
        // After recreation the fragment manager restores the fragment with its saved arguments;
        // replacing it here would throw away that fragment and its state.
        if (savedInstanceState == null) {
            WDSearchResultFragment fragment = new WDSearchResultFragment();
            Bundle args = new Bundle();
            // A missing extra is copied as null.
            args.putString("native", getIntent().getStringExtra("native"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, fragment).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen rather than going to a declared parent; returning true marks up as
        // handled.
        finish();
        return true;
    }
}
