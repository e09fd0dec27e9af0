/*
 * Shows one service's result page for an empty query inside the detail_pane container. onCreate
 * takes the service from saved state if present, else from the intent extra, else from the
 * preference default, then puts a fresh query object for it into the shared SearchResultsHolder.
 * The page is added through showServicePage only on first creation. Applying a filter and the
 * view-all callbacks clear cached results in the holder and call showServicePage again to rebuild
 * the page.
 */
package com.zoho.searchsdk.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.databinding.SearchsdkActivityListViewBinding;
import com.zoho.searchsdk.listeners.FilterIndicationListener;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.SaveSearchIndicationListener;
import com.zoho.searchsdk.listeners.ViewAllClickListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.filter.BaseFilterDialog;

/**
 * The list page of one service (extra "service_name", else the default service): its items
 * without a query, in the service's result page with activity_type "list_view" (no sort), and
 * its filter dialog. Opened for a search with no query text and no person.
 */
/*
 * The result pages it shows take their host as their listeners: "view all" here opens that
 * service's list page; the page has no filter indicator or save-search button to update.
 */
public class ListViewActivity extends AppCompatActivity implements BaseFilterDialog.BaseFilterApplyListener,
        ViewAllClickListener, MultiPortalViewAllListener, FilterIndicationListener, SaveSearchIndicationListener {

    /**
     * The service being shown; it is saved under "service_name" so a recreated activity keeps a
     * service chosen through view all.
     */
    private String serviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchsdkActivityListViewBinding binding = SearchsdkActivityListViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        serviceName = getIntent().getStringExtra("service_name");
        // Saved state overrides the extra because switchToSingleService can change serviceName
        // after launch.
        if (savedInstanceState != null && savedInstanceState.getString("service_name") != null) {
            serviceName = savedInstanceState.getString("service_name");
        }
        if (serviceName == null) {
            serviceName = new ZOSPrefManager().getDefaultService();
        }
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
        }
        SearchQueryObject queryObject = new SearchQueryObject();
        queryObject.setQuery("");
        queryObject.setMentionedUserZuid("-1");
        queryObject.setServiceSelected(serviceName);
        // This runs on every creation, recreation included, so the shared holder always carries
        // this activity's query object.
        SearchResultsHolder.getInstance().resetSearchResultsOnQueryChange();
        SearchResultsHolder.getInstance().setSearchQueryObject(queryObject);
        // After recreation the fragment manager restores the page it already had, so replacing it
        // here would swap in a second, fresh fragment.
        if (savedInstanceState == null) {
            showServicePage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("service_name", serviceName);
    }

    /** The service's page, as the results screen builds it for the service's tab. */
    private void showServicePage() {
        // Each call builds a new adapter and takes the service's fragment from it, so the page
        // always starts fresh.
        ServiceViewPagerAdapter adapter = new ServiceViewPagerAdapter(getSupportFragmentManager(), this);
        int position = adapter.getPosition(serviceName);
        // With a negative position nothing is committed, and detail_pane keeps what it showed
        // before.
        if (position < 0) {
            return;
        }
        Fragment fragment = adapter.getItem(position);
        // The fragment must come with an arguments bundle; "list_view" is written into it before
        // the commit, so the fragment has the value when it is created.
        fragment.getArguments().putString("activity_type", "list_view");
        // replace swaps out the previous page and adds no back-stack entry, so Back leaves the
        // activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, fragment).commit();
    }

    public void openFilterDialog() {
        FilterUtil.getFilterDialog(serviceName).show(getSupportFragmentManager(), "filter dialog");
    }

    @Override
    public void onApply() {
        // Results cached for this service are dropped before the page is rebuilt.
        SearchResultsHolder.getInstance().clearResults(serviceName);
        showServicePage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void switchToSingleService(String viewAllServiceName) {
        // serviceName changes first, so the title, the saved state and later filter dialogs all
        // use the new service.
        serviceName = viewAllServiceName;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));
        }
        // Updates the existing query object in place; its empty query text stays as onCreate set
        // it.
        SearchResultsHolder.getInstance().getSearchQueryObject().setServiceSelected(serviceName);
        showServicePage();
    }

    @Override
    public void switchToAllPortal(String viewAllPortalName) {
        // Clears the results stored under the given portal name, then rebuilds the page of the
        // current service; serviceName is left unchanged.
        SearchResultsHolder.getInstance().clearResults(viewAllPortalName);
        showServicePage();
    }

    @Override
    public void onSwitchToSpecificPortalFragment(String portal, String additionalId) {
    }

    @Override
    public void onChange(String uid) {
    }

    @Override
    public void onFragmentChange(Fragment fragment) {
    }
}
