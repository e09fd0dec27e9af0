package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.zoho.zohoone.R;

/**
 * Binds twelve observable text fields of the view model to their text views. It uses a dirty-bit
 * scheme: bits 0–11 are one per field, bit 12 means a new view model, and bit 13 means a full
 * invalidate.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no child bindings need executing or checking for
        // pending work.
        sIncludes = null;
        // Maps views that have an id but no bound expression to their slot in the bindings array.
        // Slot 0 is the root and slots 1–12 are the bound text views, so these run from 13 to 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.close, 15);
        sViewsWithIds.put(R.id.user_info_layout, 16);
        sViewsWithIds.put(R.id.iv_user_profile, 17);
        sViewsWithIds.put(R.id.basic_info_layout, 18);
        sViewsWithIds.put(R.id.edit_basic_summary, 19);
        sViewsWithIds.put(R.id.os_infotmation_layout, 20);
        sViewsWithIds.put(R.id.edit_work_info, 21);
        sViewsWithIds.put(R.id.os_summary_layout, 22);
        sViewsWithIds.put(R.id.os_info_empty_state, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots = 1 root + 12 bound views + 11 id-only views; this must cover the highest slot
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots and must match the cases in onFieldChange and the
        // registration indices 0–11. Views are passed in the order the superclass constructor
        // declares them, not in slot order.
        super(bindingComponent, root, 12
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (com.zoho.zohoone.views.CircularImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // The bound views were located through their layout tags; clearing the tags leaves them
        // free for other use.
        this.buildVersion.setTag(null);
        this.deviceManufacturer.setTag(null);
        this.deviceName.setTag(null);
        this.deviceVersion.setTag(null);
        this.imei.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.model.setTag(null);
        this.osName.setTag(null);
        this.osVersion.setTag(null);
        this.productName.setTag(null);
        this.serialNumber.setTag(null);
        this.type.setTag(null);
        this.userDeviceName.setTag(null);
        // Lets a later bind() or lookup on this root return this binding instead of creating
        // another.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 13 alone, so the first
        // executeBindings reads and sets every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 (0x2000) is part of every mask in executeBindings, so plain assignment is
                // enough to refresh all twelve text views.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flags count here because there are no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id the setter passes to notifyPropertyChanged. Any other id returns false,
        // so the caller knows this binding does not hold that variable.
        if (7 == variableId) {
            setMdmDeviceInfoViewModel((com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMdmDeviceInfoViewModel(@Nullable com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel MdmDeviceInfoViewModel) {
        // Null is accepted; every text view then receives null on the next bind.
        this.mMdmDeviceInfoViewModel = MdmDeviceInfoViewModel;
        synchronized(this) {
            // Bit 12 (0x1000) is in every mask, so all twelve getters are re-read and each
            // registration moves to the new model's observables.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot sets the bit
        // of the same number (slot 5 sets 0x20). Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMdmDeviceInfoViewModelDevicePlatformTypeAndVersion((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMdmDeviceInfoViewModelDeviceOsName((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMdmDeviceInfoViewModelDeviceModel((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMdmDeviceInfoViewModelDeviceimei((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMdmDeviceInfoViewModelSerialNumber((LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMdmDeviceInfoViewModelUserDeviceName((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMdmDeviceInfoViewModelDeviceManufacturer((LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMdmDeviceInfoViewModelDeviceOsVersion((LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMdmDeviceInfoViewModelDeviceName((LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMdmDeviceInfoViewModelBuildVersion((LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMdmDeviceInfoViewModelProductName((LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMdmDeviceInfoViewModelDeviceType((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDevicePlatformTypeAndVersion(LiveData<java.lang.String> MdmDeviceInfoViewModelDevicePlatformTypeAndVersion, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and requests nothing.
        // The eleven handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceOsName(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceOsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceModel(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceimei(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceimei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelSerialNumber(LiveData<java.lang.String> MdmDeviceInfoViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelUserDeviceName(LiveData<java.lang.String> MdmDeviceInfoViewModelUserDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceManufacturer(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceManufacturer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceOsVersion(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceOsVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceName(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelBuildVersion(LiveData<java.lang.String> MdmDeviceInfoViewModelBuildVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelProductName(LiveData<java.lang.String> MdmDeviceInfoViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmDeviceInfoViewModelDeviceType(LiveData<java.lang.String> MdmDeviceInfoViewModelDeviceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel mdmDeviceInfoViewModel = mMdmDeviceInfoViewModel;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDevicePlatformTypeAndVersion = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceOsName = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceModel = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceimei = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelSerialNumber = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelUserDeviceName = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceManufacturer = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceOsVersion = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceName = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelBuildVersion = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelProductName = null;
        MutableLiveData<java.lang.String> mdmDeviceInfoViewModelDeviceType = null;
        java.lang.String mdmDeviceInfoViewModelDevicePlatformTypeAndVersionValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceOsNameValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceModelValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceimeiValue = null;
        java.lang.String mdmDeviceInfoViewModelSerialNumberValue = null;
        java.lang.String mdmDeviceInfoViewModelUserDeviceNameValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceManufacturerValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceOsVersionValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceNameValue = null;
        java.lang.String mdmDeviceInfoViewModelBuildVersionValue = null;
        java.lang.String mdmDeviceInfoViewModelProductNameValue = null;
        java.lang.String mdmDeviceInfoViewModelDeviceTypeValue = null;

        // 0x3fff is bits 0–13, the union of all masks below; when nothing is dirty every read is
        // skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each section tests its own field bit plus 0x3000. Example: 0x3001 = 0x1 (this
            // observable changed) | 0x1000 (new view model) | 0x2000 (invalidateAll).
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.devicePlatformTypeAndVersion
                        mdmDeviceInfoViewModelDevicePlatformTypeAndVersion = mdmDeviceInfoViewModel.getDevicePlatformTypeAndVersion();
                    }
                    // Runs even when the getter gave null, so the previous model's observable is
                    // released and slot 0 then tracks nothing.
                    updateLiveDataRegistration(0, mdmDeviceInfoViewModelDevicePlatformTypeAndVersion);


                    if (mdmDeviceInfoViewModelDevicePlatformTypeAndVersion != null) {
                        // The value stays null when either the model or its observable is null,
                        // and the text view is then given null.
                        mdmDeviceInfoViewModelDevicePlatformTypeAndVersionValue = (java.lang.String) mdmDeviceInfoViewModelDevicePlatformTypeAndVersion.f();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceOsName
                        mdmDeviceInfoViewModelDeviceOsName = mdmDeviceInfoViewModel.getDeviceOsName();
                    }
                    updateLiveDataRegistration(1, mdmDeviceInfoViewModelDeviceOsName);


                    if (mdmDeviceInfoViewModelDeviceOsName != null) {
                        mdmDeviceInfoViewModelDeviceOsNameValue = (java.lang.String) mdmDeviceInfoViewModelDeviceOsName.f();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceModel
                        mdmDeviceInfoViewModelDeviceModel = mdmDeviceInfoViewModel.getDeviceModel();
                    }
                    updateLiveDataRegistration(2, mdmDeviceInfoViewModelDeviceModel);


                    if (mdmDeviceInfoViewModelDeviceModel != null) {
                        mdmDeviceInfoViewModelDeviceModelValue = (java.lang.String) mdmDeviceInfoViewModelDeviceModel.f();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceimei
                        mdmDeviceInfoViewModelDeviceimei = mdmDeviceInfoViewModel.getDeviceimei();
                    }
                    updateLiveDataRegistration(3, mdmDeviceInfoViewModelDeviceimei);


                    if (mdmDeviceInfoViewModelDeviceimei != null) {
                        mdmDeviceInfoViewModelDeviceimeiValue = (java.lang.String) mdmDeviceInfoViewModelDeviceimei.f();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.serialNumber
                        mdmDeviceInfoViewModelSerialNumber = mdmDeviceInfoViewModel.getSerialNumber();
                    }
                    updateLiveDataRegistration(4, mdmDeviceInfoViewModelSerialNumber);


                    if (mdmDeviceInfoViewModelSerialNumber != null) {
                        mdmDeviceInfoViewModelSerialNumberValue = (java.lang.String) mdmDeviceInfoViewModelSerialNumber.f();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.userDeviceName
                        mdmDeviceInfoViewModelUserDeviceName = mdmDeviceInfoViewModel.getUserDeviceName();
                    }
                    updateLiveDataRegistration(5, mdmDeviceInfoViewModelUserDeviceName);


                    if (mdmDeviceInfoViewModelUserDeviceName != null) {
                        mdmDeviceInfoViewModelUserDeviceNameValue = (java.lang.String) mdmDeviceInfoViewModelUserDeviceName.f();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceManufacturer
                        mdmDeviceInfoViewModelDeviceManufacturer = mdmDeviceInfoViewModel.getDeviceManufacturer();
                    }
                    updateLiveDataRegistration(6, mdmDeviceInfoViewModelDeviceManufacturer);


                    if (mdmDeviceInfoViewModelDeviceManufacturer != null) {
                        mdmDeviceInfoViewModelDeviceManufacturerValue = (java.lang.String) mdmDeviceInfoViewModelDeviceManufacturer.f();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceOsVersion
                        mdmDeviceInfoViewModelDeviceOsVersion = mdmDeviceInfoViewModel.getDeviceOsVersion();
                    }
                    updateLiveDataRegistration(7, mdmDeviceInfoViewModelDeviceOsVersion);


                    if (mdmDeviceInfoViewModelDeviceOsVersion != null) {
                        mdmDeviceInfoViewModelDeviceOsVersionValue = (java.lang.String) mdmDeviceInfoViewModelDeviceOsVersion.f();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceName
                        mdmDeviceInfoViewModelDeviceName = mdmDeviceInfoViewModel.getDeviceName();
                    }
                    updateLiveDataRegistration(8, mdmDeviceInfoViewModelDeviceName);


                    if (mdmDeviceInfoViewModelDeviceName != null) {
                        mdmDeviceInfoViewModelDeviceNameValue = (java.lang.String) mdmDeviceInfoViewModelDeviceName.f();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.buildVersion
                        mdmDeviceInfoViewModelBuildVersion = mdmDeviceInfoViewModel.getBuildVersion();
                    }
                    updateLiveDataRegistration(9, mdmDeviceInfoViewModelBuildVersion);


                    if (mdmDeviceInfoViewModelBuildVersion != null) {
                        mdmDeviceInfoViewModelBuildVersionValue = (java.lang.String) mdmDeviceInfoViewModelBuildVersion.f();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.productName
                        mdmDeviceInfoViewModelProductName = mdmDeviceInfoViewModel.getProductName();
                    }
                    updateLiveDataRegistration(10, mdmDeviceInfoViewModelProductName);


                    if (mdmDeviceInfoViewModelProductName != null) {
                        mdmDeviceInfoViewModelProductNameValue = (java.lang.String) mdmDeviceInfoViewModelProductName.f();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (mdmDeviceInfoViewModel != null) {
                        // read mdmDeviceInfoViewModel.deviceType
                        mdmDeviceInfoViewModelDeviceType = mdmDeviceInfoViewModel.getDeviceType();
                    }
                    updateLiveDataRegistration(11, mdmDeviceInfoViewModelDeviceType);


                    if (mdmDeviceInfoViewModelDeviceType != null) {
                        mdmDeviceInfoViewModelDeviceTypeValue = (java.lang.String) mdmDeviceInfoViewModelDeviceType.f();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildVersion, mdmDeviceInfoViewModelBuildVersionValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceManufacturer, mdmDeviceInfoViewModelDeviceManufacturerValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, mdmDeviceInfoViewModelDeviceNameValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // deviceVersion shows devicePlatformTypeAndVersion (slot 0), not deviceOsVersion,
            // which goes to osVersion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceVersion, mdmDeviceInfoViewModelDevicePlatformTypeAndVersionValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imei, mdmDeviceInfoViewModelDeviceimeiValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, mdmDeviceInfoViewModelDeviceModelValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osName, mdmDeviceInfoViewModelDeviceOsNameValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osVersion, mdmDeviceInfoViewModelDeviceOsVersionValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, mdmDeviceInfoViewModelProductNameValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, mdmDeviceInfoViewModelSerialNumberValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, mdmDeviceInfoViewModelDeviceTypeValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userDeviceName, mdmDeviceInfoViewModelUserDeviceNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mdmDeviceInfoViewModel.devicePlatformTypeAndVersion
        flag 1 (0x2L): mdmDeviceInfoViewModel.deviceOsName
        flag 2 (0x4L): mdmDeviceInfoViewModel.deviceModel
        flag 3 (0x8L): mdmDeviceInfoViewModel.deviceimei
        flag 4 (0x10L): mdmDeviceInfoViewModel.serialNumber
        flag 5 (0x20L): mdmDeviceInfoViewModel.userDeviceName
        flag 6 (0x40L): mdmDeviceInfoViewModel.deviceManufacturer
        flag 7 (0x80L): mdmDeviceInfoViewModel.deviceOsVersion
        flag 8 (0x100L): mdmDeviceInfoViewModel.deviceName
        flag 9 (0x200L): mdmDeviceInfoViewModel.buildVersion
        flag 10 (0x400L): mdmDeviceInfoViewModel.productName
        flag 11 (0x800L): mdmDeviceInfoViewModel.deviceType
        flag 12 (0x1000L): mdmDeviceInfoViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
