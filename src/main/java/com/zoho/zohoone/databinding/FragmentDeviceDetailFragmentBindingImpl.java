/*
 * Binds a device-detail layout to a DeviceDetailsViewModel by copying four LiveData strings into
 * four text views: user mail, device name, serial number and platform type. The constructor fills
 * all 23 view slots once, clears the layout tags and marks everything dirty, so the first
 * executeBindings pass fills every text view. After that, setDeviceDetailsViewmodel and the
 * LiveData callbacks routed through onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and re-reads
 * only the values whose masks match.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.zohoone.R;

/**
 * Views such as deviceName and the mDeviceDetailsViewmodel field belong to the superclass; this
 * class fills them in and keeps the dirty-bit state.
 */
public class FragmentDeviceDetailFragmentBindingImpl extends FragmentDeviceDetailFragmentBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to turn into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each index must agree with the cast applied to bindings[index] in the private
        // constructor; for example R.id.top goes to slot 5, which is cast to MotionLayout.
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

    /**
     * mapBindings walks the view tree under root once and returns 23 slots, one more than the
     * highest index 22, which the private constructor then unpacks.
     */
    public FragmentDeviceDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one local observable slot per LiveData registration id, 0 to 3. The
        // superclass constructor fixes the order of the casts, so moving one hands a view to the
        // wrong field or throws ClassCastException.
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
        // Resets the tags of the five views in slots 0 to 4 now that their slots are filled;
        // setRootTag then ties the root view to this binding.
        this.deviceName.setTag(null);
        this.devicePlatformName.setTag(null);
        this.parentLayout.setTag(null);
        this.serialNumber.setTag(null);
        this.userEmail.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested; it sets flag 5,
        // which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it in. Because 0x20 is part of 0x31, 0x32, 0x34
                // and 0x38, the next pass re-reads all four LiveData values and rewrites all four
                // text views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a setter or change callback sets a bit until executeBindings takes
        // the flags and clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 4 is recognised; any other id changes nothing and returns false, so the caller
        // learns that the variable does not belong here.
        boolean variableSet = true;
        // 4 is the binding variable id of deviceDetailsViewmodel
        if (4 == variableId) {
            // Null is stored as is; an object of any other type makes the cast throw
            // ClassCastException.
            setDeviceDetailsViewmodel((com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceDetailsViewmodel(@Nullable com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel DeviceDetailsViewmodel) {
        // The field is written before the flag is set under the lock, so a pass that sees flag 4
        // also sees the new reference, which may be null.
        this.mDeviceDetailsViewmodel = DeviceDetailsViewmodel;
        synchronized(this) {
            // 0x10 lies in all four masks, so replacing the viewmodel makes the next pass re-read
            // and re-register every LiveData from the new instance.
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change listeners that variable id 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; each id from 0 to 3 maps to
        // one LiveData, and any other id returns false without marking anything.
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
        // Sets only flag 0 (0x1), so the next pass enters only the 0x31 blocks and rewrites
        // userEmail; 0x1 & 0x32 is 0, so deviceName is left alone. Any fieldId other than 0
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDeviceName(androidx.lifecycle.LiveData DeviceDetailsViewmodelDeviceName, int fieldId) {
        // Registration id 1 sets 0x2, which only the 0x32 blocks match, so only deviceName is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelSerialNumber(androidx.lifecycle.LiveData DeviceDetailsViewmodelSerialNumber, int fieldId) {
        // Registration id 2 sets 0x4; 0x4 & 0x34 is nonzero while 0x4 & 0x31 is 0, so only
        // serialNumber is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDetailsViewmodelDevicePlatformType(androidx.lifecycle.LiveData DeviceDetailsViewmodelDevicePlatformType, int fieldId) {
        // Registration id 3 sets 0x8, which only the 0x38 blocks match, so only devicePlatformName
        // is refreshed.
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
        // The pass runs in two phases: it reads the values its dirty bits select, then writes each
        // text view whose mask matched; with only 0x2 set, only deviceName is read and written.
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags happen in one locked step, so a change that
        // arrives afterwards sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass works on the same instance, even if the
        // setter runs meanwhile.
        com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel deviceDetailsViewmodel = mDeviceDetailsViewmodel;
        androidx.lifecycle.LiveData deviceDetailsViewmodelMdmUserMail = null;
        java.lang.String deviceDetailsViewmodelMdmUserMailValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelDeviceName = null;
        java.lang.String deviceDetailsViewmodelDeviceNameValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelSerialNumber = null;
        java.lang.String deviceDetailsViewmodelSerialNumberValue = null;
        androidx.lifecycle.LiveData deviceDetailsViewmodelDevicePlatformType = null;
        java.lang.String deviceDetailsViewmodelDevicePlatformTypeValue = null;

        // 0x3f covers all six flags and every inner mask is a subset of it, so with no flag set
        // nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flag 0 plus flags 4 and 5: this block runs when the mail LiveData fired, the
            // viewmodel was replaced or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getMdmUserMail() : null
                    deviceDetailsViewmodelMdmUserMail = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getMdmUserMail() : null;
                    // Points registration slot 0 at the current LiveData, or at null when there is
                    // no viewmodel; later value changes then arrive through onFieldChange with id
                    // 0.
                    updateLiveDataRegistration(0, deviceDetailsViewmodelMdmUserMail);


                    // With a null viewmodel or null LiveData the value stays null, and null is
                    // what userEmail receives; a stored value that is not a String makes the cast
                    // throw.
                    if (deviceDetailsViewmodelMdmUserMail != null) {
                        // read deviceDetailsViewmodel.getMdmUserMail().getValue()
                        deviceDetailsViewmodelMdmUserMailValue = (java.lang.String) deviceDetailsViewmodelMdmUserMail.getValue();
                    }
            }
            // 0x32 is flag 1 plus flags 4 and 5, the triggers for re-reading the device name.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getDeviceName() : null
                    deviceDetailsViewmodelDeviceName = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getDeviceName() : null;
                    updateLiveDataRegistration(1, deviceDetailsViewmodelDeviceName);


                    if (deviceDetailsViewmodelDeviceName != null) {
                        // read deviceDetailsViewmodel.getDeviceName().getValue()
                        deviceDetailsViewmodelDeviceNameValue = (java.lang.String) deviceDetailsViewmodelDeviceName.getValue();
                    }
            }
            // 0x34 is flag 2 plus flags 4 and 5, the triggers for re-reading the serial number.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read deviceDetailsViewmodel != null ? deviceDetailsViewmodel.getSerialNumber() : null
                    deviceDetailsViewmodelSerialNumber = (deviceDetailsViewmodel != null) ? deviceDetailsViewmodel.getSerialNumber() : null;
                    updateLiveDataRegistration(2, deviceDetailsViewmodelSerialNumber);


                    if (deviceDetailsViewmodelSerialNumber != null) {
                        // read deviceDetailsViewmodel.getSerialNumber().getValue()
                        deviceDetailsViewmodelSerialNumberValue = (java.lang.String) deviceDetailsViewmodelSerialNumber.getValue();
                    }
            }
            // 0x38 is flag 3 plus flags 4 and 5, the triggers for re-reading the platform type.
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
        // Each write uses the same mask as its read, so a text view is set only in a pass that
        // computed its value; flags of 0x4, for example, reach only serialNumber.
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
