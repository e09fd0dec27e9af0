/*
 * Gives typed access to the seven children of the fragment_device layout under its LinearLayout
 * root. These are an EmptyView, a filter label and icon, a loading layout, a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout. inflate builds the tree and hands the root to bind.
 * bind looks up each child in field order, stops at the first null and throws a
 * NullPointerException with that id's resource name. Every field is required, so callers of a
 * returned binding need no null checks.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;

public final class DeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyView emptyState;

    @NonNull
    public final TextView filterLabel;

    @NonNull
    public final ImageView filterIcon;

    /**
     * Looked up under R.id.loading, which GroupSearchBinding reads as a LoaderView. Here the view
     * under that id must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private DeviceBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyState,
            @NonNull TextView filterLabel, @NonNull ImageView filterIcon,
            @NonNull RelativeLayout loadingLayout, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerContainer,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.filterLabel = filterLabel;
        this.filterIcon = filterIcon;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.shimmerContainer = shimmerContainer;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root to parent by hand only when asked; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // The first lookup. Each later one overwrites id, so the thrown message names
            // whichever view failed.
            id = R.id.empty_state;
            EmptyView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.filter;
            TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) {
                break missingId;
            }

            id = R.id.filter_icon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            // The class must be the Shimmer library's ShimmerFrameLayout. A view of another class
            // under this id fails the assignment cast rather than breaking out.
            ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for a layout with
            // a different root class.
            return new DeviceBinding((LinearLayout) rootView, emptyState, filterLabel, filterIcon,
                    loadingLayout, recyclerView, shimmerContainer, swipeRefresh);
        }
        // Reached only by break; a successful bind returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
