/*
 * Concrete binding for fragment_user_new whose slot table differs from
 * FragmentUserNewBindingImpl's: it maps top_view, add_users and content_layout, and has no entries
 * for add_user_fab or no_user_view. Views found by mapBindings go to FragmentUserNewBinding in its
 * parameter order. mDirtyFlags tracks whether a rebind is pending, and executing the bindings only
 * clears those flags.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.user.UserListViewModel;

public class FragmentUserNewBindingSw600dpImpl extends FragmentUserNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-to-slot table for mapBindings. Slot numbers here differ from
     * FragmentUserNewBindingImpl's; for example, users is 18 here and 15 there, so the
     * constructor's indexes must match this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The initial -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.access_denied, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.filter_layout, 4);
        sViewsWithIds.put(R.id.user_filter_label, 5);
        sViewsWithIds.put(R.id.user_filter_iv, 6);
        sViewsWithIds.put(R.id.search_user_view, 7);
        sViewsWithIds.put(R.id.search_user, 8);
        sViewsWithIds.put(R.id.filter_users, 9);
        sViewsWithIds.put(R.id.add_users, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.user_view, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.group_list_view, 14);
        sViewsWithIds.put(R.id.filter_bottom_line, 15);
        sViewsWithIds.put(R.id.horizontal_progress, 16);
        sViewsWithIds.put(R.id.user_swipe_refresh, 17);
        sViewsWithIds.put(R.id.users, 18);
        sViewsWithIds.put(R.id.temp_view, 19);
        sViewsWithIds.put(R.id.loading, 20);
    }

    public FragmentUserNewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slots 0 through 20, since loading takes slot 20, the highest in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21/*count*/, sIncludes, sViewsWithIds));
    }

    private FragmentUserNewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here addUserFab and noUserView receive null and topView comes from slot 3. Changing a
        // slot in sViewsWithIds without the matching index here puts the wrong view in a field, or
        // throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
                , bindings[2] != null ? com.zoho.zohoone.databinding.PermissionDeniedBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.LinearLayout) bindings[1]
                , null
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.view.View) bindings[15]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[16]
                , (com.zoho.zohoone.views.LoaderView) bindings[20]
                , null
                , (android.view.View) bindings[0]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.appcompat.widget.SearchView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                );
        // Slots 1 and 0 have no id entry; their tags are cleared after mapping.
        this.accessDeniedLayout.setTag(null);
        this.parentLayout.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and schedules the first run of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings treats any nonzero value as pending, so the exact bit makes no
            // difference within this class.
            mDirtyFlags = 0x2;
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
        // setVariable(12, model) stores the model and returns true; any other id returns false and
        // stores nothing.
        if (12 == variableId) {
            setViewmodel((UserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable UserListViewModel Viewmodel) {
        // Does not touch mDirtyFlags or request a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because 0 local fields were registered with the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock the other accessors use; no view is written.
            mDirtyFlags = 0;
        }
    }
}
