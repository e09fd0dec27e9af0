/*
 * Keeps five text views in step with five LiveData string values held by the view model, rewriting
 * only the text whose source changed. The constructor maps the views and calls invalidateAll, so
 * the first rebind fills every text view. After that, setting the view model or a value change in
 * one of its observed LiveData objects sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the instance lock, re-registers observers
 * for the affected LiveData and copies their current values into the matching views.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDisAssociateViewModel;

public class FragmentProfileActionBottomSheetBindingImpl extends FragmentProfileActionBottomSheetBinding  {

    /**
     * No layouts are included, so mapping finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 10 of the bindings array; these five views are only handed to
     * the base class and are never written by this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.zohoone.R.id.notch, 6);
        sViewsWithIds.put(com.zoho.zohoone.R.id.info_icon, 7);
        sViewsWithIds.put(com.zoho.zohoone.R.id.title_1, 8);
        sViewsWithIds.put(com.zoho.zohoone.R.id.title_2, 9);
        sViewsWithIds.put(com.zoho.zohoone.R.id.disassociate_profile, 10);
    }

    /**
     * mapBindings walks the root view and fills an 11-element array: slots 0 to 5 hold the views
     * located by their tags, and slots 6 to 10 hold the ids registered in sViewsWithIds.
     */
    public FragmentProfileActionBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileActionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of LiveData observer slots, which matches localFieldId 0 to 4 in
        // onFieldChange. The casts must follow the base constructor's parameter order, with slot 0
        // being the root LinearLayout.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate the bound views during mapping; setRootTag then
        // links the root view to this binding.
        this.assignedTime.setTag(null);
        this.distributedVersion.setTag(null);
        this.executionStatus.setTag(null);
        this.latestVersion.setTag(null);
        this.parentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Comes last, after the views are assigned, so the rebind it requests can write to every
        // text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is the bit no notification sets, and because every
                // section mask in executeBindings includes it, it forces all five values to be
                // read and written.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. A true result means bits are waiting for
        // executeBindings, which is the only place they are zeroed.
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
        // Only variable id 8 is accepted and routed to the view model setter; any other id leaves
        // the binding unchanged and returns false.
        if (8 == variableId) {
            setMdmDisAssociateViewModel((MDMDisAssociateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMdmDisAssociateViewModel(@Nullable MDMDisAssociateViewModel MdmDisAssociateViewModel) {
        // Setting the same view model again, or a null one, still marks bit 0x20 and rebinds.
        // Since 0x20 is in all five section masks, every text view is refreshed and each observer
        // slot is re-registered against the new view model's LiveData.
        this.mMdmDisAssociateViewModel = MdmDisAssociateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners registered on this binding, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // latestVersion, 1 assignedTime, 2 distributionVersion, 3 executionStatus and 4 title. An
        // unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMdmDisAssociateViewModelLatestVersion((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeMdmDisAssociateViewModelAssignedTime((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeMdmDisAssociateViewModelDistributionVersion((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeMdmDisAssociateViewModelExecutionStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeMdmDisAssociateViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMdmDisAssociateViewModelLatestVersion(androidx.lifecycle.LiveData MdmDisAssociateViewModelLatestVersion, int fieldId) {
        // Only fieldId 0, the id a LiveData value change arrives with, marks bit 0x1 and returns
        // true so that a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDisAssociateViewModelAssignedTime(androidx.lifecycle.LiveData MdmDisAssociateViewModelAssignedTime, int fieldId) {
        // Same pattern as the latestVersion handler, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDisAssociateViewModelDistributionVersion(androidx.lifecycle.LiveData MdmDisAssociateViewModelDistributionVersion, int fieldId) {
        // Same pattern, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDisAssociateViewModelExecutionStatus(androidx.lifecycle.LiveData MdmDisAssociateViewModelExecutionStatus, int fieldId) {
        // Same pattern, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDisAssociateViewModelTitle(androidx.lifecycle.LiveData MdmDisAssociateViewModelTitle, int fieldId) {
        // Same pattern, marking bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a notification arriving
        // mid-pass sets a fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mdmDisAssociateViewModelTitleGet = null;
        java.lang.String mdmDisAssociateViewModelDistributionVersionGet = null;
        java.lang.String mdmDisAssociateViewModelExecutionStatusGet = null;
        androidx.lifecycle.LiveData mdmDisAssociateViewModelLatestVersion = null;
        androidx.lifecycle.LiveData mdmDisAssociateViewModelAssignedTime = null;
        java.lang.String mdmDisAssociateViewModelLatestVersionGet = null;
        androidx.lifecycle.LiveData mdmDisAssociateViewModelDistributionVersion = null;
        androidx.lifecycle.LiveData mdmDisAssociateViewModelExecutionStatus = null;
        java.lang.String mdmDisAssociateViewModelAssignedTimeGet = null;
        androidx.lifecycle.LiveData mdmDisAssociateViewModelTitle = null;
        // A local copy keeps the whole pass on one view model even if the setter runs meanwhile.
        MDMDisAssociateViewModel mMdmDisAssociateViewModel = this.mMdmDisAssociateViewModel;

        // 0x7f covers all seven bits, so when nothing is dirty every read is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is latestVersion's bit 0x1 plus the view model bit 0x20 and the invalidateAll
            // bit 0x40. If only assignedTime changed, dirtyFlags is 0x2: 0x2 & 0x61 is 0, so this
            // block is skipped, while 0x2 & 0x62 is 0x2, so the assignedTime block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                if (mMdmDisAssociateViewModel != null) {
                    // read mdmDisAssociateViewModel.latestVersion
                    mdmDisAssociateViewModelLatestVersion = mMdmDisAssociateViewModel.getLatestVersion();
                }
                // Registers even when the LiveData is null. This moves slot 0's observer to the
                // current view model's LiveData, and a null drops the old observer so a replaced
                // view model no longer triggers rebinds.
                updateLiveDataRegistration(0, mdmDisAssociateViewModelLatestVersion);


                // A null LiveData or an unset value leaves the text null.
                if (mdmDisAssociateViewModelLatestVersion != null) {
                    // read mdmDisAssociateViewModel.latestVersion.getValue()
                    mdmDisAssociateViewModelLatestVersionGet = (java.lang.String) mdmDisAssociateViewModelLatestVersion.getValue();
                }
            }
            // 0x62 is assignedTime's bit 0x2 with 0x20 and 0x40; registration slot 1 must match
            // case 1 in onFieldChange.
            if ((dirtyFlags & 0x62L) != 0) {

                if (mMdmDisAssociateViewModel != null) {
                    // read mdmDisAssociateViewModel.assignedTime
                    mdmDisAssociateViewModelAssignedTime = mMdmDisAssociateViewModel.getAssignedTime();
                }
                updateLiveDataRegistration(1, mdmDisAssociateViewModelAssignedTime);


                if (mdmDisAssociateViewModelAssignedTime != null) {
                    // read mdmDisAssociateViewModel.assignedTime.getValue()
                    mdmDisAssociateViewModelAssignedTimeGet = (java.lang.String) mdmDisAssociateViewModelAssignedTime.getValue();
                }
            }
            // 0x64 combines distributionVersion's bit 0x4 with 0x20 and 0x40, registered in slot
            // 2.
            if ((dirtyFlags & 0x64L) != 0) {

                if (mMdmDisAssociateViewModel != null) {
                    // read mdmDisAssociateViewModel.distributionVersion
                    mdmDisAssociateViewModelDistributionVersion = mMdmDisAssociateViewModel.getDistributionVersion();
                }
                updateLiveDataRegistration(2, mdmDisAssociateViewModelDistributionVersion);


                if (mdmDisAssociateViewModelDistributionVersion != null) {
                    // read mdmDisAssociateViewModel.distributionVersion.getValue()
                    mdmDisAssociateViewModelDistributionVersionGet = (java.lang.String) mdmDisAssociateViewModelDistributionVersion.getValue();
                }
            }
            // 0x68 combines executionStatus's bit 0x8 with 0x20 and 0x40, registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                if (mMdmDisAssociateViewModel != null) {
                    // read mdmDisAssociateViewModel.executionStatus
                    mdmDisAssociateViewModelExecutionStatus = mMdmDisAssociateViewModel.getExecutionStatus();
                }
                updateLiveDataRegistration(3, mdmDisAssociateViewModelExecutionStatus);


                if (mdmDisAssociateViewModelExecutionStatus != null) {
                    // read mdmDisAssociateViewModel.executionStatus.getValue()
                    mdmDisAssociateViewModelExecutionStatusGet = (java.lang.String) mdmDisAssociateViewModelExecutionStatus.getValue();
                }
            }
            // 0x70 combines title's bit 0x10 with 0x20 and 0x40, registered in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                if (mMdmDisAssociateViewModel != null) {
                    // read mdmDisAssociateViewModel.title
                    mdmDisAssociateViewModelTitle = mMdmDisAssociateViewModel.getTitle();
                }
                updateLiveDataRegistration(4, mdmDisAssociateViewModelTitle);


                if (mdmDisAssociateViewModelTitle != null) {
                    // read mdmDisAssociateViewModel.title.getValue()
                    mdmDisAssociateViewModelTitleGet = (java.lang.String) mdmDisAssociateViewModelTitle.getValue();
                }
            }
        }
        // Each write uses the same mask as its read above, so a view is set only in a pass that
        // just read its value. Otherwise its local would still be null and the view would be
        // blanked.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.assignedTime, mdmDisAssociateViewModelAssignedTimeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.distributedVersion, mdmDisAssociateViewModelDistributionVersionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.executionStatus, mdmDisAssociateViewModelExecutionStatusGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.latestVersion, mdmDisAssociateViewModelLatestVersionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, mdmDisAssociateViewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mdmDisAssociateViewModel.latestVersion
        flag 1 (0x2L): mdmDisAssociateViewModel.assignedTime
        flag 2 (0x4L): mdmDisAssociateViewModel.distributionVersion
        flag 3 (0x8L): mdmDisAssociateViewModel.executionStatus
        flag 4 (0x10L): mdmDisAssociateViewModel.title
        flag 5 (0x20L): mdmDisAssociateViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
