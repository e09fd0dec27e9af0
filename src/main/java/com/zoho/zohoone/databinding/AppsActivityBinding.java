/*
 * Gives typed access to the views of the apps_activity layout, which has a ConstraintLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up ten children by id, in a
 * fixed order, and stores each in a final field; contentRoot is taken from the root itself. The
 * first lookup that returns null stops the run, and bind throws a NullPointerException carrying
 * that view's resource name. A binding that is returned therefore has all eleven public view
 * fields non-null, and getRoot hands back the root for the caller to place.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;

public final class AppsActivityBinding implements ViewBinding {
    /**
     * The top of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root is
     * another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView currentPanel;

    @NonNull
    public final ImageView dragHandle;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final LinearLayout currentPanelLayout;

    @NonNull
    public final LinearLayout homeLayout;

    @NonNull
    public final ImageView navigationAdminIcon;

    /**
     * The same object as rootView: bind fills it by casting the root, not by a child lookup.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private AppsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinator, @NonNull TextView currentPanel,
            @NonNull ImageView dragHandle, @NonNull ImageView arrowIcon,
            @NonNull LinearLayout currentPanelLayout, @NonNull LinearLayout homeLayout,
            @NonNull ImageView navigationAdminIcon, @NonNull ConstraintLayout contentRoot,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.coordinator = coordinator;
        this.currentPanel = currentPanel;
        this.dragHandle = dragHandle;
        this.arrowIcon = arrowIcon;
        this.currentPanelLayout = currentPanelLayout;
        this.homeLayout = homeLayout;
        this.navigationAdminIcon = navigationAdminIcon;
        this.contentRoot = contentRoot;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_* attributes of the XML root have no container to
        // resolve against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than parent. A non-null parent still supplies layout parameters for that root; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.apps_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppsActivityBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        // Lookups stop at the first absent view, so only one id is reported even when several are
        // missing; views after it are never looked up.
        missingId: {
            id = R.id.container;
            // findChildViewById returns a generic type that is cast on assignment. A view with
            // this id but another class therefore throws ClassCastException instead of breaking
            // out.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.current_panel;
            TextView currentPanel = ViewBindings.findChildViewById(rootView, id);
            if (currentPanel == null) {
                break missingId;
            }

            id = R.id.drag;
            ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.layout_current_panel;
            LinearLayout currentPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPanelLayout == null) {
                break missingId;
            }

            id = R.id.layout_home;
            LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.navigation_admin;
            ImageView navigationAdminIcon = ViewBindings.findChildViewById(rootView, id);
            if (navigationAdminIcon == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast rather than
            // looked up; this step never breaks out and assigns no id.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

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

            // Reached only when every lookup succeeded, so no constructor argument is null here.
            return new AppsActivityBinding((ConstraintLayout) rootView, container, coordinator,
                    currentPanel, dragHandle, arrowIcon, currentPanelLayout, homeLayout,
                    navigationAdminIcon, contentRoot, toolbar, toolbarTitle);
        }
        // Reached only through a break. id still holds the failed lookup's id, and getResourceName
        // turns it into its package:type/entry form so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
