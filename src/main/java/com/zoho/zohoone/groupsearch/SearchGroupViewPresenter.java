/*
 * Backs a group-search screen through an attached ISearchGroupView, which supplies the context,
 * toolbars, search views and recycler list and receives the resulting group lists. attach must run
 * before any other method, because every method reads the stored view. Group lists come from the
 * SDK cache when Util reports it complete; otherwise the view's context is registered on AppBus
 * and a fetch is started, and this class does not update the list on that path. Typed or submitted
 * queries from either search view are forwarded to the view's searchGroup.
 */
package com.zoho.zohoone.groupsearch;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.user.GroupFragment;
import com.zoho.zohoone.listener.MyRecyclerViewScrollListener;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;

import java.util.List;

public class SearchGroupViewPresenter implements ISearchGroupViewPresenter {

    /**
     * Set only by attach; every other method dereferences it without a null check.
     */
    private ISearchGroupView iSearchGroupView;

    @Override
    public void attach(ISearchGroupView iSearchGroupView) {
        this.iSearchGroupView = iSearchGroupView;
    }

    /**
     * A null className throws here; any name other than GroupFragment's takes the else branch.
     */
    @Override
    public void setLayout(String className) {
        // From GroupFragment the filter layout and search toolbar show while the title toolbar and
        // inline search view hide; every other caller gets the inverse of all four.
        if (className.equals(GroupFragment.class.getSimpleName())) {
            iSearchGroupView.getFilterViewLayout().setVisibility(View.VISIBLE);
            iSearchGroupView.getSearchToolbar().setVisibility(View.VISIBLE);
            iSearchGroupView.getTitleToolbar().setVisibility(View.GONE);
            iSearchGroupView.getSearchView().setVisibility(View.GONE);
        } else {
            iSearchGroupView.getSearchToolbar().setVisibility(View.GONE);
            iSearchGroupView.getTitleToolbar().setVisibility(View.VISIBLE);
            iSearchGroupView.getSearchView().setVisibility(View.VISIBLE);
            iSearchGroupView.getFilterViewLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void getAllGroups() {
        if (Util.isAllCachedGroupsAvailable(iSearchGroupView.getContext())) {
            List<Group> groupList = ZohoOneSDK.getInstance().getAllGroups(iSearchGroupView.getContext());
            iSearchGroupView.updateList(groupList);
        } else {
            // The context is registered on the bus before the fetch starts, and no list update
            // happens on this path.
            AppBus.getBus().register(iSearchGroupView.getContext());
            ZohoOneSDK.getInstance().fetchGroups(iSearchGroupView.getContext(), "1", -1);
        }
    }

    /**
     * Shows the cached groups minus those the view already has, for example 10 cached and 3
     * existing leave 7.
     */
    @Override
    public void setGroupsExcludingExistingGroups() {
        if (Util.isAllCachedGroupsAvailable(iSearchGroupView.getContext())) {
            List<Group> groupList = ZohoOneSDK.getInstance().getAllGroups(iSearchGroupView.getContext());
            List<UserGroup> existingGroups = iSearchGroupView.getExistingGroups();
            try {
                for (UserGroup userGroup : existingGroups) {
                    // List.remove goes by equals, so a group whose looked-up instance is not equal
                    // to a cached entry stays in the list.
                    groupList.remove(ZohoOneSDK.getInstance().getGroup(iSearchGroupView.getContext(), userGroup.getZgId()));
                }
            } catch (NullPointerException e) {

            }
            iSearchGroupView.updateList(groupList);
        } else {
            AppBus.getBus().register(iSearchGroupView.getContext());
            ZohoOneSDK.getInstance().fetchGroups(iSearchGroupView.getContext(), "1", -1);
        }
    }

    @Override
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(iSearchGroupView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iSearchGroupView.getRecyclerView().setLayoutManager(linearLayoutManager);

        // Scrolling the list calls hide, which drops focus from the inline search view and closes
        // the keyboard.
        iSearchGroupView.getRecyclerView().addOnScrollListener(new MyRecyclerViewScrollListener() {
            @Override
            public void hide() {
                iSearchGroupView.getSearchView().clearFocus();
                ZohoOneUtils.hideKeyboard(iSearchGroupView.getRecyclerView(), iSearchGroupView.getContext());
            }

            @Override
            public void show() {

            }
        });
    }

    @Override
    public void setSearchView() {
        // Each search view gets its own listener instance, but both route into the same
        // searchGroup call.
        iSearchGroupView.getToolbarSearchView().setOnQueryTextListener(setSearchListener());
        iSearchGroupView.getSearchView().setOnQueryTextListener(setSearchListener());
    }

    @Override
    public void searchGroups(String searchString) {

    }

    private SearchView.OnQueryTextListener setSearchListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                iSearchGroupView.searchGroup(newText);
                // Returning false leaves SearchView's default handling of the submit in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                iSearchGroupView.searchGroup(newText);
                return false;
            }
        };
    }

    @Override
    public void setSearchTitle(SearchView searchView, Constants.GROUP_FILTER groupFilter) {
        // Assumes the SearchView layout contains an EditText with id search_src_text; the cast
        // fails otherwise.
        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        editText.setHint(searchView.getResources().getString(R.string.search_user) + AppUtils.getGroupFilterString(iSearchGroupView.getContext(), groupFilter));
        editText.setTextSize(15);
        // Filters other than ALL, GROUP and DEPARTMENT skip setQueryHint, so only the EditText
        // hint set above applies.
        switch (groupFilter) {
            case ALL:
                searchView.setQueryHint(iSearchGroupView.getContext().getString(R.string.search_all_groups));
                break;
            case GROUP:
                searchView.setQueryHint(iSearchGroupView.getContext().getString(R.string.search_groups));
                break;
            case DEPARTMENT:
                searchView.setQueryHint(iSearchGroupView.getContext().getString(R.string.search_department));
                break;
        }
    }
}
