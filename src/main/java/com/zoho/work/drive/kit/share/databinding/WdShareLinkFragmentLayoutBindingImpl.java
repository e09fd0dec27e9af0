/*
 * Concrete binding for the share-link screen that declares no variables and observes no fields.
 * Its only work is to locate views into a 23-slot array, nest the included toolbar binding, and
 * pass invalidation, pending checks, the lifecycle owner and execution on to that child. The
 * single dirty bit 0x1 is set by invalidateAll and cleared by executeBindings, which runs only the
 * child binding.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WdShareLinkFragmentLayoutBindingImpl extends WdShareLinkFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root, 1 the toolbar container, 2 the included toolbar binding and 3
        // to 22 the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"wd_share_toolbar_layout"},
            new int[] {2},
            new int[] {com.zoho.work.drive.kit.share.R.layout.wd_share_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.parent_layout, 3);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.appbar_layout, 4);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.new_link_layout, 5);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.custom_url_link, 6);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.custom_link_txt, 7);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_settings, 8);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.share_settings_header, 9);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_permission_btn_layout, 10);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_permission_btn, 11);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.link_permission_btn_edit, 12);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.download_switch, 13);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.psw_protect_none_txt, 14);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.psw_protect_switch, 15);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.expiry_none_txt, 16);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.expiry_switch, 17);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.request_date_layout, 18);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.user_data_none_txt, 19);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.request_user_data_switch, 20);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.simple_loader_view_layout, 21);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.lottie_loader_view, 22);
    }
    private long mDirtyFlags = -1L;
    // bindings
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding mboundView1;

    public WdShareLinkFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 23-entry array from the root before the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WdShareLinkFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included toolbar binding from slot 2 is kept privately because the base type exposes
        // only the container view, not this binding.
        this.mboundView1 = (com.zoho.work.drive.kit.share.databinding.WdShareToolbarLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.shareTabToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables or observed fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // The child binding is invalidated as well so its views refresh on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can come only from this binding's single bit or from the nested toolbar
        // binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables; any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields are observed, so no change is ever treated as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read because there are no views of its own to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included toolbar.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
