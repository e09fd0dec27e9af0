/*
 * Concrete binding for the licence-choice layout. Construction walks the inflated hierarchy once,
 * collects the root and 33 id-bearing views into an array at the indexes given by sViewsWithIds,
 * and hands them by position to the base-class fields. A dirty-flag field tracks pending work.
 * Construction and invalidateAll mark the flags and request a rebind, and executeBindings clears
 * them without writing to any view. The view model arrives through setVariable or
 * setAddUserViewModel and is only stored.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class AddUserChooseUserLicenceFragmentBindingImpl extends AddUserChooseUserLicenceFragmentBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering starts at 1, and the array size below is 34: 33 ids plus the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.activate_info, 4);
        sViewsWithIds.put(R.id.info_icon, 5);
        sViewsWithIds.put(R.id.tv_choose_license, 6);
        sViewsWithIds.put(R.id.tv_choose_license_subtitle, 7);
        sViewsWithIds.put(R.id.rg_license_options, 8);
        sViewsWithIds.put(R.id.card_zoho_one, 9);
        sViewsWithIds.put(R.id.iv_zoho_one_icon, 10);
        sViewsWithIds.put(R.id.tv_card1_title, 11);
        sViewsWithIds.put(R.id.tv_card1_description, 12);
        sViewsWithIds.put(R.id.tv_card1_available, 13);
        sViewsWithIds.put(R.id.rb_zoho_one, 14);
        sViewsWithIds.put(R.id.card_light_user, 15);
        sViewsWithIds.put(R.id.iv_light_user_icon, 16);
        sViewsWithIds.put(R.id.light_user_info_layout, 17);
        sViewsWithIds.put(R.id.tv_card2_title, 18);
        sViewsWithIds.put(R.id.tv_card2_description, 19);
        sViewsWithIds.put(R.id.rb_light_user, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.edit, 23);
        sViewsWithIds.put(R.id.assigned_app_list, 24);
        sViewsWithIds.put(R.id.add_app, 25);
        sViewsWithIds.put(R.id.rv_assignedApp, 26);
        sViewsWithIds.put(R.id.send_notification_layout, 27);
        sViewsWithIds.put(R.id.cb_notification, 28);
        sViewsWithIds.put(R.id.activate_bottom_bar, 29);
        sViewsWithIds.put(R.id.activate, 30);
        sViewsWithIds.put(R.id.bottom_bar, 31);
        sViewsWithIds.put(R.id.previous, 32);
        sViewsWithIds.put(R.id.next, 33);
    }
    /**
     * Bit flags of pending updates; any non-zero value counts as pending. The value is -1, all
     * bits set, until the constructor's invalidateAll overwrites it with 0x2, and it becomes 0
     * once executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public AddUserChooseUserLicenceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the bindings array first, so the private constructor can pass its entries to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AddUserChooseUserLicenceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order maps slots to fields: bindings[30] becomes activate, and bindings[0],
        // the root, becomes parentLayout. A view whose type differs from its cast here throws
        // ClassCastException during construction. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root tag that mapBindings read, then setRootTag stores this binding on the
        // root so it can be found from the view.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so flag writes and reads
        // from different threads stay consistent.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this returns true; after
            // executeBindings has run it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the addUserViewModel id. Any other id is ignored, and false tells
        // the caller this binding has no such variable.
        boolean variableSet = true;
        // 2 is the generated id of the addUserViewModel variable
        if (2 == variableId) {
            // A null value is stored as null, but an object of another type throws
            // ClassCastException here.
            setAddUserViewModel((com.zoho.zohoone.lightuser.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddUserViewModel(@Nullable com.zoho.zohoone.lightuser.AddUserViewModel AddUserViewModel) {
        // Only stores the reference that getAddUserViewModel returns. It sets no dirty bit and
        // requests no rebind, so the views are unchanged by this call.
        this.mAddUserViewModel = AddUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no field change can call for a rebind, and this always
        // answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, which makes hasPendingBindings return false; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
