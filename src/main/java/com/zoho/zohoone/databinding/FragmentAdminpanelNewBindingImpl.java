/*
 * Connects the default admin panel layout to its binding object. A static table gives each named
 * view a slot, mapBindings fills an eight-slot array from the inflated root, and the constructor
 * hands those views to the base class. It passes null for the second AdminHomeListView and for the
 * GridLayout, TabLayout, RelativeLayout, ConstraintLayout and Toolbar slots. One long dirty mask,
 * always read and written under the instance lock, tracks pending work: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class FragmentAdminpanelNewBindingImpl extends FragmentAdminpanelNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the root view fills it, as bindings[0] shows in the
        // constructor; the listed slots run 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.user_layout, 2);
        sViewsWithIds.put(R.id.groups_layout, 3);
        sViewsWithIds.put(R.id.application_layout, 4);
        sViewsWithIds.put(R.id.admins_layout, 5);
        sViewsWithIds.put(R.id.security_policy_layout, 6);
        sViewsWithIds.put(R.id.device_management_layout, 7);
    }

    public FragmentAdminpanelNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one more than the highest slot, 7, so adding a view id to the table means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdminpanelNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which fits onFieldChange always returning
        // false; the casts follow the base constructor's parameter order, so a shifted entry lands
        // a view in the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[5]
            , (com.zoho.zohoone.views.AdminHomeListView) null
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[4]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[7]
            , (android.widget.GridLayout) null
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.zoho.zohoone.views.tabs.TabLayout) null
            , (android.view.View) bindings[0]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[6]
            , (android.widget.RelativeLayout) null
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) null
            );
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value, leaving one bit set so hasPendingBindings
                // reports true until executeBindings clears it.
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
            // An object of another type throws ClassCastException here; null passes the cast and
            // is stored.
            setViewModel((com.zoho.zohoone.v4.admin.AdminPanelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelListViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from the view model, so clearing the mask is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
