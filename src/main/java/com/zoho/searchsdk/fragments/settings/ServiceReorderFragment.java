/*
 * Lets the user reorder search services by long-press drag. The order comes from the saved
 * preference or, when that list is empty, from the list that setDefaultServiceOrderInPreference
 * returns. The entry "all" is removed before the list reaches ServiceReorderAdapter, which gets
 * each move during a drag and a position update when the drag ends. A help card explains the
 * screen; whether it opens on its own is a per-user preference, and tapping "got it" stores false
 * and makes the help menu item available again. On phones the help item lives in the activity's
 * options menu, and on tablets in the fragment's own toolbar menu built in onViewCreated.
 */
package com.zoho.searchsdk.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.ServiceReorderAdapter;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.fragments.search.SearchSettingsFragment;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import java.util.List;

public class ServiceReorderFragment extends Fragment {
    private ZOSPrefManager zosPrefManager;
    private CardView helpCard;
    private List services;
    /**
     * True only while the help card is hidden, so the help menu item is shown exactly when the
     * card is not.
     */
    private boolean canShowMenu;
    private RecyclerView recyclerView;
    private ServiceReorderAdapter serviceReorderAdapter;
    private ZOSTextView messageView;
    private ZOSToolbar toolbar;
    private boolean isFromSearch = false;

    /**
     * Phone only, since tablets use the toolbar menu. The help item's visibility is read from
     * canShowMenu when the menu is built, so any change to the flag must be followed by
     * invalidating the menu.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (!ZohoOneSearchSDK.isTab()) {
            inflater.inflate(R.menu.searchsdk_search_settings_menu, menu);
            menu.findItem(R.id.help).setVisible(canShowMenu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // On a phone, tapping help shows the card and clears canShowMenu. invalidateOptionsMenu
        // then rebuilds the menu so onCreateOptionsMenu hides the item.
        if (!ZohoOneSearchSDK.isTab()) {
            if (item.getItemId() == R.id.help) {
                showHelpCard();
                canShowMenu = false;
                requireActivity().invalidateOptionsMenu();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_activity_service_reorder, container, false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment on phones.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            isFromSearch = getArguments().getBoolean("isFromSearch");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        messageView = view.findViewById(R.id.message_view);
        ZOSTextView gotItView = view.findViewById(R.id.got_it);
        helpCard = view.findViewById(R.id.help_card);
        zosPrefManager = new ZOSPrefManager(getContext());
        // current service order saved in preferences
        services = ZohoOneSearchSDK.getServiceOrderListFromPreference();
        // if no service order is saved, fall back to the default service order
        if (services.isEmpty()) {
            services = ZOSUtil.setDefaultServiceOrderInPreference();
        }

        toolbar = (ZOSToolbar) view.findViewById(R.id.toolbar);

        // On phones the fragment's toolbar is hidden and the title is set on the host activity
        // only when it is SearchSettings. On tablets the fragment's toolbar shows the title and,
        // unless opened from search, a back arrow that returns detail_pane to the settings list.
        if (!ZohoOneSearchSDK.isTab()) {
            toolbar.setVisibility(View.GONE);
            if (getActivity() instanceof SearchSettings) {
                ((SearchSettings) getActivity()).setToolbarTitle(getString(R.string.searchsdk_search_settings_reorder_title));
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.searchsdk_search_settings_reorder_title));
            if (!isFromSearch){
                toolbar.setNavigationIcon(R.drawable.searchsdk_back);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new SearchSettingsFragment()).commit();
                    }
                });
            }
        }
        // Services which will be dumped to the recycle View
        bindData(services);
        // A true preference shows the card and leaves canShowMenu at false, so the help item stays
        // hidden while the card is visible.
        if (zosPrefManager.getServiceReorderHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid())) {
            showHelpCard();
        } else {
            helpCard.setVisibility(View.GONE);
            canShowMenu = true;
        }
        // Dismissal is saved for the current user, so the card does not open on its own on later
        // visits.
        gotItView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpCard.setVisibility(View.GONE);
                canShowMenu = true;
                requireActivity().invalidateOptionsMenu();
                zosPrefManager.setServiceReorderHelpCardVisibilty(ZohoOneSearchSDK.getCurrentUserZuid(), false);
            }
        });
        return view;
    }

    private void showHelpCard() {
        helpCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        if (ZohoOneSearchSDK.isTab()) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_search_settings_menu);
            toolbar.getMenu().findItem(R.id.help).setVisible(canShowMenu);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.help) {
                        showHelpCard();
                        canShowMenu = false;
                        if (getView() != null) {
                            onViewCreated(getView(), savedInstanceState);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * set the data to card and to recycle view
     *
     * @param services
     */
    private void bindData(List services) {
        messageView.setVisibility(View.GONE);
        if (services != null) {
            //remove "all" for card load
            services.remove("all");
            // The "all" entry is removed from the list object passed in, not from a copy, and that
            // list goes to the adapter along with the enabled service list.
            serviceReorderAdapter = new ServiceReorderAdapter(services, ZohoOneSearchSDK.getEnabledServiceList(),getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(serviceReorderAdapter);
            // The drag-only helper is attached here; its callbacks forward moves to
            // serviceReorderAdapter.
            ItemTouchHelper.Callback callback = new ItemTouchHelperForRecyclerView();
            new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Returns true in every case.
     */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Class to handle drag reordering on recycler view
     */
    private class ItemTouchHelperForRecyclerView extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so only
            // vertical drags started by a long press take effect.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * Called for each step of a drag with the two adapter positions; moving the row at
         * position 3 up one slot calls onItemMove(3, 2). Returning true tells ItemTouchHelper that
         * the move was applied.
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            if (serviceReorderAdapter != null) {
                serviceReorderAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }
            return false;
        }

        /**
         * Runs when the touch interaction ends, after any onMove calls, so upDatePosition sees the
         * final order for that drag.
         */
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (serviceReorderAdapter != null) {
                serviceReorderAdapter.upDatePosition();
            }
        }
    }

}
