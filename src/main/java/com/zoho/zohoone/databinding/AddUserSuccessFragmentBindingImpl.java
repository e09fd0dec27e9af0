/*
 * Concrete binding for the success layout. Construction walks the inflated tree once, places the
 * root and 12 id-bearing views into a 13-slot array at the indexes from sViewsWithIds, and passes
 * them by position to the base fields. Dirty flags are set by construction and invalidateAll,
 * which also request a rebind. executeBindings clears the flags without writing to any view, and
 * the view model is only stored.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class AddUserSuccessFragmentBindingImpl extends AddUserSuccessFragmentBinding {

    /**
     * There are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot. Slot 0 is the root, so the 12 ids use slots 1 to 12 and the array
     * size below is 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.change_owner, 4);
        sViewsWithIds.put(R.id.iv_app_image, 5);
        sViewsWithIds.put(R.id.tv_success_title, 6);
        sViewsWithIds.put(R.id.tv_success_des, 7);
        sViewsWithIds.put(R.id.tv_sign_in_title, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.send_me, 11);
        sViewsWithIds.put(R.id.assign_group, 12);
    }
    /**
     * Any non-zero value means pending work. The value is -1 until the constructor's invalidateAll
     * sets 0x2, and 0 after executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AddUserSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddUserSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[12], the assign_group button, becomes assignGroup, and bindings[0],
        // the root, becomes parentLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Frees the root tag that mapBindings used, then records this binding on the root through
        // setRootTag.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: the value is 0x2 after construction, so this returns true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 2; other ids leave the model unchanged and return false.
        boolean variableSet = true;
        // 2 is the generated id of the addUserViewModel variable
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
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mAddUserViewModel = AddUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is the only work done here, and it makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
