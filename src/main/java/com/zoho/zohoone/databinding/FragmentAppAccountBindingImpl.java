/*
 * Connects the app account fragment layout to the fields of FragmentAppAccountBinding. The
 * constructor maps an 8-slot array from the view tree. It passes slots 0, 1 and 3 to 7 to the
 * superclass fields and wraps the loader view at slot 2 in its own binding when that view is
 * present. The UserDetailViewModel is stored, but no view reads from it, so each rebind only
 * resets mDirtyFlags.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class FragmentAppAccountBindingImpl extends FragmentAppAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 7 come from view IDs; for example, R.id.app_account maps to 5, which is
        // cast to RecyclerView. mapBindings fills slots 0 to 2 without an ID entry.
        sViewsWithIds.put(R.id.app_account_view, 3);
        sViewsWithIds.put(R.id.app_account_swipe_refresh, 4);
        sViewsWithIds.put(R.id.app_account, 5);
        sViewsWithIds.put(R.id.add_app, 6);
        sViewsWithIds.put(R.id.no_app_account_view, 7);
    }
    private long mDirtyFlags = -1;
    
    // included loader layout, absent when the layout has no include at this slot
    @Nullable
    private final LottieLoaderBinding mboundView1;

    public FragmentAppAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.zoho.zohoone.EmptyView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // loading (slot 1) and parentLayout (slot 0) have their mapping tags cleared; setRootTag
        // then records this binding on root.
        this.loading.setTag(null);
        Object loaderView = bindings[2];
        // If mapBindings left slot 2 null, mboundView1 is set to null and LottieLoaderBinding.bind
        // is not called.
        this.mboundView1 = loaderView != null ? LottieLoaderBinding.bind((View) loaderView) : null;
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 12 is the only id accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setViewmodel((com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel Viewmodel) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
