/*
 * Concrete binding for the choose-app layout. A single pass over the tree fills a 6-slot array:
 * the id table supplies indices 1 to 5, and index 0 is the root LinearLayout, kept privately. The
 * add-user view model can be set, but executeBindings only clears the dirty flags, so no view is
 * updated from it.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChooseAppBindingImpl extends FragmentChooseAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit; the constructor's invalidateAll lowers it to 0x2, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The index given here is the slot each view takes, and the constructor below casts those
        // same slots.
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar, 1);
        sViewsWithIds.put(com.zoho.zohoone.R.id.close, 2);
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.zoho.zohoone.R.id.done, 4);
        sViewsWithIds.put(com.zoho.zohoone.R.id.recyclerView, 5);
    }

    public FragmentChooseAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest index in the table (5), leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChooseAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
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
        // Only variable id 2 is accepted; any other id returns false, and a wrong object type
        // throws ClassCastException.
        if (2 == variableId) {
            setAddUserViewModel((com.zoho.zohoone.lightuser.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddUserViewModel(@Nullable com.zoho.zohoone.lightuser.AddUserViewModel AddUserViewModel) {
        // Stores the reference only, without setting a dirty bit or asking for a rebind.
        this.mAddUserViewModel = AddUserViewModel;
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
