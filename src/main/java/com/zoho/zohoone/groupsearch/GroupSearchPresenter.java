/*
 * Configures the group search screen's views through an ISearchGroupView and reacts to search
 * input. attachView must run first, since every other method reads the stored view. loadGroups
 * gives the list a vertical LinearLayoutManager and dismisses the keyboard when scrolling begins,
 * and setupSearchView sets hint text for the chosen filter. refreshView wires both search widgets
 * to forward every query to view.searchGroups, and setCallingClass picks which toolbar and search
 * controls are visible.
 */
package com.zoho.zohoone.groupsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.Constants;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.groups.GroupFragment;
import scroll.ScrollStateListener;

public class GroupSearchPresenter implements ISearchGroupViewPresenter {

    /**
     * Set by attachView and null until then.
     */
    private ISearchGroupView view;

    @Override
    public void loadGroups() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view.getRecyclerView().setLayoutManager(layoutManager);
        // Once the results start scrolling, the search box loses focus and the keyboard is hidden.
        view.getRecyclerView().addOnScrollListener(new ScrollStateListener() {
            @Override
            public void onScrollStarted() {
                view.getSearchView().clearFocus();
                ZohoOneUtils.hideKeyboard(view.getRecyclerView(), view.getContext());
            }

            @Override
            public void onScrollStopped() {

            }
        });
    }

    @Override
    public void setupSearchView(SearchView searchWidget, Constants.GROUP_FILTER filter) {
        TextView editText = (EditText) searchWidget.findViewById(R.id.search_src_text);
        // The field's hint is a shared search prefix followed by the filter's title from
        // ZohoOneUtils.
        String placeHolderText = searchWidget.getResources().getString(R.string.android_zo_search_user) + ZohoOneUtils.getGroupFilterTitle(view.getContext(), filter);
        editText.setHint(placeHolderText);
        editText.setTextSize(15);
        // Filters other than ALL, GROUP and DEPARTMENT leave the SearchView's query hint
        // unchanged.
        switch (filter) {
            case ALL:
                searchWidget.setQueryHint(view.getContext().getString(R.string.common_zo_search_groups));
                break;
            case GROUP:
                searchWidget.setQueryHint(view.getContext().getString(R.string.common_zo_search_groups));
                break;
            case DEPARTMENT:
                searchWidget.setQueryHint(view.getContext().getString(R.string.android_zo_groups_search_department));
                break;
        }
    }

    private SearchView.OnQueryTextListener createQueryListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                view.searchGroups(s);
                // Returning false leaves the SearchView's own submit handling in place after the
                // search runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                view.searchGroups(s);
                // On phone layouts the close button shows a close icon for an empty query and a
                // back icon otherwise; tablet layouts keep the existing icon.
                if (!ZohoOneUtils.isTabletLayout(view.getContext())) {
                    if (s.isEmpty()) {
                        view.getCloseButton().setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.close));
                    } else {
                        view.getCloseButton().setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.back));
                    }
                }
                return false;
            }
        };

    }

    @Override
    public void refreshView() {
        // Each widget gets its own listener instance, and both send queries to the same
        // view.searchGroups.
        view.getSearchWidget().setOnQueryTextListener(createQueryListener());
        view.getSearchView().setOnQueryTextListener(createQueryListener());
    }

    @Override
    public void attachView(ISearchGroupView searchGroupView) {
        view = searchGroupView;
    }

    @Override
    public void setCallingClass(String callingClass) {
        // This is an exact match on GroupFragment's simple class name. That caller gets the filter
        // bar and the search toolbar; any other caller gets the title toolbar with the inline
        // search view and no filter bar.
        if (callingClass.equals(GroupFragment.class.getSimpleName())) {
            view.getFilterLayout().setVisibility(View.VISIBLE);
            view.getSearchToolbarLayout().setVisibility(View.VISIBLE);
            view.getTitleToolbarLayout().setVisibility(View.GONE);
            view.getSearchView().setVisibility(View.GONE);
        } else {
            view.getSearchToolbarLayout().setVisibility(View.GONE);
            view.getTitleToolbarLayout().setVisibility(View.VISIBLE);
            view.getSearchView().setVisibility(View.VISIBLE);
            view.getFilterLayout().setVisibility(View.GONE);
        }
    }

}
