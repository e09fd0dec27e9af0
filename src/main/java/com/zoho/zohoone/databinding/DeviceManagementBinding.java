/*
 * Binds the fragment_device_management_new layout, in which each of the four child views may be
 * absent. bind looks each id up once and stores whatever it finds, null included, so it never
 * throws for a missing view. Callers must null-check every public view field before use. Only the
 * root, cast to LinearLayout, is guaranteed to be set.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;

public final class DeviceManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Null when the inflated layout has no view with R.id.container below the root.
     */
    @Nullable
    public final FragmentContainerView fragmentContainer;

    @Nullable
    public final LinearLayout contentLayout;

    @Nullable
    public final LinearLayout detailLayout;

    @Nullable
    public final EmptyView emptyView;

    private DeviceManagementBinding(@NonNull LinearLayout rootView,
            @Nullable FragmentContainerView fragmentContainer,
            @Nullable LinearLayout contentLayout, @Nullable LinearLayout detailLayout,
            @Nullable EmptyView emptyView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached and added to parent only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_device_management_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceManagementBinding bind(@NonNull View rootView) {
        // None of these views is required in every layout variant.
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView,
                R.id.container);

        // A null result is stored as is, with no break or exception, unlike the required lookups
        // in the other bindings.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);

        LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, R.id.detail_layout);

        EmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);

        // The root cast is the only step that can fail: it throws ClassCastException if the root
        // is not a LinearLayout.
        return new DeviceManagementBinding((LinearLayout) rootView, fragmentContainer,
                contentLayout, detailLayout, emptyView);
    }
}
