/*
 * Binds a profile-detail layout for one screen configuration to an MDMProfileViewModel, copying
 * two LiveData strings into the title and platform-name text views. mapBindings walks the root
 * into a 17-slot view array, and the private constructor casts those slots into the superclass
 * fields. Bits in mDirtyFlags record what changed: 0x1 for the profile-name value, 0x2 for the
 * platform value, 0x4 for a new view model and 0x8 for a full refresh. Setters and LiveData
 * callbacks set bits and request a rebind, and executeBindings consumes the bits, re-registers the
 * LiveData observers and writes the texts.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel;
import com.zoho.zohoone.v4.util.CustomButtonView;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.tabs.TabLayout;

public class FragmentProfileDetailBindingSw600dpImpl extends FragmentProfileDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that no expression binds to their slot in the bindings array; slots 0 to 2 are
     * taken by the root and the two text views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.inner_toolbar, 4);
        sViewsWithIds.put(R.id.user_detail_image_layout, 5);
        sViewsWithIds.put(R.id.user_detail_image, 6);
        sViewsWithIds.put(R.id.device_platform, 7);
        sViewsWithIds.put(R.id.status_layout, 8);
        sViewsWithIds.put(R.id.shimmer_view_container, 9);
        sViewsWithIds.put(R.id.shimmer_1, 10);
        sViewsWithIds.put(R.id.shimmer_2, 11);
        sViewsWithIds.put(R.id.custom_button_view, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.tab_title, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll already
     * reports pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileDetailBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indices 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching registration ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[13]
            , (CustomButtonView) bindings[12]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (View) bindings[10]
            , (View) bindings[11]
            , (ShimmerFrameLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TabLayout) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (MotionLayout) bindings[3]
            , (CircularImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ViewPager) bindings[16]
            );
        // The layout's binding tags were only needed by mapBindings to find these views; clearing
        // them leaves each view tag free.
        this.devicePlatformName.setTag(null);
        this.parentLayout.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root so a later bind lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask that executeBindings tests (0xf, 0xd, 0xe), so
                // both texts are recomputed.
                mDirtyFlags = 0x8L;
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
        // 9 is the variable id of the view model, the same id passed to notifyPropertyChanged; any
        // other id is ignored and reported as false.
        if (9 == variableId) {
            setMdmProfileViewModel((MDMProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMdmProfileViewModel(@Nullable MDMProfileViewModel MdmProfileViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new model. 0x4 is in
        // both 0xd and 0xe, so both texts refresh: 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4.
        this.mMdmProfileViewModel = MdmProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the profile name and
        // 1 for the platform text.
        switch (localFieldId) {
            case 0 :
                return onChangeMdmProfileViewModelProfileName((LiveData) object, fieldId);
            case 1 :
                return onChangeMdmProfileViewModelPlatformTypeAndVersion((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMdmProfileViewModelProfileName(LiveData MdmProfileViewModelProfileName, int fieldId) {
        // LiveData reports a value change with field id 0; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so only the title is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmProfileViewModelPlatformTypeAndVersion(LiveData MdmProfileViewModelPlatformTypeAndVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so only the platform-name view is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData mdmProfileViewModelProfileName = null;
        java.lang.String mdmProfileViewModelProfileNameGet = null;
        LiveData mdmProfileViewModelPlatformTypeAndVersion = null;
        java.lang.String mdmProfileViewModelPlatformTypeAndVersionGet = null;
        com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel mMdmProfileViewModel = this.mMdmProfileViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the profile name changed, the model changed, or a full
            // refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read mdmProfileViewModel != null ? mdmProfileViewModel.getProfileName() : null
                    mdmProfileViewModelProfileName = (mMdmProfileViewModel != null) ? mMdmProfileViewModel.getProfileName() : null;
                    // Re-registration moves the observer to the current model's LiveData; passing
                    // null when there is no model drops the old observer.
                    updateLiveDataRegistration(0, mdmProfileViewModelProfileName);
                // If the LiveData holds no value, getValue yields null and the title receives
                // null.
                if (mdmProfileViewModelProfileName != null) {
                    // read mdmProfileViewModel.getProfileName().getValue()
                    mdmProfileViewModelProfileNameGet = (java.lang.String) mdmProfileViewModelProfileName.getValue();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, mirroring the title mask for the platform value.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read mdmProfileViewModel != null ? mdmProfileViewModel.getPlatformTypeAndVersion() : null
                    mdmProfileViewModelPlatformTypeAndVersion = (mMdmProfileViewModel != null) ? mMdmProfileViewModel.getPlatformTypeAndVersion() : null;
                    updateLiveDataRegistration(1, mdmProfileViewModelPlatformTypeAndVersion);
                if (mdmProfileViewModelPlatformTypeAndVersion != null) {
                    // read mdmProfileViewModel.getPlatformTypeAndVersion().getValue()
                    mdmProfileViewModelPlatformTypeAndVersionGet = (java.lang.String) mdmProfileViewModelPlatformTypeAndVersion.getValue();
                }
            }

        }
        // The writes reuse the read masks, so each view is set only when its value was recomputed;
        // a null string is passed through unchanged.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.devicePlatformName, mdmProfileViewModelPlatformTypeAndVersionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, mdmProfileViewModelProfileNameGet);
        }
    }
}
