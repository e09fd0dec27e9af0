/*
 * Wraps the RelativeLayout root of the single-item layout with one required child, thumbnail1,
 * kept as a plain View. inflate passes the unattached root to bind, which throws a
 * NullPointerException naming thumbnail1 if it is absent. The behaviour matches
 * SearchsdkShimmerCardItemBinding, but the check is written as a labeled block.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkShimmerSingleItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View thumbnail1;

    private SearchsdkShimmerSingleItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View thumbnail1) {
        this.rootView = rootView;
        this.thumbnail1 = thumbnail1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchsdkShimmerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchsdkShimmerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.searchsdk_shimmer_single_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchsdkShimmerSingleItemBinding bind(@NonNull View rootView) {
        // id holds the view id of the current lookup so a missing view can be reported.
        int id;
        // The block holds a single lookup, so a break here always means thumbnail1 is missing; the
        // exception below then names it.
        missingId: {
            id = R.id.thumbnail1;
            View thumbnail1 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail1 == null) {
                break missingId;
            }

            return new SearchsdkShimmerSingleItemBinding((RelativeLayout) rootView, thumbnail1);
        }
        // The message ends in ":id/thumbnail1", the only id bind checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
