/*
 * Binds the activity_security_policy_new layout and keeps its root as a plain View, so any root
 * class is accepted. Only the filter layout and the user filter label are required: when either is
 * missing, bind breaks out and throws a NullPointerException naming its id. Six other children are
 * stored as found and may be null, so callers must check them. parentView is the root itself.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;

public final class SecurityPolicyBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so bind never casts it and cannot throw
     * ClassCastException for the root.
     */
    @NonNull
    private final View rootView;

    @Nullable
    public final ImageView addPolicyIcon;

    @Nullable
    public final LinearLayout contentLayout;

    @Nullable
    public final EmptyView emptyView;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final View parentView;

    @Nullable
    public final ImageView searchPolicyIcon;

    @Nullable
    public final LinearLayout searchUserView;

    @Nullable
    public final ConstraintLayout topView;

    @NonNull
    public final TextView userFilterLabel;

    private SecurityPolicyBinding(@NonNull View rootView, @Nullable ImageView addPolicyIcon,
            @Nullable LinearLayout contentLayout, @Nullable EmptyView emptyView,
            @NonNull LinearLayout filterLayout, @NonNull View parentView,
            @Nullable ImageView searchPolicyIcon, @Nullable LinearLayout searchUserView,
            @Nullable ConstraintLayout topView, @NonNull TextView userFilterLabel) {
        this.rootView = rootView;
        this.addPolicyIcon = addPolicyIcon;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.filterLayout = filterLayout;
        this.parentView = parentView;
        this.searchPolicyIcon = searchPolicyIcon;
        this.searchUserView = searchUserView;
        this.topView = topView;
        this.userFilterLabel = userFilterLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added to parent by hand on request; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.activity_security_policy_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityPolicyBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            // An optional lookup: it assigns id but never breaks, so a thrown message always names
            // filter_layout or user_filter_label.
            id = R.id.add_policy;
            ImageView addPolicyIcon = ViewBindings.findChildViewById(rootView, id);

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

            // Bound under R.id.empty1, whereas DeviceManagementBinding looks up its EmptyView
            // under R.id.empty_view.
            id = R.id.empty1;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);

            id = R.id.filter_layout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            // The root is used as is, with no cast.
            View parentView = rootView;

            id = R.id.search_policy;
            ImageView searchPolicyIcon = ViewBindings.findChildViewById(rootView, id);

            id = R.id.search_user_view;
            LinearLayout searchUserView = ViewBindings.findChildViewById(rootView, id);

            id = R.id.top_view;
            ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);

            // The last required lookup. If it returns null, the block is left with id still
            // holding user_filter_label.
            id = R.id.user_filter_label;
            TextView userFilterLabel = ViewBindings.findChildViewById(rootView, id);
            if (userFilterLabel == null) {
                break missingId;
            }

            // rootView is passed twice without a cast, as the root and as parentView.
            return new SecurityPolicyBinding(rootView, addPolicyIcon, contentLayout, emptyView,
                    filterLayout, parentView, searchPolicyIcon, searchUserView, topView,
                    userFilterLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
