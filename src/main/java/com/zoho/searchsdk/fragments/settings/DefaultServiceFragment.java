/*
 * Lists the SDK's enabled services for choosing a default service and shows a help card explaining
 * the screen. The card shows while a per-user flag in ZOSPrefManager, keyed by the current zuid,
 * stays true. Tapping "got it" hides the card, clears that flag and allows the help menu item.
 * canShowMenu ties the two together: the help item is shown only while the card is hidden, and
 * choosing the item shows the card again. On phones the item comes from the activity options menu;
 * on tablets the fragment's own toolbar inflates it in onViewCreated.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.ServiceSelectionAdapter;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.fragments.search.SearchSettingsFragment;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.util.List;

public class DefaultServiceFragment extends Fragment {

    private RecyclerView recyclerView;
    private CardView helpCard;
    private ZOSPrefManager zosPrefManager;
    /**
     * False while the help card is showing. The "got it" tap sets it to true, and choosing the
     * help item sets it back to false.
     */
    private boolean canShowMenu;
    private boolean isFromSearch = false;
    private ZOSToolbar toolbar;

    /**
     * Binds the given list vertically through ServiceSelectionAdapter; setHasFixedSize tells
     * RecyclerView that item changes do not resize the list itself.
     */
    private void bindData(List<String> serviceList) {
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        ServiceSelectionAdapter serviceSelectionAdapter = new ServiceSelectionAdapter(getContext(), serviceList);
        recyclerView.setAdapter(serviceSelectionAdapter);
    }

    private void showHelpCard() {
        helpCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only phones use the activity options menu; on tablets the toolbar menu is built in
        // onViewCreated.
        if (!ZohoOneSearchSDK.isTab()) {
            inflater.inflate(R.menu.searchsdk_search_settings_menu, menu);
            menu.findItem(R.id.help).setVisible(canShowMenu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_activity_default_service_selection, container, false);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            isFromSearch = getArguments().getBoolean("isFromSearch");
        }
        recyclerView = view.findViewById(R.id.service_selection_recycler_view);
        TextView gotItView = view.findViewById(R.id.got_it);
        helpCard = view.findViewById(R.id.help_card);
        zosPrefManager = new ZOSPrefManager(getContext());
        toolbar = view.findViewById(R.id.toolbar);
        if (!ZohoOneSearchSDK.isTab()) {
            toolbar.setVisibility(View.GONE);
            if (getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(getString(R.string.searchsdk_search_settings_default_service_title));
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.searchsdk_search_settings_default_service_title));
            // The back icon is added only when the screen was not opened from search; it replaces
            // the detail pane with SearchSettingsFragment.
            if (!isFromSearch) {
                toolbar.setNavigationIcon(R.drawable.searchsdk_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.detail_pane, new SearchSettingsFragment())
                                .commit();
                    }
                });
            }
        }

        bindData(ZohoOneSearchSDK.getEnabledServiceList());
        // A true flag means the user has not yet dismissed the card. The help item stays hidden
        // then, because canShowMenu is still false.
        if (zosPrefManager.getDefaultServiceHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid())) {
            showHelpCard();
        } else {
            helpCard.setVisibility(View.GONE);
            canShowMenu = true;
        }
        gotItView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpCard.setVisibility(View.GONE);
                canShowMenu = true;
                // Rebuilds the phone options menu so the help item appears; on tablets the toolbar
                // item is made visible directly.
                requireActivity().invalidateOptionsMenu();
                if (ZohoOneSearchSDK.isTab() && toolbar.getMenu().findItem(R.id.help) != null) {
                    toolbar.getMenu().findItem(R.id.help).setVisible(true);
                }
                // Storing false keeps the card hidden on later visits for this zuid, until the
                // help item shows it again.
                zosPrefManager.setDefaultServiceHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid(),false);
            }
        });
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On tablets, menu clicks go to the toolbar listener set in onViewCreated, so nothing is
        // handled here.
        if (!ZohoOneSearchSDK.isTab()) {
            if (item.getItemId() == R.id.help) {
                showHelpCard();
                canShowMenu = false;
                requireActivity().invalidateOptionsMenu();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Returns early when the fragment has no context or is detached, because the toolbar work
        // needs both.
        if (getContext() == null || !isAdded())
            return;
        if (ZohoOneSearchSDK.isTab()) {
            // The menu is cleared before inflating, because this method runs again after each help
            // tap and items would otherwise pile up.
            if (toolbar.getMenu() != null)
                toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.searchsdk_search_settings_menu);
            toolbar.getMenu().findItem(R.id.help).setVisible(canShowMenu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.help) {
                        showHelpCard();
                        canShowMenu = false;
                        if (getView() != null) {
                            // Running onViewCreated again rebuilds the toolbar menu, which now
                            // hides the help item because canShowMenu is false.
                            onViewCreated(getView(), savedInstanceState);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Always returns true and does nothing else.
     */
    public boolean onBackPressed() {
        return true;
    }
}
