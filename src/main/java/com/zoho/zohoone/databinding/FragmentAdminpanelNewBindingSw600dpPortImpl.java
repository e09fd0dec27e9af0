/*
 * Connects the portrait sw600dp form of the admin panel layout to the shared base binding. Its
 * table maps twelve views into a thirteen-slot array with the root in slot 0. Unlike the other two
 * forms, it maps admins_layout1 and passes it as the second AdminHomeListView. It has no grid, so
 * the GridLayout slot receives null. The dirty mask, rebind scheduling and variable handling
 * behave as in the sibling forms, with executeBindings only clearing the mask.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class FragmentAdminpanelNewBindingSw600dpPortImpl extends FragmentAdminpanelNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_layout, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.user_toolbar, 3);
        sViewsWithIds.put(R.id.overall_tabs, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.user_layout, 6);
        sViewsWithIds.put(R.id.groups_layout, 7);
        sViewsWithIds.put(R.id.application_layout, 8);
        // admins_layout1 takes slot 9 and admins_layout slot 10, so the constructor must pass
        // bindings[10] first and bindings[9] second to keep each list in its own base field.
        sViewsWithIds.put(R.id.admins_layout1, 9);
        sViewsWithIds.put(R.id.admins_layout, 10);
        sViewsWithIds.put(R.id.security_policy_layout, 11);
        sViewsWithIds.put(R.id.device_management_layout, 12);
    }

    public FragmentAdminpanelNewBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in slot 0 plus the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAdminpanelNewBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The GridLayout slot gets null because no grid id is mapped in this form; code using that
        // base field must allow for null in portrait.
        super(bindingComponent, root, 0
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[10]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[9]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[8]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[12]
            , (android.widget.GridLayout) null
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[0]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The root's tag is cleared before setRootTag puts this binding there, so bind on the same
        // root can later find it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value set at construction; every later call resets the
                // mask to the same single bit.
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
            // The cast is unchecked until runtime: an object of another class throws
            // ClassCastException, while null is accepted.
            setViewModel((com.zoho.zohoone.v4.admin.AdminPanelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelListViewModel ViewModel) {
        // Writes the field declared on the base class; getViewModel there returns the same
        // reference.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
