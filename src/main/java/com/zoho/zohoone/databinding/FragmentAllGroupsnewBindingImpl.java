/*
 * Connects one form of the all-groups fragment layout to its abstract binding. A static table
 * gives nine named views slots 1 to 9; mapBindings fills a ten-slot array whose slot 0 is the root
 * LinearLayout. The constructor passes those views to the base class, with null for every view
 * this form lacks. A private long dirty mask, always accessed under the instance lock, records
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class FragmentAllGroupsnewBindingImpl extends FragmentAllGroupsnewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The order here sets the slot numbers that the constructor's bindings indexes rely on;
        // e.g. viewpager is slot 9, so it must be read from bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.navigation_user_image_layout, 2);
        sViewsWithIds.put(R.id.user_detail_image_layout, 3);
        sViewsWithIds.put(R.id.iv_user_image, 4);
        sViewsWithIds.put(R.id.layout_text, 5);
        sViewsWithIds.put(R.id.filter, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.zia_search_button, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllGroupsnewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past the highest slot, 9, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAllGroupsnewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only eleven of the twenty-two base fields get views; the other eleven, such as the
        // FrameLayout, the sliding pane and both tab strips, receive null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) null
            , (android.widget.LinearLayout) null
            , (com.zoho.zohoone.EmptyView) null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) null
            , (android.widget.LinearLayout) null
            , (com.zoho.zohoone.views.CircularImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zoho.zohoone.views.tabs.TabLayout) null
            , (com.zoho.zohoone.views.tabs.TabLayout) null
            , (android.widget.ImageView) bindings[7]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) null
            , (android.view.View) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.RelativeLayout) null
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) null
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // The root is kept in a private field rather than passed to the base class, since the base
        // has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            // Only id 11 is handled; the cast throws ClassCastException for any other type, and
            // null is stored.
            setViewModel((com.zoho.zohoone.v4.admin.AdminPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelViewModel ViewModel) {
        // Assigns the base field only; no bit is set, so a rebind is not scheduled by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and false
        // is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask and updates no views, so hasPendingBindings turns false after each
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
