/*
 * Binds the tablet-width device detail layout to a DeviceDetailsViewModel. The constructor maps
 * the inflated view tree into a 29-slot array, passes the slots to the superclass fields, and
 * schedules a first full rebind. Later changes arrive in two ways: through
 * setDeviceDetailsViewmodel, or through one of four LiveData values firing onFieldChange. Each
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock and writes only the affected strings into four text views. It
 * re-registers each LiveData as it reads it, so later value changes keep reaching onFieldChange.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class FragmentDeviceDetailFragemntBindingSw600dpImpl extends FragmentDeviceDetailFragemntBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included-layout table is given. Slot 6 is instead wrapped afterwards by calling
        // FragmentGroupMemberBottomSheetBinding.bind on whatever view mapBindings put there.
        sIncludes = null;
        // Maps view ids to array slots 6 to 28. Slots 0 to 5 are not listed; the constructor reads
        // them as the root, mboundView1 and the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.user_info_layout, 12);
        sViewsWithIds.put(R.id.user_detail_image_layout, 13);
        sViewsWithIds.put(R.id.user_detail_image, 14);
        sViewsWithIds.put(R.id.user_detail, 15);
        sViewsWithIds.put(R.id.device_platform, 16);
        sViewsWithIds.put(R.id.shimmer_view_container, 17);
        sViewsWithIds.put(R.id.shimmer_1, 18);
        sViewsWithIds.put(R.id.shimmer_2, 19);
        sViewsWithIds.put(R.id.supported_action_layout, 20);
        sViewsWithIds.put(R.id.device_actions, 21);
        sViewsWithIds.put(R.id.remote_lock, 22);
        sViewsWithIds.put(R.id.corporate_wipe, 23);
        sViewsWithIds.put(R.id.action_3, 24);
        sViewsWithIds.put(R.id.action_more, 25);
        sViewsWithIds.put(R.id.build_version, 26);
        sViewsWithIds.put(R.id.horizontal_progress, 27);
        sViewsWithIds.put(R.id.add, 28);
    }
    /**
     * Slot 1 is held only so its tag can be cleared; no binding ever writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDeviceDetailFragemntBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one more than the highest index (28) in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailFragemntBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching localFieldId 0 to 3 in
        // onFieldChange. If slot 6 is empty, the bottom sheet binding field is null rather than
        // failing.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[28]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (bindings[6] != null) ? com.zoho.zohoone.databinding.FragmentGroupMemberBottomSheetBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zoho.zohoone.views.CircularImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Tags on the bound views are cleared once the views have been located into their slots.
        this.deviceName.setTag(null);
        this.devicePlatformName.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentLayout.setTag(null);
        this.serialNumber.setTag(null);
        this.userEmail.setTag(null);
        // The root is tagged with this binding before invalidateAll marks every field dirty and
        // requests the first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with 0x20. That bit is in every mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so all four text views are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the view model's variable id. Any other id returns false and the value is ignored.
        // For id 7, an object of another type throws ClassCastException at the cast.
        if (7 == variableId) {
            setDeviceDetailsViewmodel((com.zoho.zohoone.mdmviewmodels.DeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDeviceDetailsViewmodel(@Nullable com.zoho.zohoone.mdmviewmodels.DeviceDetailsViewModel DeviceDetailsViewmodel) {
        this.mDeviceDetailsViewmodel = DeviceDetailsViewmodel;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so swapping the model rereads and re-registers all
            // four LiveData fields. A null model yields null strings for every text view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case sets one dirty bit. A true result tells the caller a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDetailsViewmodelMdmUserMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceDetailsViewmodelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDeviceDetailsViewmodelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeviceDetailsViewmodelDevicePlatformType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelMdmUserMail(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceDetailsViewmodelMdmUserMail, int fieldId) {
        // Only fieldId 0 marks the field dirty, here bit 0x1 for the user mail; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceDetailsViewmodelDeviceName, int fieldId) {
        // Bit 0x2 marks the device name for rereading in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceDetailsViewmodelSerialNumber, int fieldId) {
        // Bit 0x4 marks the serial number for rereading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDevicePlatformType(androidx.lifecycle.MutableLiveData<java.lang.String> DeviceDetailsViewmodelDevicePlatformType, int fieldId) {
        // Bit 0x8 marks the platform type for rereading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // updated sets fresh bits for the next pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every branch in this pass sees the same instance
        // even if the setter runs meanwhile.
        com.zoho.zohoone.mdmviewmodels.DeviceDetailsViewModel deviceDetailsViewmodel = mDeviceDetailsViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> deviceDetailsViewmodelMdmUserMail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> deviceDetailsViewmodelDeviceName = null;
        java.lang.String deviceDetailsViewmodelMdmUserMailGetValue = null;
        java.lang.String deviceDetailsViewmodelDeviceNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> deviceDetailsViewmodelDevicePlatformType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> deviceDetailsViewmodelSerialNumber = null;
        java.lang.String deviceDetailsViewmodelSerialNumberGetValue = null;
        java.lang.String deviceDetailsViewmodelDevicePlatformTypeGetValue = null;

        // 0x3f covers all six flag bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 0 (user mail), bit 4 (model) and bit 5 (invalidate all). Example: after
            // only the device name LiveData fires, dirtyFlags is 0x2. Only 0x32 & 0x2 is non-zero,
            // so this branch and the other two are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (deviceDetailsViewmodel != null) {
                        // read DeviceDetailsViewmodel.mdmUserMail
                        deviceDetailsViewmodelMdmUserMail = deviceDetailsViewmodel.getMdmUserMail();
                    }
                    // This runs even when the model is null, so slot 0 stops observing any
                    // LiveData from a previous model.
                    updateLiveDataRegistration(0, deviceDetailsViewmodelMdmUserMail);


                    // A null LiveData or an unset value leaves the string null, and that null is
                    // what setText receives below.
                    if (deviceDetailsViewmodelMdmUserMail != null) {
                        // read DeviceDetailsViewmodel.mdmUserMail.getValue()
                        deviceDetailsViewmodelMdmUserMailGetValue = deviceDetailsViewmodelMdmUserMail.getValue();
                    }
            }
            // 0x32 is bit 1 (device name) plus the model and invalidate-all bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (deviceDetailsViewmodel != null) {
                        // read DeviceDetailsViewmodel.deviceName
                        deviceDetailsViewmodelDeviceName = deviceDetailsViewmodel.getDeviceName();
                    }
                    // Registering slot 1 routes future device name changes to
                    // onChangeDeviceDetailsViewmodelDeviceName.
                    updateLiveDataRegistration(1, deviceDetailsViewmodelDeviceName);


                    if (deviceDetailsViewmodelDeviceName != null) {
                        // read DeviceDetailsViewmodel.deviceName.getValue()
                        deviceDetailsViewmodelDeviceNameGetValue = deviceDetailsViewmodelDeviceName.getValue();
                    }
            }
            // 0x34 is bit 2 (serial number) plus the model and invalidate-all bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (deviceDetailsViewmodel != null) {
                        // read DeviceDetailsViewmodel.serialNumber
                        deviceDetailsViewmodelSerialNumber = deviceDetailsViewmodel.getSerialNumber();
                    }
                    updateLiveDataRegistration(2, deviceDetailsViewmodelSerialNumber);


                    if (deviceDetailsViewmodelSerialNumber != null) {
                        // read DeviceDetailsViewmodel.serialNumber.getValue()
                        deviceDetailsViewmodelSerialNumberGetValue = deviceDetailsViewmodelSerialNumber.getValue();
                    }
            }
            // 0x38 is bit 3 (platform type) plus the model and invalidate-all bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (deviceDetailsViewmodel != null) {
                        // read DeviceDetailsViewmodel.devicePlatformType
                        deviceDetailsViewmodelDevicePlatformType = deviceDetailsViewmodel.getDevicePlatformType();
                    }
                    updateLiveDataRegistration(3, deviceDetailsViewmodelDevicePlatformType);


                    if (deviceDetailsViewmodelDevicePlatformType != null) {
                        // read DeviceDetailsViewmodel.devicePlatformType.getValue()
                        deviceDetailsViewmodelDevicePlatformTypeGetValue = deviceDetailsViewmodelDevicePlatformType.getValue();
                    }
            }
        }
        // The write masks match the read masks above. A text view is set only when its string was
        // just read; otherwise the local would still be null and would blank the view.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDetailsViewmodelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePlatformName, deviceDetailsViewmodelDevicePlatformTypeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, deviceDetailsViewmodelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, deviceDetailsViewmodelMdmUserMailGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DeviceDetailsViewmodel.mdmUserMail
        flag 1 (0x2L): DeviceDetailsViewmodel.deviceName
        flag 2 (0x4L): DeviceDetailsViewmodel.serialNumber
        flag 3 (0x8L): DeviceDetailsViewmodel.devicePlatformType
        flag 4 (0x10L): DeviceDetailsViewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
