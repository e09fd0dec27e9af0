/*
 * Shows four DeviceDetailsViewModel LiveData strings in the deviceName, devicePlatformName,
 * serialNumber and userEmail text views of the device-detail layout. Construction resolves 23 view
 * slots, resets the bound views' tags and invalidates everything, so that the first pass writes
 * all four texts. The viewmodel setter and the four LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates
 * just the texts whose masks those bits hit.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

/**
 * This class supplies the dirty-flag logic; the view fields and the viewmodel field it writes
 * belong to the superclass.
 */
public class FragmentDeviceDetailFragmentBindingSw600dpImpl extends FragmentDeviceDetailFragmentBinding  {

    /**
     * A null include set means mapBindings creates no child bindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every index must match the cast on bindings[index] in the private constructor; slot 5
        // (R.id.top), for example, is cast to MotionLayout.
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.inner_toolbar, 6);
        sViewsWithIds.put(R.id.user_detail_image_layout, 7);
        sViewsWithIds.put(R.id.user_detail_image, 8);
        sViewsWithIds.put(R.id.device_platform, 9);
        sViewsWithIds.put(R.id.status_layout, 10);
        sViewsWithIds.put(R.id.shimmer_view_container, 11);
        sViewsWithIds.put(R.id.shimmer_1, 12);
        sViewsWithIds.put(R.id.shimmer_2, 13);
        sViewsWithIds.put(R.id.custom_button_view, 14);
        sViewsWithIds.put(R.id.serialNumberLayout, 15);
        sViewsWithIds.put(R.id.serial_number_section, 16);
        sViewsWithIds.put(R.id.build_version, 17);
        sViewsWithIds.put(R.id.content, 18);
        sViewsWithIds.put(R.id.tab_title, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.add, 22);
    }

    public FragmentDeviceDetailFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots because the highest index used is 22; mapBindings fills them in a
        // single walk of the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, ids 0 to 3. The superclass dictates the
        // cast order, and a slot passed in the wrong place is either cast wrongly at run time or
        // lands in the wrong field.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[5]
            , (com.zoho.zohoone.views.CircularImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // With their slots filled, the five views at indexes 0 to 4 have their tags reset, and
        // setRootTag then associates the root with this binding.
        this.deviceName.setTag(null);
        this.devicePlatformName.setTag(null);
        this.parentLayout.setTag(null);
        this.serialNumber.setTag(null);
        this.userEmail.setTag(null);
        setRootTag(root);
        // Called only after every field is set; it sets flag 5, so the first pass refreshes every
        // text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20 alone; 0x20 appears in each of 0x31, 0x32, 0x34
                // and 0x38, so all four read-and-write pairs run in the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id except 4, and leaves the state untouched in that case.
        boolean variableSet = true;
        // 4 is the binding variable id of deviceDetailsViewmodel
        if (4 == variableId) {
            // The cast accepts null; any other type throws ClassCastException.
            setDeviceDetailsViewmodel((com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceDetailsViewmodel(@Nullable com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel DeviceDetailsViewmodel) {
        // A null viewmodel is allowed; the next pass then unregisters nothing useful and writes
        // null to all four text views.
        this.mDeviceDetailsViewmodel = DeviceDetailsViewmodel;
        synchronized(this) {
            // Flag 4 is in every mask, so a new viewmodel causes all four LiveData objects to be
            // fetched and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Listeners observing variable id 4 are told of the change before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration id 0 to 3; unknown ids fall through to false and leave
        // the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDetailsViewmodelMdmUserMail((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeDeviceDetailsViewmodelDeviceName((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeDeviceDetailsViewmodelSerialNumber((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeDeviceDetailsViewmodelDevicePlatformType((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observed object changed
    private boolean onChangeDeviceDetailsViewmodelMdmUserMail(androidx.lifecycle.LiveData DeviceDetailsViewmodelMdmUserMail, int fieldId) {
        // Only fieldId 0 counts. It sets 0x1, so only the 0x31 read and the userEmail write run;
        // 0x1 & 0x38 is 0, for instance, so devicePlatformName is untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDeviceName(androidx.lifecycle.LiveData DeviceDetailsViewmodelDeviceName, int fieldId) {
        // Slot 1 maps to flag 0x2, and only the deviceName read and write test that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelSerialNumber(androidx.lifecycle.LiveData DeviceDetailsViewmodelSerialNumber, int fieldId) {
        // Slot 2 maps to flag 0x4: with flags 0x4 the 0x34 test passes and the other three fail,
        // so only serialNumber changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDevicePlatformType(androidx.lifecycle.LiveData DeviceDetailsViewmodelDevicePlatformType, int fieldId) {
        // Slot 3 maps to flag 0x8, which only the devicePlatformName read and write test.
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
        // Copying and zeroing the flags under one lock means a change that lands mid-pass leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local copy keeps every block of this pass on one viewmodel instance.
        com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel deviceDetailsViewmodel = mDeviceDetailsViewmodel;
        androidx.lifecycle.LiveData deviceDetailsViewmodelMdmUserMail = null;
        java.lang.String deviceDetailsViewmodelMdmUserMailValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelDeviceName = null;
        java.lang.String deviceDetailsViewmodelDeviceNameValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelSerialNumber = null;
        java.lang.String deviceDetailsViewmodelSerialNumberValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelDevicePlatformType = null;
        java.lang.String deviceDetailsViewmodelDevicePlatformTypeValue = null;

        // 0x3f is the union of all six flags; with none set, no LiveData is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on flag 0, 4 or 5, that is when the mail LiveData changed, the viewmodel
            // changed or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getMdmUserMail() : null
                    deviceDetailsViewmodelMdmUserMail = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getMdmUserMail() : null;
                    // Moves observer slot 0 to the LiveData now in use, so changes to it come back
                    // through onFieldChange with id 0.
                    updateLiveDataRegistration(0, deviceDetailsViewmodelMdmUserMail);


                    // If either the viewmodel or its LiveData is null, the value stays null and is
                    // written as null.
                    if (deviceDetailsViewmodelMdmUserMail != null) {
                        // read deviceDetailsViewmodel.getMdmUserMail().getValue()
                        deviceDetailsViewmodelMdmUserMailValue = (java.lang.String) deviceDetailsViewmodelMdmUserMail.getValue();
                    }
            }
            // Mask 0x32 combines flag 1 with flags 4 and 5 for the device name.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getDeviceName() : null
                    deviceDetailsViewmodelDeviceName = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getDeviceName() : null;
                    updateLiveDataRegistration(1, deviceDetailsViewmodelDeviceName);


                    if (deviceDetailsViewmodelDeviceName != null) {
                        // read deviceDetailsViewmodel.getDeviceName().getValue()
                        deviceDetailsViewmodelDeviceNameValue = (java.lang.String) deviceDetailsViewmodelDeviceName.getValue();
                    }
            }
            // Mask 0x34 combines flag 2 with flags 4 and 5 for the serial number.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getSerialNumber() : null
                    deviceDetailsViewmodelSerialNumber = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getSerialNumber() : null;
                    updateLiveDataRegistration(2, deviceDetailsViewmodelSerialNumber);


                    if (deviceDetailsViewmodelSerialNumber != null) {
                        // read deviceDetailsViewmodel.getSerialNumber().getValue()
                        deviceDetailsViewmodelSerialNumberValue = (java.lang.String) deviceDetailsViewmodelSerialNumber.getValue();
                    }
            }
            // Mask 0x38 combines flag 3 with flags 4 and 5 for the platform type.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getDevicePlatformType() : null
                    deviceDetailsViewmodelDevicePlatformType = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getDevicePlatformType() : null;
                    updateLiveDataRegistration(3, deviceDetailsViewmodelDevicePlatformType);


                    if (deviceDetailsViewmodelDevicePlatformType != null) {
                        // read deviceDetailsViewmodel.getDevicePlatformType().getValue()
                        deviceDetailsViewmodelDevicePlatformTypeValue = (java.lang.String) deviceDetailsViewmodelDevicePlatformType.getValue();
                    }
            }
        }
        // Writes repeat the read masks, so no text view is set from a value that was not read in
        // this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDetailsViewmodelDeviceNameValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePlatformName, deviceDetailsViewmodelDevicePlatformTypeValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, deviceDetailsViewmodelSerialNumberValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, deviceDetailsViewmodelMdmUserMailValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceDetailsViewmodel.mdmUserMail
        flag 1 (0x2L): deviceDetailsViewmodel.deviceName
        flag 2 (0x4L): deviceDetailsViewmodel.serialNumber
        flag 3 (0x8L): deviceDetailsViewmodel.devicePlatformType
        flag 4 (0x10L): deviceDetailsViewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
