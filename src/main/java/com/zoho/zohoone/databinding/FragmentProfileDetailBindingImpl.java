/*
 * Keeps two text views in step with two LiveData strings of the profile view model: profileName
 * goes to title and platformTypeAndVersion goes to devicePlatformName. mDirtyFlags has one bit per
 * LiveData, one for a new view model and one set by invalidateAll. Observers and setters set bits
 * under the instance lock and request a rebind. executeBindings takes and clears them,
 * re-registers the affected observers and writes only the views whose value it read. The
 * constructor ends with invalidateAll, so the first pass fills both views.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel;

public class FragmentProfileDetailBindingImpl extends FragmentProfileDetailBinding  {

    /**
     * No layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 3 to 16 of the bindings array; none of these fourteen views is written by this
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.zohoone.R.id.top, 3);
        sViewsWithIds.put(com.zoho.zohoone.R.id.inner_toolbar, 4);
        sViewsWithIds.put(com.zoho.zohoone.R.id.user_detail_image_layout, 5);
        sViewsWithIds.put(com.zoho.zohoone.R.id.user_detail_image, 6);
        sViewsWithIds.put(com.zoho.zohoone.R.id.device_platform, 7);
        sViewsWithIds.put(com.zoho.zohoone.R.id.status_layout, 8);
        sViewsWithIds.put(com.zoho.zohoone.R.id.shimmer_view_container, 9);
        sViewsWithIds.put(com.zoho.zohoone.R.id.shimmer_1, 10);
        sViewsWithIds.put(com.zoho.zohoone.R.id.shimmer_2, 11);
        sViewsWithIds.put(com.zoho.zohoone.R.id.custom_button_view, 12);
        sViewsWithIds.put(com.zoho.zohoone.R.id.content, 13);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tab_title, 14);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tab_layout, 15);
        sViewsWithIds.put(com.zoho.zohoone.R.id.view_pager, 16);
    }

    /**
     * mapBindings fills a 17-element array: slots 0 to 2 are the root, devicePlatformName and
     * title, found by their tags, and the rest come from sViewsWithIds.
     */
    public FragmentProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots, matching cases 0 and 1 in onFieldChange; the
        // casts follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[13]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (com.zoho.zohoone.views.CircularImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clears the mapping tags on the three bound views before linking the root to this
        // binding.
        this.devicePlatformName.setTag(null);
        this.parentLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit only invalidateAll sets; both section masks include it, so both
                // views are rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings, the only place the flags are zeroed.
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
        // Only variable id 9 is routed to the view model setter; other ids return false.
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
        this.mMdmProfileViewModel = MdmProfileViewModel;
        synchronized(this) {
            // 0x4 appears in both section masks, so a new, repeated or null view model refreshes
            // both views and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is profileName and slot 1 is platformTypeAndVersion, as registered in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMdmProfileViewModelProfileName((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeMdmProfileViewModelPlatformTypeAndVersion((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMdmProfileViewModelProfileName(androidx.lifecycle.LiveData MdmProfileViewModelProfileName, int fieldId) {
        // A LiveData value change arrives with fieldId 0; it marks bit 0x1 and returns true so
        // that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMdmProfileViewModelPlatformTypeAndVersion(androidx.lifecycle.LiveData MdmProfileViewModelPlatformTypeAndVersion, int fieldId) {
        // Same as the profileName handler, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mdmProfileViewModelProfileNameGet = null;
        java.lang.String mdmProfileViewModelPlatformTypeAndVersionGet = null;
        androidx.lifecycle.LiveData mdmProfileViewModelProfileName = null;
        androidx.lifecycle.LiveData mdmProfileViewModelPlatformTypeAndVersion = null;
        // A local copy keeps the whole pass on one view model even if the setter runs meanwhile.
        MDMProfileViewModel mMdmProfileViewModel = this.mMdmProfileViewModel;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is profileName's 0x1 plus 0x4 and 0x8. For example, a platformTypeAndVersion
            // change leaves dirtyFlags at 0x2, so 0x2 & 0xd is 0 and this block is skipped, while
            // 0x2 & 0xe runs the next block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (mMdmProfileViewModel != null) {
                    // read mdmProfileViewModel.profileName
                    mdmProfileViewModelProfileName = mMdmProfileViewModel.getProfileName();
                }
                // Registering a null LiveData drops slot 0's previous observer, so an old or
                // removed view model stops driving rebinds.
                updateLiveDataRegistration(0, mdmProfileViewModelProfileName);


                // A null LiveData or an unset value leaves the title text null.
                if (mdmProfileViewModelProfileName != null) {
                    // read mdmProfileViewModel.profileName.getValue()
                    mdmProfileViewModelProfileNameGet = (java.lang.String) mdmProfileViewModelProfileName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (mMdmProfileViewModel != null) {
                    // read mdmProfileViewModel.platformTypeAndVersion
                    mdmProfileViewModelPlatformTypeAndVersion = mMdmProfileViewModel.getPlatformTypeAndVersion();
                }
                // Slot 1 must match case 1 of onFieldChange.
                updateLiveDataRegistration(1, mdmProfileViewModelPlatformTypeAndVersion);


                if (mdmProfileViewModelPlatformTypeAndVersion != null) {
                    // read mdmProfileViewModel.platformTypeAndVersion.getValue()
                    mdmProfileViewModelPlatformTypeAndVersionGet = (java.lang.String) mdmProfileViewModelPlatformTypeAndVersion.getValue();
                }
            }
        }
        // Writes are gated by the same masks as the reads, so a view is not blanked by a local
        // that was never read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.devicePlatformName, mdmProfileViewModelPlatformTypeAndVersionGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, mdmProfileViewModelProfileNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mdmProfileViewModel.profileName
        flag 1 (0x2L): mdmProfileViewModel.platformTypeAndVersion
        flag 2 (0x4L): mdmProfileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
