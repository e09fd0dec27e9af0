/*
 * A second concrete binding for the same success layout resource. Its id-to-slot map, casts and
 * behaviour match AddUserSuccessFragmentBindingImpl. Construction maps the root and 12 views into
 * a 13-slot array and passes them by position to the base fields. Construction and invalidateAll
 * mark the dirty flags and request a rebind, and executeBindings clears the flags without writing
 * to views. The identical slot numbers mean each base field holds the same kind of view whichever
 * implementation the library returns.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class AddUserSuccessFragmentBindingSw600dpLandImpl extends AddUserSuccessFragmentBinding {

    /**
     * There are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses the same id-to-slot numbering as the other implementation: the root is slot 0, the ids
     * take slots 1 to 12, and the total is 13.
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
     * Any non-zero value means pending work. The value is -1 before invalidateAll sets 0x2, and 0
     * after executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AddUserSuccessFragmentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddUserSuccessFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the base constructor's order. For example, bindings[11] becomes
        // sendMe and bindings[9] becomes username, and a view of another type fails its cast here.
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
        // Releases the tag mapBindings read from the root and attaches this binding to the root
        // through setRootTag.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the lock shared with the other flag accessors, so a concurrent
                // hasPendingBindings sees either the old or the new value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Example: the value is 0x2 after construction, so this is true until the first
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 2, and false leaves the model untouched.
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
        // Only stores the reference; no rebind follows from this call.
        this.mAddUserViewModel = AddUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
