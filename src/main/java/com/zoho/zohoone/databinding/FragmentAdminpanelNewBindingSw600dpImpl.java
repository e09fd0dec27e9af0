/*
 * Connects the sw600dp form of the admin panel layout to the same base binding as the default
 * form. This form has more views: a top bar, toolbar, tab strip and GridLayout, so mapBindings
 * fills a thirteen-slot array. The constructor passes every base slot a mapped view except the
 * second AdminHomeListView, which gets null. Dirty tracking works as in the other forms:
 * invalidateAll sets a bit and asks for a rebind, hasPendingBindings checks the mask under the
 * lock, and executeBindings only clears it.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class FragmentAdminpanelNewBindingSw600dpImpl extends FragmentAdminpanelNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 follow the order the table gives them, top bar first, then the scroll
        // view, grid and the six lists; slot 0 stays for the root.
        sViewsWithIds.put(R.id.top_bar_layout, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.user_toolbar, 3);
        sViewsWithIds.put(R.id.overall_tabs, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.grid_admin_panels, 6);
        sViewsWithIds.put(R.id.user_layout, 7);
        sViewsWithIds.put(R.id.groups_layout, 8);
        sViewsWithIds.put(R.id.application_layout, 9);
        sViewsWithIds.put(R.id.admins_layout, 10);
        sViewsWithIds.put(R.id.security_policy_layout, 11);
        sViewsWithIds.put(R.id.device_management_layout, 12);
    }

    public FragmentAdminpanelNewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12; it must grow along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAdminpanelNewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Compared with the default form, the GridLayout, TabLayout, RelativeLayout,
        // ConstraintLayout and Toolbar slots here get real views, e.g. bindings[6] is the
        // grid_admin_panels entry.
        super(bindingComponent, root, 0
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[10]
            , (com.zoho.zohoone.views.AdminHomeListView) null
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[9]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[12]
            , (android.widget.GridLayout) bindings[6]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[0]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zoho.zohoone.views.AdminHomeListView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the root's tag and then stores this binding on the root through setRootTag, in
        // that order.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 0x2 is the single bit this
                // class uses.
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
            // Id 11 is the only variable accepted; any other id leaves the binding unchanged and
            // returns false.
            setViewModel((com.zoho.zohoone.v4.admin.AdminPanelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelListViewModel ViewModel) {
        // The view model is held for getters only; nothing here marks the binding dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock guards the mask against a concurrent invalidateAll, so a bit set at the
            // same moment is not half written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
