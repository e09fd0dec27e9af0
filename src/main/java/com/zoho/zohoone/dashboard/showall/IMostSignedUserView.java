/*
 * Gives the presenter the hosting activity and context, plus the shimmer and empty-state views, so
 * the presenter depends only on this interface.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.zohoone.EmptyView;

interface IMostSignedUserView {

    AppCompatActivity getActivity();

    Context getContext();

    ShimmerFrameLayout getShimmerView();

    EmptyView getEmptyStateView();

    RelativeLayout getEmptyStateLayout();
}
