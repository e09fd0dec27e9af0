/*
 * Binds the default-configuration user-list layout to a UserListViewModel, writing its current
 * filter string into the filter label. mapBindings fills a 20-slot view array and the private
 * constructor hands those views to the superclass, with null for views this layout lacks. No
 * observable is registered, so onFieldChange never reports a change and the label is refreshed
 * only when setViewmodel or invalidateAll requests a rebind, not when the string changes inside
 * the model. Bit 0x1 marks a new view model and 0x2 a full refresh; executeBindings clears both in
 * one pass.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.user.UserListViewModel;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the root of the nested permission-denied layout; slots 0 to 2 belong to the
        // root, accessDeniedLayout and userFilterLabel.
        sViewsWithIds.put(R.id.access_denied, 3);
        sViewsWithIds.put(R.id.user_view, 4);
        sViewsWithIds.put(R.id.search_user_view, 5);
        sViewsWithIds.put(R.id.search_user, 6);
        sViewsWithIds.put(R.id.filter_users, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.group_list_view, 9);
        sViewsWithIds.put(R.id.filter_layout, 10);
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
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the four null arguments are the wide-screen-only views addUsers,
        // container, contentLayout and topView.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? PermissionDeniedBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , null
            , null
            , null
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (com.zoho.zohoone.views.LoaderView) bindings[18]
            , (com.zoho.zohoone.EmptyView) bindings[16]
            , (android.view.View) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[17]
            , null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Clears the binding tags mapBindings used to locate these views.
        this.accessDeniedLayout.setTag(null);
        this.parentLayout.setTag(null);
        this.userFilterLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass writes the label.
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
        // 12 is the view model's variable id, the same one notified in setViewmodel; other ids
        // return false.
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Example: on a clean binding this leaves 0x1, and 0x1 & 0x3 = 0x1, so the label is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewmodel call during binding sets a
        // new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zohoone.dashboard.user.UserListViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelCurrentFilterString = null;

        // 0x3 matches either a new model (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewmodel != null ? viewmodel.getCurrentFilterString() : null
                viewmodelCurrentFilterString = ((viewmodel) != null) ? viewmodel.getCurrentFilterString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the label receives null.
            TextViewBindingAdapter.setText(this.userFilterLabel, viewmodelCurrentFilterString);
        }
    }
}
