/*
 * Binds a two-factor settings screen to a SecurityPolicyDetailViewModel. The constructor maps the
 * inflated view tree into 38 slots, hands them to the superclass and schedules a first rebind.
 * Three dirty bits in mDirtyFlags record what changed: the view model being set, its tfa LiveData
 * emitting, or a full invalidation. setViewmodel, onChangeViewmodelTfa and invalidateAll set those
 * bits under the object's lock. executeBindings then takes and clears the bits, re-registers the
 * observer on tfa, reads the current TFA value and pushes seven booleans into four checkboxes and
 * three switches through SwitchBindingAdapters.setChecked.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.SwitchBindingAdapters;

import com.zoho.zohoone.R;

public class ActivityTfaBindingImpl extends ActivityTfaBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 8 to 37 are views reached
     * only by id. Slots 0 to 7 are not listed here; they hold the root and the seven views whose
     * tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.more, 11);
        sViewsWithIds.put(R.id.bottom_line, 12);
        sViewsWithIds.put(R.id.mfa_layout, 13);
        sViewsWithIds.put(R.id.mfa_content_layout, 14);
        sViewsWithIds.put(R.id.oneAuth_layout, 15);
        sViewsWithIds.put(R.id.oAuth, 16);
        sViewsWithIds.put(R.id.tv_oneauth, 17);
        sViewsWithIds.put(R.id.one_auth_card, 18);
        sViewsWithIds.put(R.id.tv_enforce, 19);
        sViewsWithIds.put(R.id.tv_allow_passwordless, 20);
        sViewsWithIds.put(R.id.google_authenticator, 21);
        sViewsWithIds.put(R.id.tv_authenticator, 22);
        sViewsWithIds.put(R.id.yubikey_layout, 23);
        sViewsWithIds.put(R.id.tv_yubikey, 24);
        sViewsWithIds.put(R.id.sms_layout, 25);
        sViewsWithIds.put(R.id.tv_sms, 26);
        sViewsWithIds.put(R.id.trusted_browser_layout, 27);
        sViewsWithIds.put(R.id.mfa_life_time, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.backup_recovery_codes, 30);
        sViewsWithIds.put(R.id.tv_backup_recovery_code, 31);
        sViewsWithIds.put(R.id.allow_backup_desc, 32);
        sViewsWithIds.put(R.id.empty_illustration, 33);
        sViewsWithIds.put(R.id.empty_image, 34);
        sViewsWithIds.put(R.id.empty_tv, 35);
        sViewsWithIds.put(R.id.setup, 36);
        sViewsWithIds.put(R.id.loading, 37);
    }
    /**
     * Starts with every bit set, so the instance counts as pending before the constructor's
     * invalidateAll narrows it to 0x4. Bit 0x1 means tfa changed, 0x2 means the view model was
     * set, and 0x4 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityTfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one more than the highest slot, 37 for loading, so every mapped view has an index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; entry 0 is the tfa LiveData registered in
        // executeBindings. Each cast must match the view's type in the layout, or the constructor
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[29]
            , (com.zoho.zohoone.views.LoaderView) bindings[37]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Clears the tags the bound views carried in the layout, now that their slots are known;
        // setRootTag then ties the root view to this binding.
        this.cbGAuth.setTag(null);
        this.cbOneauth.setTag(null);
        this.cbSms.setTag(null);
        this.cbYubikey.setTag(null);
        this.parentLayout.setTag(null);
        this.switchAllowBackupCode.setTag(null);
        this.switchAllowPasswordless.setTag(null);
        this.switchEnforce.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests a rebind, so the switches get values even if
        // setViewmodel is never called; with no view model they all become false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since a full pass re-reads everything the other two
                // bits would trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id that setViewmodel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable. A value of the wrong type
        // fails the cast with ClassCastException.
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings call getTfa on the new model and move the LiveData
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the tfa LiveData registered in executeBindings; other ids are
                // not observed and return false.
                return onChangeViewmodelTfa((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTfa(androidx.lifecycle.LiveData ViewmodelTfa, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. Returning true tells the superclass a
        // rebind is needed; for any other id nothing is scheduled.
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
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change flagged while the views
            // are being set stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as false or null, so a null link anywhere in
        // viewmodel.tfa.data.allowedMode leaves the matching views unchecked.
        boolean javaLangObjectNullViewmodelViewmodelTfa = false;
        com.zoho.welvevel.admin.models.TFAAllowedMode viewmodelTfaAllowedMode = null;
        com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel viewmodel = mViewmodel;
        boolean viewmodelTfaAllowedModeSms = false;
        androidx.lifecycle.LiveData viewmodelTfa = null;
        boolean viewmodelTfaAllowedModeIsSmartphone = false;
        boolean viewmodelTfaAllowedModeYubikey = false;
        boolean viewmodelTfaAllowedModePasswordLess = false;
        boolean viewmodelTfaAllowedModeTouchId = false;
        com.zoho.welvevel.admin.models.TFA viewmodelTfaData = null;
        boolean viewmodelTfaAllowedModeOneAuth = false;
        boolean viewmodelTfaAllowBackUpRecovery = false;

        // 0x7 covers all three bits, so any single change re-reads the whole chain and rewrites
        // all seven views.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.tfa
                    viewmodelTfa = viewmodel.getTfa();
                }
                // Runs even when viewmodelTfa is null, which drops the observer from any earlier
                // LiveData; with a new LiveData, later emissions arrive through
                // onChangeViewmodelTfa.
                updateLiveDataRegistration(0, viewmodelTfa);


                if (viewmodelTfa != null) {
                    // read viewmodel.tfa.data
                    viewmodelTfaData = (com.zoho.welvevel.admin.models.TFA) viewmodelTfa.getValue();
                }


                javaLangObjectNullViewmodelViewmodelTfa = (viewmodelTfa) != (null);
                if (javaLangObjectNullViewmodelViewmodelTfa) {




                            // Example: a TFA whose allowedMode is null but whose
                            // allowBackUpRecovery is true leaves the four checkboxes and two
                            // switches false, while switchAllowBackupCode is checked.
                            if (viewmodelTfaData != null) {
                                // read viewmodel.tfa.data.allowedMode
                                viewmodelTfaAllowedMode = viewmodelTfaData.getAllowedMode();
                                // read viewmodel.tfa.data.allowBackUpRecovery
                                viewmodelTfaAllowBackUpRecovery = viewmodelTfaData.isAllowBackUpRecovery();
                            }


                            if (viewmodelTfaAllowedMode != null) {
                                // read viewmodel.tfa.data.allowedMode.sms
                                viewmodelTfaAllowedModeSms = viewmodelTfaAllowedMode.isSms();
                                // read viewmodel.tfa.data.allowedMode.smartphone
                                viewmodelTfaAllowedModeIsSmartphone = viewmodelTfaAllowedMode.isSmartphone();
                                // read viewmodel.tfa.data.allowedMode.yubikey
                                viewmodelTfaAllowedModeYubikey = viewmodelTfaAllowedMode.isYubikey();
                                // read viewmodel.tfa.data.allowedMode.passwordLess
                                viewmodelTfaAllowedModePasswordLess = viewmodelTfaAllowedMode.isPasswordLess();
                                // read viewmodel.tfa.data.allowedMode.oneAuth
                                viewmodelTfaAllowedModeOneAuth = viewmodelTfaAllowedMode.isOneAuth();
                                // read viewmodel.tfa.data.allowedMode.touchId
                                viewmodelTfaAllowedModeTouchId = viewmodelTfaAllowedMode.isTouchId();
                            }
                }
        }
        // Uses the same mask as the read block, so views are written exactly when values were
        // read; with no bit set neither block runs and the views keep their state.
        if ((dirtyFlags & 0x7L) != 0) {

            SwitchBindingAdapters.setChecked(this.cbGAuth, viewmodelTfaAllowedModeIsSmartphone);
            SwitchBindingAdapters.setChecked(this.cbOneauth, viewmodelTfaAllowedModeOneAuth);
            SwitchBindingAdapters.setChecked(this.cbSms, viewmodelTfaAllowedModeSms);
            SwitchBindingAdapters.setChecked(this.cbYubikey, viewmodelTfaAllowedModeYubikey);
            SwitchBindingAdapters.setChecked(this.switchAllowBackupCode, viewmodelTfaAllowBackUpRecovery);
            SwitchBindingAdapters.setChecked(this.switchAllowPasswordless, viewmodelTfaAllowedModePasswordLess);
            // switchEnforce takes the allowedMode touchId value.
            SwitchBindingAdapters.setChecked(this.switchEnforce, viewmodelTfaAllowedModeTouchId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.tfa
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
