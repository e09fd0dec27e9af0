/*
 * Concrete binding for the application container layout, in which no view depends on the view
 * model. The constructor maps ten views, passes nine to the parent and keeps slot 0 as the root
 * LinearLayout, then tags the root and calls invalidateAll. executeBindings only clears
 * mDirtyFlags, so a rebind never changes a view, and setViewModel simply stores the reference.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityApplicationContainerBindingImpl extends ActivityApplicationContainerBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9; slot 0 is the root and has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.zohoone.R.id.sliding_pane_layout, 1);
        sViewsWithIds.put(com.zoho.zohoone.R.id.top_bar, 2);
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar, 3);
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar_title, 4);
        sViewsWithIds.put(com.zoho.zohoone.R.id.container, 5);
        sViewsWithIds.put(com.zoho.zohoone.R.id.frame_layout, 6);
        sViewsWithIds.put(com.zoho.zohoone.R.id.empty_detail_view, 7);
        sViewsWithIds.put(com.zoho.zohoone.R.id.empty_search, 8);
        sViewsWithIds.put(com.zoho.zohoone.R.id.detail_container, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplicationContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9 as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityApplicationContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zoho.zohoone.EmptyView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and schedules a pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit in the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value reports pending bindings until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for viewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((com.zoho.zohoone.v4.admin.AdminPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelViewModel ViewModel) {
        // Only stores the reference. No dirty bit, notification or rebind follows, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit; there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
