/*
 * Maps the password policy views into slots, keeps a bitmask of pending work, and copies fields of
 * the view model's password policy LiveData into four steppers and the mixed-case switch.
 * setViewmodel sets bit 0x2 and requests a rebind. A change emitted by the observed LiveData
 * arrives through onFieldChange and sets bit 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the flags under the lock. If any of the three bits is set, it reads the
 * LiveData, registers it as local field 0 and writes the values, using 0 and false when the model,
 * the LiveData or its value is null.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zoho.welvevel.admin.models.PasswordPolicy;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;
import com.zoho.zohoone.views.CustomSeekbar;
import com.zoho.zohoone.views.IncrementDecrementButton;
import com.zoho.zohoone.views.LoaderView;

public class ActivityPasswordPolicyBindingImpl extends ActivityPasswordPolicyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 6 to 19 of the bindings array; slots 0 to 5 hold the root and the views
   * that carry binding expressions, which mapBindings finds by tag instead of by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.close, 8);
    sViewsWithIds.put(R.id.more, 9);
    sViewsWithIds.put(R.id.line, 10);
    sViewsWithIds.put(R.id.password_policy_layout, 11);
    sViewsWithIds.put(R.id.password_policy_content_layout, 12);
    sViewsWithIds.put(R.id.custom_seekbar, 13);
    sViewsWithIds.put(R.id.mixed_password_exp, 14);
    sViewsWithIds.put(R.id.empty_illustration, 15);
    sViewsWithIds.put(R.id.empty_image, 16);
    sViewsWithIds.put(R.id.empty_tv, 17);
    sViewsWithIds.put(R.id.setup, 18);
    sViewsWithIds.put(R.id.loading, 19);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll replaces the value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityPasswordPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills a 20-slot array, one slot for each view the
    // bindings or the public fields need.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
        sIncludes, sViewsWithIds));
  }

  private ActivityPasswordPolicyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot used for the policy LiveData;
    // slot numbers choose the views, so bindings[2] becomes buttonMinimumLength and bindings[1]
    // becomes buttonPasswordRefusal.
    super(bindingComponent, root, 1, (IncrementDecrementButton) bindings[2], (IncrementDecrementButton) bindings[5], (IncrementDecrementButton) bindings[4], (IncrementDecrementButton) bindings[1], (ImageView) bindings[8], (CustomSeekbar) bindings[13], (RelativeLayout) bindings[15], (ImageView) bindings[16], (TextView) bindings[17], (View) bindings[10], (LoaderView) bindings[19], (TextView) bindings[14], (SwitchCompat) bindings[3], (ImageView) bindings[9], (RelativeLayout) bindings[0], (LinearLayout) bindings[12], (ScrollView) bindings[11], (AppCompatButton) bindings[18], (Toolbar) bindings[7], (LinearLayout) bindings[6]);
    // Clears the tags mapBindings used to find the six expression-bearing views, so those tags do
    // not stay on the views.
    this.buttonMinimumLength.setTag(null);
    this.buttonMinimumNumericDigits.setTag(null);
    this.buttonMinimumSpecialChars.setTag(null);
    this.buttonPasswordRefusal.setTag(null);
    this.mixedPasswordSwitch.setTag(null);
    this.parentLayout.setTag(null);
    // Stores this binding on the root view, where later lookups for the same view can find it.
    setRootTag(root);
    // Schedules the first pass, so the views show policy values or defaults without waiting for
    // setViewmodel.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing; any nonzero value is enough, because executeBindings refreshes
      // every view whenever a bit of the 0x7 mask is set.
      mDirtyFlags = 0x4L;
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
    // 12 is the variable id for viewmodel, the same id sent by notifyPropertyChanged below; any
    // other id returns false, telling the caller that this layout has no such variable.
    if (12 == variableId) {
      setViewmodel((SecurityPolicyDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable SecurityPolicyDetailViewModel Viewmodel) {
    // The field is written before the dirty bit, so the pass started by requestRebind reads the
    // new model.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 exists, and it holds the policy LiveData registered in
        // executeBindings.
        return onChangeViewmodelPasswordPolicy((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelPasswordPolicy(LiveData ViewmodelPasswordPolicy, int fieldId) {
    // A change with field id 0 sets bit 0x1 and returns true, which tells the base class to
    // schedule a rebind; other ids leave the flags alone.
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
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean viewmodelPasswordPolicyMixedCase = false;
    com.zoho.welvevel.admin.models.PasswordPolicy viewmodelPasswordPolicyValue = null;
    int viewmodelPasswordPolicyMinLength = 0;
    int viewmodelPasswordPolicyMinSpecialChars = 0;
    int viewmodelPasswordPolicyMinNumericChars = 0;
    LiveData viewmodelPasswordPolicy = null;
    int viewmodelPasswordPolicyPasswordHistory = 0;
    com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel viewmodel = mViewmodel;

    // The mask covers a LiveData change (0x1), a new view model (0x2) and a full invalidate (0x4);
    // all three refresh the same views.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewmodel != null) {
            // read viewmodel.passwordPolicy
            viewmodelPasswordPolicy = viewmodel.getPasswordPolicy();
        }
        // Runs even when the LiveData is null, so a new or cleared view model moves the
        // observation in slot 0 off the old LiveData.
        updateLiveDataRegistration(0, viewmodelPasswordPolicy);


        if (viewmodelPasswordPolicy != null) {
            // read viewmodel.passwordPolicy.getValue()
            viewmodelPasswordPolicyValue = (PasswordPolicy) viewmodelPasswordPolicy.getValue();
        }


        // When there is no policy value, every stepper gets 0 and the switch gets false; for
        // example, a null view model shows minimum length 0 and mixed case off.
        if (viewmodelPasswordPolicyValue != null) {
            // read viewmodel.passwordPolicy.getValue().isMixedCase()
            viewmodelPasswordPolicyMixedCase = viewmodelPasswordPolicyValue.isMixedCase();
            // read viewmodel.passwordPolicy.getValue().getMinLength()
            viewmodelPasswordPolicyMinLength = viewmodelPasswordPolicyValue.getMinLength();
            // read viewmodel.passwordPolicy.getValue().getMinSpecialChars()
            viewmodelPasswordPolicyMinSpecialChars = viewmodelPasswordPolicyValue.getMinSpecialChars();
            // read viewmodel.passwordPolicy.getValue().getMinNumericChars()
            viewmodelPasswordPolicyMinNumericChars = viewmodelPasswordPolicyValue.getMinNumericChars();
            // read viewmodel.passwordPolicy.getValue().getPasswordHistory()
            viewmodelPasswordPolicyPasswordHistory = viewmodelPasswordPolicyValue.getPasswordHistory();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.buttonMinimumLength.setValue(viewmodelPasswordPolicyMinLength);
        this.buttonMinimumNumericDigits.setValue(viewmodelPasswordPolicyMinNumericChars);
        this.buttonMinimumSpecialChars.setValue(viewmodelPasswordPolicyMinSpecialChars);
        this.buttonPasswordRefusal.setValue(viewmodelPasswordPolicyPasswordHistory);
        // The checked state is set through a binding adapter instead of a direct setChecked call
        // on the switch.
        bindingadapters.SwitchBindingAdapters.setChecked(this.mixedPasswordSwitch, viewmodelPasswordPolicyMixedCase);
    }
  }
}
