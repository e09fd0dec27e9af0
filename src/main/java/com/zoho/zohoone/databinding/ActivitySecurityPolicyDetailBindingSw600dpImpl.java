/*
 * Binds a second layout of the security-policy detail screen to a SecurityPolicyDetailViewModel,
 * using the same parent binding and the same dirty-flag cycle as the plain implementation. It also
 * binds a policy image into ivSecurityPolicy. The constructor maps 23 view slots, passes the views
 * this layout has to the parent (null for the rest) and requests a full bind. setViewmodel and
 * LiveData changes raise bits under the object's lock: 0x1 for the LiveData, 0x2 for the view
 * model and 0x4 for a full invalidation. executeBindings consumes those bits to update the name
 * text, the switch and the image, each under its own mask.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.zohoone.R;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.SwitchBindingAdapters;

public class ActivitySecurityPolicyDetailBindingSw600dpImpl extends ActivitySecurityPolicyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 22 are found by id; slots 0 to 4 are located through binding tags instead,
        // and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.inner_toolbar, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.policy_name_layout, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.policy_container_layout, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.password_policy, 13);
        sViewsWithIds.put(R.id.password_policy_layout, 14);
        sViewsWithIds.put(R.id.mfa, 15);
        sViewsWithIds.put(R.id.mfa_layout, 16);
        sViewsWithIds.put(R.id.allowed_ip, 17);
        sViewsWithIds.put(R.id.allowed_ip_layout, 18);
        sViewsWithIds.put(R.id.web_session_management, 19);
        sViewsWithIds.put(R.id.web_session_management_layout, 20);
        sViewsWithIds.put(R.id.add, 21);
        sViewsWithIds.put(R.id.loading, 22);
    }

    public ActivitySecurityPolicyDetailBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22, the last being loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityPolicyDetailBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 4 is the coordinator layout and slot 1 the policy image, unlike the other
        // layout. Slot 5 is an included view wrapped with TabPagerBinding.bind, or null when it is
        // absent. One local field is observed, the LiveData at slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zoho.zohoone.databinding.TabPagerBinding) (bindings[5] != null ? com.zoho.zohoone.databinding.TabPagerBinding.bind((View) bindings[5]) : null)
            , null
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.view.View) bindings[9]
            , null
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.zoho.zohoone.views.LoaderView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , null
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[20]
            );
        this.coordinatorLayout.setTag(null);
        // The image view has a binding expression in this layout, so its tag is cleared along with
        // those of the other bound views.
        this.ivSecurityPolicy.setTag(null);
        this.parentLayout.setTag(null);
        this.toggleSlider.setTag(null);
        this.tvPolicyName.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned, so the first pass can reach every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A lone 0x4 passes both the 0x7 and 0x6 masks below, which recomputes the name,
                // the switch and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit waits for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 12 is recognised; anything else returns false and changes nothing.
        boolean variableSet = true;
        // 12 is the binding id of the viewmodel variable
        if (12 == variableId) {
            setViewmodel((com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel Viewmodel) {
        // Stored before raising 0x2, so the scheduled pass reads this view model. Passing null
        // clears the name and image and unchecks the switch on that pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One observed field exists; every other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSecurityPolicyLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSecurityPolicyLiveData(androidx.lifecycle.LiveData ViewmodelSecurityPolicyLiveData, int fieldId) {
        // Only field id 0 raises 0x1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means updates that land during the view
        // writes are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.welvevel.admin.models.SecurityPolicy viewmodelSecurityPolicy = null;
        com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSecurityPolicyLiveDataDisplayName = null;
        androidx.lifecycle.LiveData viewmodelSecurityPolicyLiveData = null;
        boolean viewmodelSecurityPolicyEnabled = false;
        com.zoho.welvevel.admin.models.SecurityPolicy viewmodelSecurityPolicyLiveDataValue = null;
        android.graphics.drawable.Drawable viewmodelSecurityPolicyImage = null;

        // With only 0x1 set (a LiveData change), this block re-reads the LiveData and the name but
        // skips the image and policy reads inside the 0x6 test.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.securityPolicyLiveData
                    viewmodelSecurityPolicyLiveData = viewmodel.getSecurityPolicyLiveData();
                }
                // Each pass rebinds observed slot 0 to whatever LiveData the current view model
                // returns, so a replaced view model's LiveData is the one observed.
                updateLiveDataRegistration(0, viewmodelSecurityPolicyLiveData);


                if (viewmodelSecurityPolicyLiveData != null) {
                    // read the current value of viewmodel.securityPolicyLiveData
                    viewmodelSecurityPolicyLiveDataValue = (com.zoho.welvevel.admin.models.SecurityPolicy) viewmodelSecurityPolicyLiveData.getValue();
                }


                // Any null along the chain of view model, LiveData and value leaves the name null.
                if (viewmodelSecurityPolicyLiveDataValue != null) {
                    // read the display name of that value
                    viewmodelSecurityPolicyLiveDataDisplayName = viewmodelSecurityPolicyLiveDataValue.getDisplayName();
                }
            // The image and the enabled state come from direct getters on the view model, not from
            // the LiveData, so they only refresh on the 0x2 or 0x4 bits.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.securityPolicy
                        viewmodelSecurityPolicy = viewmodel.getSecurityPolicy();
                        // read viewmodel.getSecurityPolicyImage
                        viewmodelSecurityPolicyImage = viewmodel.getSecurityPolicyImage();
                    }


                    if (viewmodelSecurityPolicy != null) {
                        // read viewmodel.securityPolicy.enabled
                        viewmodelSecurityPolicyEnabled = viewmodelSecurityPolicy.isEnabled();
                    }
            }
        }
        // Image and switch share the mask used for their reads, so a LiveData-only pass leaves
        // both untouched instead of writing a null drawable and false.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapters.setImageDrawable(this.ivSecurityPolicy, viewmodelSecurityPolicyImage);
            SwitchBindingAdapters.setChecked(this.toggleSlider, viewmodelSecurityPolicyEnabled);
        }
        // Any of the three bits reaches this write, so the name is refreshed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyName, viewmodelSecurityPolicyLiveDataDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.securityPolicyLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
