/*
 * Binds the wide-screen user-list layout to a UserListViewModel, showing its current filter string
 * in the filter label and writing label edits back to the model. mapBindings fills a 23-slot array
 * whose views go to the superclass, with null for the default-only add button. Dirty bits match
 * the default binding: 0x1 marks a new model, 0x2 a full refresh. executeBindings writes the label
 * on either bit and installs the text watcher only on a full refresh. The watcher's listener reads
 * mViewmodel each time it fires, so it follows a model set later without being reinstalled.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.user.UserListViewModel;

public class FragmentUserBindingSw600dpImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.access_denied, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.filter_layout, 5);
        sViewsWithIds.put(R.id.user_filter_iv, 6);
        sViewsWithIds.put(R.id.search_user_view, 7);
        sViewsWithIds.put(R.id.filter_users, 8);
        sViewsWithIds.put(R.id.search_user, 9);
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
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.no_user_view, 21);
        sViewsWithIds.put(R.id.loading, 22);
    }
    /**
     * Invoked by the watcher when the label text changes; it reads the text and passes it to
     * setCurrentFilterString, dropping it when no view model is set.
     */
    private InverseBindingListener userFilterLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.currentFilterString
            //         is viewmodel.setCurrentFilterString(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(userFilterLabel);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.zoho.zohoone.dashboard.user.UserListViewModel viewmodel = mViewmodel;
            boolean viewmodelSetCurrentFilterStringCallbackArg_0JavaLangObjectNull = false;



            // Both flags reduce to this one null test; when it fails, the callback does nothing.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSetCurrentFilterStringCallbackArg_0JavaLangObjectNull = true;
            }
            if (viewmodelSetCurrentFilterStringCallbackArg_0JavaLangObjectNull) {
                // getTextString returns the label's text as a String, which becomes the model's
                // new filter string.
                viewmodel.setCurrentFilterString(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentUserBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indices 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; addUserFab is the only view absent here and is passed as null.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? PermissionDeniedBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (com.zoho.zohoone.views.LoaderView) bindings[22]
            , (com.zoho.zohoone.EmptyView) bindings[21]
            , (android.view.View) bindings[0]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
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
                // 0x2 is the only bit that installs the text watcher, so it is set at construction
                // and whenever a full refresh is wanted.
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
        // 12 is the view model's variable id; other ids return false.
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
            // Only 0x1 is set, so the label is rewritten but the watcher is not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change in the model's filter string does not reach the
        // label until the next rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so changes during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zohoone.dashboard.user.UserListViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelCurrentFilterString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read viewmodel != null ? viewmodel.getCurrentFilterString() : null
                viewmodelCurrentFilterString = ((viewmodel) != null) ? viewmodel.getCurrentFilterString() : null;
        }
        // Example: after setViewmodel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the label
        // receives the new model's string or null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userFilterLabel, viewmodelCurrentFilterString);
        }
        // The watcher is attached after the label's first setText, so that first write does not
        // echo into the model; later writes in executeBindings do pass through the watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way binding: push edits of the label back into the view model
            TextViewBindingAdapter.setTextWatcher(this.userFilterLabel, null, null, null, userFilterLabelandroidTextAttrChanged);
        }
    }
}
