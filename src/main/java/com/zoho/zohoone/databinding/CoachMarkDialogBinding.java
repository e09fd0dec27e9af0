/*
 * Wraps the fragment_coach_mark_dialog layout, whose only bound view is its FrameLayout root. bind
 * makes no child lookups: it rejects a null root and exposes the root twice, once through getRoot
 * and once as container.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.zohoone.R;

public final class CoachMarkDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Always the same object as rootView.
     */
    @NonNull
    public final FrameLayout container;

    private CoachMarkDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the FrameLayout root is returned; it is added to parent
        // below only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_coach_mark_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachMarkDialogBinding bind(@NonNull View rootView) {
        // A cast lets null through, so without this check a null argument would produce a binding
        // whose fields are both null. This check makes it fail at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new CoachMarkDialogBinding((FrameLayout) rootView, container);
    }
}
