/*
 * Builds the wiki filter screen: a portal picker plus a date filter added through the base dialog,
 * both editing one WikiFilterObject. The filter object reaches this dialog only through the shared
 * view model's observer, which also redraws the portal label. Portal picks come back from a
 * BottomFragment under the "wiki_portal" key. A portal with id 0 turns on multi-portal search and
 * hides layout; any other portal turns it off and shows layout.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.WikiFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class WikiFilterDialog extends BaseFilterDialog {

    /**
     * This field is assigned only inside the view-model observer. The click and result handlers,
     * applyFilter and the save path therefore need that observer to have delivered an object
     * first.
     */
    private WikiFilterObject wikiFilterObject;


    @Override
    protected void applyFilter() {
        // Commits the edited object to the shared holder under the base dialog's serviceName.
        SearchFiltersHolder.getInstance().addFilters(wikiFilterObject,serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        // A null bundle is replaced so the "wiki" service key can reach the superclass.
        savedInstanceState.putString("serviceName", "wiki");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The unapplied filter is kept in the shared holder, and the bundle only carries the
        // fromSavedInstance flag.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(wikiFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        // Only the base reset runs here before the event is logged; nothing wiki-specific is
        // cleared.
        super.resetFilter();
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void setUI() {
        addPortalSpinner(R.string.searchsdk_filter_wiki_portal_title);
        // For a non-null portal, this copies the name to the label and sets the colour, the
        // multi-portal flag and layout visibility from whether the id is 0. A null portal changes
        // nothing.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                WikiFilterDialog.this.wikiFilterObject = (WikiFilterObject) filterObject;
                if(wikiFilterObject.getPortal()!=null) {
                    selectedPortalTextView.setText(wikiFilterObject.getPortal().getDisplayName());
                    setTextColor(selectedPortalTextView,wikiFilterObject.getPortal().getId()==0);
                    if(wikiFilterObject.getPortal().getId()==0){
                        wikiFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    }
                    else {
                        wikiFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        addAndHandleDateFilter(true);

        getChildFragmentManager().setFragmentResultListener("wiki_portal", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("wiki_portal")) {
                    // The pick is stored even when null. The label updates only when getPortal
                    // returns non-null, and visibility changes only when the picked portal itself
                    // is non-null.
                    ParentFilterObject portal = (ParentFilterObject) result.getSerializable("selected_filter");
                    wikiFilterObject.setPortalObject(portal);
                    if(wikiFilterObject.getPortal()!=null) {
                        selectedPortalTextView.setText(wikiFilterObject.getPortal().getDisplayName());
                        setTextColor(selectedPortalTextView,wikiFilterObject.getPortal().getId()==0);

                    }
                    if (portal != null && portal.getId() == 0) {
                        wikiFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    } else if (portal != null) {
                        wikiFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
                    // Logged on every wiki_portal result, including one that carried no portal.
                    EventTracker.changeWikiType();
                }
            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the portal picker in R.id.parent with the current portal and the full
                // list, on the back stack.
                Fragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_wiki_portal_title));
                bundle.putString("request_key", "wiki_portal");
                bundle.putSerializable("selected_filter", wikiFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

    }
}
