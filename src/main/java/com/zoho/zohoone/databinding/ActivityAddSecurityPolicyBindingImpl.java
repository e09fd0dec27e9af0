/*
 * Binds the add-security-policy screen to a SecurityPolicyDetailViewModel, and the only effect of
 * that binding is the visibility of the policyPriority view. The constructor maps 25 views into a
 * bindings array, passes them to the parent class, tags the root and calls invalidateAll to
 * schedule the first pass. setViewmodel and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits in one locked step
 * and reads from the view model only the value its branch needs. Bits 0x1 and 0x2 are inputs; bits
 * 0x4 and 0x8 record which side of the visibility choice applies.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddSecurityPolicyBindingImpl extends ActivityAddSecurityPolicyBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 24 of the bindings array. Slots 0 and 1 have no entry: the
     * constructor reads slot 0 as the root RelativeLayout and passes slot 1 to the parent as a
     * RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.zohoone.R.id.parent_layout, 2);
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar, 3);
        sViewsWithIds.put(com.zoho.zohoone.R.id.close, 4);
        sViewsWithIds.put(com.zoho.zohoone.R.id.toolbar_title, 5);
        sViewsWithIds.put(com.zoho.zohoone.R.id.add_security_policy, 6);
        sViewsWithIds.put(com.zoho.zohoone.R.id.policy_display, 7);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tv_policy_name, 8);
        sViewsWithIds.put(com.zoho.zohoone.R.id.ed_policy_name, 9);
        sViewsWithIds.put(com.zoho.zohoone.R.id.selected_groups, 10);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tv_selected_groups, 11);
        sViewsWithIds.put(com.zoho.zohoone.R.id.ed_selected_groups, 12);
        sViewsWithIds.put(com.zoho.zohoone.R.id.rv_selected_groups, 13);
        sViewsWithIds.put(com.zoho.zohoone.R.id.add_group, 14);
        sViewsWithIds.put(com.zoho.zohoone.R.id.exclude_user, 15);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tv_exclude_user, 16);
        sViewsWithIds.put(com.zoho.zohoone.R.id.ed_exclude_user, 17);
        sViewsWithIds.put(com.zoho.zohoone.R.id.rv_exclude_user, 18);
        sViewsWithIds.put(com.zoho.zohoone.R.id.add_user, 19);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tv_policy_name1, 20);
        sViewsWithIds.put(com.zoho.zohoone.R.id.tv_priority, 21);
        sViewsWithIds.put(com.zoho.zohoone.R.id.hint_policy, 22);
        sViewsWithIds.put(com.zoho.zohoone.R.id.bt_add_policy, 23);
        sViewsWithIds.put(com.zoho.zohoone.R.id.loading, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 25-slot array, indexed 0 to 24 as the private
     * constructor expects.
     */
    public ActivityAddSecurityPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddSecurityPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (com.zoho.zohoone.views.LoaderView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and on the bound priority view once both have been located.
        this.mboundView0.setTag(null);
        this.policyPriority.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // With a null view model the first pass still runs: isAddSecurityPolicy stays false,
        // viewmodelGone stays 0, and setVisibility(0) makes the priority view View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every step in executeBindings tests the 0x3 mask, so
                // bit 0x2 alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewmodel; any other id makes this return false.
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
        // The reference is stored before the flag is set, so the next executeBindings reads the
        // new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 12 changed, then schedules a pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel viewmodel = mViewmodel;
        boolean viewmodelIsAddSecurityPolicy = false;
        int viewmodelVisisbleViewmodelGone = 0;
        int viewmodelVisisble = 0;
        int viewmodelGone = 0;

        // Mask 0x3 is matched when either the view model is set or everything is invalidated;
        // either way isAddSecurityPolicy is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isAddSecurityPolicy()
                    viewmodelIsAddSecurityPolicy = viewmodel.isAddSecurityPolicy();
                }
            // Records the branch, 0x8 when adding a policy and 0x4 otherwise, so only the value on
            // that side is fetched below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelIsAddSecurityPolicy) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.visisble
                    viewmodelVisisble = viewmodel.getVisisble();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.gone
                    viewmodelGone = viewmodel.getGone();
                }
        }

        // Example: if isAddSecurityPolicy is true and getVisisble returns View.GONE, bit 0x8 is
        // set, getGone is skipped and the priority view is hidden; if it is false, bit 0x4 selects
        // getGone instead.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewmodel.isAddSecurityPolicy() ? viewmodel.visisble : viewmodel.gone
                viewmodelVisisbleViewmodelGone = ((viewmodelIsAddSecurityPolicy) ? (viewmodelVisisble) : (viewmodelGone));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.policyPriority.setVisibility(viewmodelVisisbleViewmodelGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewmodel.isAddSecurityPolicy() ? viewmodel.visisble : viewmodel.gone == false
        flag 3 (0x8L): viewmodel.isAddSecurityPolicy() ? viewmodel.visisble : viewmodel.gone == true
    flag mapping end*/
}
