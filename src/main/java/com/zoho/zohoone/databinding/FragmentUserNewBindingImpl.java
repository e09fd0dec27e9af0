/*
 * Concrete binding for fragment_user_new that finds views with mapBindings, passes them to
 * FragmentUserNewBinding in its parameter order, and tracks pending rebinds in mDirtyFlags. The
 * static id table fixes which array slot each view lands in. The view model can be set directly or
 * through setVariable, and running the bindings only clears the flags.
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

public class FragmentUserNewBindingImpl extends FragmentUserNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1 have no id entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work from construction.
     * invalidateAll sets it to 0x2 and executeBindings resets it to 0, each under
     * synchronized(this).
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.access_denied, 2);
        sViewsWithIds.put(R.id.user_view, 3);
        sViewsWithIds.put(R.id.search_user_view, 4);
        sViewsWithIds.put(R.id.search_user, 5);
        sViewsWithIds.put(R.id.filter_users, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.group_list_view, 8);
        sViewsWithIds.put(R.id.filter_layout, 9);
        sViewsWithIds.put(R.id.user_filter_label, 10);
        sViewsWithIds.put(R.id.user_filter_iv, 11);
        sViewsWithIds.put(R.id.filter_bottom_line, 12);
        sViewsWithIds.put(R.id.horizontal_progress, 13);
        sViewsWithIds.put(R.id.user_swipe_refresh, 14);
        sViewsWithIds.put(R.id.users, 15);
        sViewsWithIds.put(R.id.no_user_view, 16);
        sViewsWithIds.put(R.id.temp_view, 17);
        sViewsWithIds.put(R.id.loading, 18);
        sViewsWithIds.put(R.id.add_user_fab, 19);
    }

    public FragmentUserNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 sizes the array for slots 0 through 19, one past the highest slot in
        // sViewsWithIds, which is 19 for add_user_fab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20/*count*/, sIncludes, sViewsWithIds));
    }

    private FragmentUserNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped by PermissionDeniedBinding.bind, or passed as null when nothing was
        // mapped there. addUsers, contentLayout and topView get null because sViewsWithIds has no
        // id for them.
        super(bindingComponent, root, 0
                , bindings[2] != null ? com.zoho.zohoone.databinding.PermissionDeniedBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
                , null
                , null
                , (android.view.View) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[13]
                , (com.zoho.zohoone.views.LoaderView) bindings[18]
                , (com.zoho.zohoone.EmptyView) bindings[16]
                , (android.view.View) bindings[0]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.appcompat.widget.SearchView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[17]
                , null
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                );
        // Clears the tags on slots 1 and 0, the two views mapped without an id entry.
        this.accessDeniedLayout.setTag(null);
        this.parentLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can find it from that
        // view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until it runs.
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
        // Only id 12 sets the view model and returns true; any other id returns false and changes
        // nothing. A non-null value of another type under id 12 throws ClassCastException.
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
        // Stores the reference only, leaving mDirtyFlags as it is and requesting no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since 0 was passed to the superclass, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
