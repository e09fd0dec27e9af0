/*
 * Binds a security-policy detail screen's views to a SecurityPolicyDetailViewModel. The
 * constructor maps the inflated layout into a slot array, hands the views to the parent binding
 * and forces a first full bind. Setting the view model, or a change in its security-policy
 * LiveData, only raises bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits, then writes the policy's display name into tvPolicyName and its enabled state
 * into toggleSlider. Bit 0x1 tracks the LiveData, 0x2 the view model and 0x4 a full invalidation,
 * and every read or write of the bits happens under the object's lock.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.zohoone.R;

import bindingadapters.SwitchBindingAdapters;

public class ActivitySecurityPolicyDetailBindingImpl extends ActivitySecurityPolicyDetailBinding  {

    /**
     * Null, so mapBindings builds no include bindings itself; the included view in slot 4 is
     * wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are missing here
        // because those views are found by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.policy_container_layout, 10);
        sViewsWithIds.put(R.id.rv_configured_groups, 11);
        sViewsWithIds.put(R.id.bottom_line, 12);
        sViewsWithIds.put(R.id.horizontal_progress, 13);
        sViewsWithIds.put(R.id.password_policy_layout, 14);
        sViewsWithIds.put(R.id.mfa_layout, 15);
        sViewsWithIds.put(R.id.allowed_ip_layout, 16);
        sViewsWithIds.put(R.id.web_session_management_layout, 17);
        sViewsWithIds.put(R.id.add, 18);
        sViewsWithIds.put(R.id.loading, 19);
    }

    public ActivitySecurityPolicyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slots 0 to 19, the highest id slot being 19 for loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityPolicyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the security-policy
        // LiveData. Slot 4 is an included layout, so it is wrapped with TabPagerBinding.bind, or
        // left null when that view is absent. The null arguments fill parent fields for which this
        // layout has no view.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , null
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[16]
            , null
            , (com.zoho.zohoone.databinding.TabPagerBinding) (bindings[4] != null ? com.zoho.zohoone.databinding.TabPagerBinding.bind((View) bindings[4]) : null)
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , null
            , null
            , (com.zoho.zohoone.views.LoaderView) bindings[19]
            , null
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , null
            , null
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , null
            , (com.zoho.zohoone.views.SecurityPolicyView) bindings[17]
            );
        // Clears the tags that let mapBindings find these four views, so they no longer carry
        // binding markers.
        this.coordinatorLayout.setTag(null);
        this.parentLayout.setTag(null);
        this.toggleSlider.setTag(null);
        this.tvPolicyName.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than or-ing it in. That is enough because 0x4 passes both the
                // 0x7 and the 0x6 tests in executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The word only returns to zero when
            // executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller learns that this binding has no such
        // variable. A value of the wrong type for id 12 fails the cast.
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
        // The field is written before the flag is raised, so the rebind sees the new view model. A
        // null view model is accepted: executeBindings then passes a null name to setText and
        // false to the switch.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to super; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSecurityPolicyLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSecurityPolicyLiveData(androidx.lifecycle.LiveData ViewmodelSecurityPolicyLiveData, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true so a rebind follows; any other id returns
        // false and leaves the flags alone.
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelSecurityPolicyEnabled = false;
        androidx.lifecycle.LiveData viewmodelSecurityPolicyLiveData = null;
        com.zoho.welvevel.admin.models.SecurityPolicy viewmodelSecurityPolicyLiveDataValue = null;
        com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel viewmodel = mViewmodel;
        com.zoho.welvevel.admin.models.SecurityPolicy viewmodelSecurityPolicy = null;
        java.lang.String viewmodelSecurityPolicyLiveDataDisplayName = null;

        // 0x7 matches any bit. For example, a LiveData update sets only 0x1, so this block runs
        // but the 0x6 block below is skipped and only the name is refreshed. Setting the view
        // model sets 0x2, which enters both blocks.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.securityPolicyLiveData
                    viewmodelSecurityPolicyLiveData = viewmodel.getSecurityPolicyLiveData();
                }
                // Re-points observed slot 0 at the current view model's LiveData on each pass, so
                // that LiveData's changes are the ones that reach onFieldChange.
                updateLiveDataRegistration(0, viewmodelSecurityPolicyLiveData);


                if (viewmodelSecurityPolicyLiveData != null) {
                    // read the current value of viewmodel.securityPolicyLiveData
                    viewmodelSecurityPolicyLiveDataValue = (com.zoho.welvevel.admin.models.SecurityPolicy) viewmodelSecurityPolicyLiveData.getValue();
                }


                // A null view model, LiveData or value leaves the name null for setText.
                if (viewmodelSecurityPolicyLiveDataValue != null) {
                    // read the display name of that value
                    viewmodelSecurityPolicyLiveDataDisplayName = viewmodelSecurityPolicyLiveDataValue.getDisplayName();
                }
            // The enabled state comes from getSecurityPolicy, not from the LiveData value, so it
            // is refreshed only on the 0x2 or 0x4 bits.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.securityPolicy
                        viewmodelSecurityPolicy = viewmodel.getSecurityPolicy();
                    }


                    if (viewmodelSecurityPolicy != null) {
                        // read viewmodel.securityPolicy.enabled
                        viewmodelSecurityPolicyEnabled = viewmodelSecurityPolicy.isEnabled();
                    }
            }
        }
        // Uses the same mask as the read above, so the switch is written only when the enabled
        // value was actually computed. Otherwise the default false would overwrite the switch on
        // every LiveData update.
        if ((dirtyFlags & 0x6L) != 0) {

            SwitchBindingAdapters.setChecked(this.toggleSlider, viewmodelSecurityPolicyEnabled);
        }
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
