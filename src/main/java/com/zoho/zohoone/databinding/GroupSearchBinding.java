/*
 * Binds the fragment_group_search_new layout under a LinearLayout root. bind runs eleven id
 * lookups in order. Six of them (container, empty detail view, empty search view, frame layout,
 * horizontal line and sliding pane) are stored as found, null included. The other five (progress
 * bar, close icon, filter icon, loader and search view) break out when null, and bind then throws
 * a NullPointerException naming that id. contentRoot is the root itself. Callers can rely on the
 * @NonNull fields and must null-check the @Nullable ones.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.LoaderView;

public final class GroupSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @Nullable
    public final FrameLayout fragmentContainer;

    @Nullable
    public final LinearLayout emptyDetailView;

    @Nullable
    public final EmptyView emptySearchView;

    /**
     * Typed as LinearLayout, so the view under R.id.frame_layout must be one, or the assignment
     * cast fails.
     */
    @Nullable
    public final LinearLayout frameLayout;

    /**
     * Kept as a plain View, so any view class under this id is accepted.
     */
    @Nullable
    public final View horizontalLine;

    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Looked up under R.id.loading, which DeviceBinding reads as a RelativeLayout. Here the view
     * must be a LoaderView.
     */
    @NonNull
    public final LoaderView loaderView;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final SearchView searchView;

    @Nullable
    public final SlidingPaneLayout slidingPaneLayout;

    private GroupSearchBinding(@NonNull LinearLayout rootView,
            @Nullable FrameLayout fragmentContainer, @Nullable LinearLayout emptyDetailView,
            @Nullable EmptyView emptySearchView, @Nullable LinearLayout frameLayout,
            @Nullable View horizontalLine, @NonNull ProgressBar horizontalProgress,
            @NonNull ImageView closeIcon, @NonNull ImageView filterIcon,
            @NonNull LoaderView loaderView, @NonNull LinearLayout contentRoot,
            @NonNull SearchView searchView, @Nullable SlidingPaneLayout slidingPaneLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.emptyDetailView = emptyDetailView;
        this.emptySearchView = emptySearchView;
        this.frameLayout = frameLayout;
        this.horizontalLine = horizontalLine;
        this.horizontalProgress = horizontalProgress;
        this.closeIcon = closeIcon;
        this.filterIcon = filterIcon;
        this.loaderView = loaderView;
        this.contentRoot = contentRoot;
        this.searchView = searchView;
        this.slidingPaneLayout = slidingPaneLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent by hand only when asked; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_group_search_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupSearchBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // The optional lookups still assign id, but they never break. The id reported by the
            // exception is therefore always one of the five required views.
            id = R.id.container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.empty_detail_view;
            LinearLayout emptyDetailView = ViewBindings.findChildViewById(rootView, id);

            id = R.id.empty_search_view;
            EmptyView emptySearchView = ViewBindings.findChildViewById(rootView, id);

            id = R.id.frame_layout;
            LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);

            id = R.id.horizontal_line;
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);

            id = R.id.horizontal_progress;
            ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
            // The first required view; from here on, a null result ends the block.
            if (horizontalProgress == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.loading;
            LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            // Taken from the root by a cast, with no lookup and no id assignment.
            LinearLayout contentRoot = (LinearLayout) rootView;

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.sliding_pane_layout;
            // Optional again: the sliding pane lookup comes after all required ones and has no
            // null check.
            SlidingPaneLayout slidingPaneLayout = ViewBindings.findChildViewById(rootView, id);

            return new GroupSearchBinding((LinearLayout) rootView, fragmentContainer,
                    emptyDetailView, emptySearchView, frameLayout, horizontalLine,
                    horizontalProgress, closeIcon, filterIcon, loaderView, contentRoot,
                    searchView, slidingPaneLayout);
        }
        // Reached only after a required lookup came back null, so id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
