/*
 * Binds an inflated layout to the view fields of FragmentAllGroupsnewBinding. A static table maps
 * view IDs to slots in an array that mapBindings fills from the view tree, and the private
 * constructor casts each slot to its field's type. An AdminPanelViewModel can be stored, but
 * executeBindings writes nothing to any view, so mDirtyFlags only records whether a rebind is
 * pending. invalidateAll, hasPendingBindings and executeBindings read and write that flag under a
 * lock on this object.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.zohoone.R;

public class FragmentAllGroupsnewBindingSw600dpImpl extends FragmentAllGroupsnewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        // Each value is an index into the bindings array. Slot 0 is not listed because it holds
        // the root LinearLayout. Slots 1 to 19 with slot 0 make the 20 entries passed to
        // mapBindings; for example, R.id.viewpager maps to 15, and the constructor casts
        // bindings[15] to ViewPager2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.layout_text, 2);
        sViewsWithIds.put(R.id.filter, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.top_bar_layout, 5);
        sViewsWithIds.put(R.id.top_bar_new, 6);
        sViewsWithIds.put(R.id.zia_search_button, 7);
        sViewsWithIds.put(R.id.user_toolbar, 8);
        sViewsWithIds.put(R.id.overall_tabs_new, 9);
        sViewsWithIds.put(R.id.fragmentTitle, 10);
        sViewsWithIds.put(R.id.sliding_pane_layout, 11);
        sViewsWithIds.put(R.id.top_bar, 12);
        sViewsWithIds.put(R.id.overall_tabs, 13);
        sViewsWithIds.put(R.id.split_bar, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.frame_layout, 16);
        sViewsWithIds.put(R.id.empty_detail_view, 17);
        sViewsWithIds.put(R.id.empty_search, 18);
        sViewsWithIds.put(R.id.detail_container, 19);
    }
    /**
     * Every bit starts set, so the binding counts as pending from creation; the constructor's
     * invalidateAll narrows this to 0x2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAllGroupsnewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 20 must cover the highest slot in sViewsWithIds, 19; with sIncludes null, no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAllGroupsnewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass parameter order exactly; three positions get
        // null, so no view is supplied for them here, and a local field count of 0 registers no
        // observable objects.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zoho.zohoone.EmptyView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[13]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used while mapping, and setRootTag then records this
        // binding on root so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released; it schedules executeBindings and does not run it here.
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
        // Only variable id 11 is accepted; the cast throws ClassCastException for an object of
        // another type, and any other id changes nothing and returns false.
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, because no view in this layout takes a value
            // from a variable.
            mDirtyFlags = 0;
        }
    }
}
