/*
 * Gives typed access to the three children of the fragment_choose_organisation layout, which has a
 * RelativeLayout root. inflate creates the tree and passes the root to bind. bind looks up the
 * fragment container, the toolbar and the title by id. It throws a NullPointerException with the
 * resource name of the first one missing, so every public field of a returned binding is set.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;

public final class ChooseOrganisationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.container, the id that AppsActivityBinding reads as a FrameLayout. Here the
     * view must be a FragmentContainerView, or the assignment cast fails.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ChooseOrganisationBinding(@NonNull RelativeLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseOrganisationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the layout root is returned, not parent; parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_choose_organisation, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseOrganisationBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // Each lookup overwrites id before running, so after a break the message names the
            // view that was missing.
            id = R.id.container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A layout with a different root class throws
            // ClassCastException here, after all three lookups have passed.
            return new ChooseOrganisationBinding((RelativeLayout) rootView, fragmentContainer,
                    toolbar, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
