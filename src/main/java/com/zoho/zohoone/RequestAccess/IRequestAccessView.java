package com.zoho.zohoone.RequestAccess;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.EmptyView;

/**
 * An interface class, that is implemented by the view classes that use request access functionality to select an app account
 * The presenter class, IRequestAccessViewPresenter uses the implementation of the functions to communicate with the view.
 */
public interface IRequestAccessView {

    /**
     * Returns the appropriate context for the view classes that implement this view
     *
     * @return context of the view
     */
    Context getMyContext();

    /**
     * Returns the parent layout view of the implementing view.
     *
     * @return parent view
     */
    View getParentLayout();

    /**
     * Returns the appropriate fragment manager for the using view classes
     *
     * @return Fragment manager used to process the fragments and attach views to it
     */
    FragmentManager getMyFragmentManager();

    /**
     * Returns the search view that is used to search the set of apps
     *
     * @return Search view used to search apps
     */
    SearchView getSearchView();

    /**
     * Returns the recycler view to setup the adapter for the corresponding view
     *
     * @return Recycler view to display the list of app accounts
     */
    RecyclerView getRecyclerView();

    /**
     * Returns the adapter used to setup the App list
     *
     * @return adapter of the app list
     */
    RequestAccessAdapter getAdapter();

    /**
     * Returns the Empty view used to show the texts if the list is empty
     *
     * @return empty view to show the empty list
     */
    EmptyView getEmptyView();
}
