/*
 * Binds a RelativeLayout that holds an ImageView under iv_permission_denied and a TextView under
 * tv_permission_denied. Only bind is offered: the caller supplies an already inflated root. bind
 * looks up both children and throws a NullPointerException naming the first one absent; otherwise
 * it returns a binding with both fields set.
 */
package com.zoho.zohoone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;

public final class PermissionDeniedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView permissionIcon;

    @NonNull
    public final TextView permissionMessage;

    private PermissionDeniedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView permissionIcon, @NonNull TextView permissionMessage) {
        this.rootView = rootView;
        this.permissionIcon = permissionIcon;
        this.permissionMessage = permissionMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The argument must be the RelativeLayout root. Another root class throws ClassCastException
     * when the binding is built, after both lookups have succeeded.
     */
    @NonNull
    public static PermissionDeniedBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id.
        int id;
        missingId: {
            id = R.id.iv_permission_denied;
            ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
            if (permissionIcon == null) {
                break missingId;
            }

            // Overwrites id, so if this lookup fails the message names the text view and not the
            // image.
            id = R.id.tv_permission_denied;
            TextView permissionMessage = ViewBindings.findChildViewById(rootView, id);
            if (permissionMessage == null) {
                break missingId;
            }

            return new PermissionDeniedBinding((RelativeLayout) rootView, permissionIcon,
                    permissionMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
