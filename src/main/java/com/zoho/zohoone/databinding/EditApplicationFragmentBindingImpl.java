/*
 * Concrete binding for edit_application_fragment that keeps two views in step with an
 * EditAppViewModel. appDescription is shown only when the current app account's
 * getAppAccountType() equals 3, and ivEdit only when canShowEditIcon holds true. Setting the
 * model, or a change in either of its LiveData sources, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the sources the bits
 * cover, re-registers the LiveData observers and writes the new visibility. The lock on this
 * guards mDirtyFlags among those callers.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

public class EditApplicationFragmentBindingImpl extends EditApplicationFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 12 are listed. Slots 0 to 2 (parentLayout, ivEdit, appDescription) have
        // no entry; these are the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.group_image_layout, 7);
        sViewsWithIds.put(R.id.circular_image, 8);
        sViewsWithIds.put(R.id.iv_app_image, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.app_name, 11);
        sViewsWithIds.put(R.id.update, 12);
    }

    public EditApplicationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, numbered 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditApplicationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes appAccount and slot 1 observes canShowEditIcon,
        // matching the ids used with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.zoho.zohoone.views.MandatoryTextView) bindings[2]
            , (com.zoho.zohoone.views.MandatoryTextView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            );
        // Clears the layout tags on the three views that carry expressions, then setRootTag stores
        // this binding on the root.
        this.appDescription.setTag(null);
        this.ivEdit.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x8 set, which matches both masks 0xd and 0xe, so both
        // visibilities are computed and both observers are registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and it is part of both masks checked in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setters and change callbacks use to write the flags.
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
        // Id 5 is the same id this class reports through notifyPropertyChanged. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setEditAppViewModel((com.zoho.zohoone.apps.EditAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditAppViewModel(@Nullable com.zoho.zohoone.apps.EditAppViewModel EditAppViewModel) {
        this.mEditAppViewModel = EditAppViewModel;
        // 0x4 matches both masks, so the next pass reloads both LiveData sources from the new
        // model, or drops their observers if the model is null.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEditAppViewModelAppAccount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeEditAppViewModelCanShowEditIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditAppViewModelAppAccount(androidx.lifecycle.MutableLiveData EditAppViewModelAppAccount, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind,
        // and bit 0x1 limits that pass to the appDescription block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditAppViewModelCanShowEditIcon(androidx.lifecycle.MutableLiveData EditAppViewModelCanShowEditIcon, int fieldId) {
        // Same as the appAccount case, but bit 0x2 limits the pass to the ivEdit block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: canShowEditIcon posts true, so bit 0x2 is set and this pass sees dirtyFlags 0x2.
     * Since 0x2 & 0xd is 0, appDescription is skipped; since 0x2 & 0xe is 0x2, ivEdit becomes
     * VISIBLE.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model, a LiveData or its value is null: type 0 and a false
        // flag, both of which lead to GONE.
        int editAppViewModelAppAccountAppAccountLogoType = 0;
        boolean EditAppViewModelAppAccountAppAccountLogoType = false;
        com.zoho.welvevel.admin.models.AppAccount editAppViewModelAppAccount1 = null;
        java.lang.Boolean editAppViewModelCanShowEditIconGetValue = null;
        boolean editAppViewModelCanShowEditIconSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<com.zoho.welvevel.admin.models.AppAccount> editAppViewModelAppAccount = null;
        int EditAppViewModelCanShowEditIconGetValueEditAppViewModelCanShowEditIconGetValueViewGONEViewVISIBLE = 0;
        com.zoho.zohoone.apps.EditAppViewModel editAppViewModel = mEditAppViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editAppViewModelCanShowEditIcon = null;
        int EditAppViewModelAppAccountAppAccountLogoTypeViewGONEViewVISIBLE = 0;

        // 0xd is appAccount (0x1), model (0x4) and invalidate all (0x8) together; a change only to
        // canShowEditIcon skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (editAppViewModel != null) {
                        // read EditAppViewModel.appAccount
                        editAppViewModelAppAccount = editAppViewModel.getAppAccount();
                    }
                    // Called even with null, so switching to a model without this LiveData removes
                    // the observer from the old one.
                    updateLiveDataRegistration(0, editAppViewModelAppAccount);


                    if (editAppViewModelAppAccount != null) {
                        // read EditAppViewModel.appAccount.getValue()
                        editAppViewModelAppAccount1 = (com.zoho.welvevel.admin.models.AppAccount) editAppViewModelAppAccount.getValue();
                    }


                // Example: type 3 gives true and VISIBLE; type 0, which is also used when the
                // account is null, gives GONE.
                if (editAppViewModelAppAccount1 != null) {
                    // read EditAppViewModel.appAccount.getValue().getAppAccountType()
                    editAppViewModelAppAccountAppAccountLogoType = editAppViewModelAppAccount1.getAppAccountType();
                }


            // read EditAppViewModel.appAccount.getValue().getAppAccountType() == 3
            EditAppViewModelAppAccountAppAccountLogoType = (editAppViewModelAppAccountAppAccountLogoType) == (3);
        // These bits go only into the local copy and record which branch this pass took.
        if((dirtyFlags & 0xdL) != 0) {
            if(EditAppViewModelAppAccountAppAccountLogoType) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read EditAppViewModelAppAccountAppAccountLogoType ? View.VISIBLE : View.GONE
        EditAppViewModelAppAccountAppAccountLogoTypeViewGONEViewVISIBLE = ((EditAppViewModelAppAccountAppAccountLogoType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe is canShowEditIcon (0x2), model (0x4) and invalidate all (0x8) together.
        if ((dirtyFlags & 0xeL) != 0) {

                    if (editAppViewModel != null) {
                        // read EditAppViewModel.canShowEditIcon
                        editAppViewModelCanShowEditIcon = editAppViewModel.getCanShowEditIcon();
                    }
                    // A null LiveData removes the slot 1 observer left by an earlier model.
                    updateLiveDataRegistration(1, editAppViewModelCanShowEditIcon);


                if (editAppViewModelCanShowEditIcon != null) {
                    // read EditAppViewModel.canShowEditIcon.getValue()
                    editAppViewModelCanShowEditIconGetValue = (java.lang.Boolean) editAppViewModelCanShowEditIcon.getValue();
                }

            // safeUnbox turns a null Boolean into false, so an unset value hides ivEdit instead of
            // throwing.
            editAppViewModelCanShowEditIconSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(editAppViewModelCanShowEditIconGetValue);
        if((dirtyFlags & 0xeL) != 0) {
            if(editAppViewModelCanShowEditIconSafeUnbox) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read EditAppViewModel.canShowEditIcon.getValue() ? View.VISIBLE : View.GONE
                EditAppViewModelCanShowEditIconGetValueEditAppViewModelCanShowEditIconGetValueViewGONEViewVISIBLE = ((editAppViewModelCanShowEditIconSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes come after all reads and only for views whose mask matched, so an unrelated
        // change leaves a view as it is.
        if ((dirtyFlags & 0xdL) != 0) {

            this.appDescription.setVisibility(EditAppViewModelAppAccountAppAccountLogoTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivEdit.setVisibility(EditAppViewModelCanShowEditIconGetValueEditAppViewModelCanShowEditIconGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: editAppViewModel.appAccount
        0x2L: editAppViewModel.canShowEditIcon
        0x4L: editAppViewModel
        0x8L: invalidate all
        0x10L / 0x20L: app account type == 3 false / true
        0x40L / 0x80L: canShowEditIcon false / true
    flag mapping end*/
}
