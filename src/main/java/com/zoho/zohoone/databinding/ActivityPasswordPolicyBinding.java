/*
 * Binds the activity_password_policy layout to a SecurityPolicyDetailViewModel. It keeps a final
 * reference to each view that has an id, plus a bindable view model slot whose setter a subclass
 * supplies. All static inflate overloads end in ViewDataBinding.inflateInternal with this layout's
 * id, and the bind overloads end in ViewDataBinding.bind. Both use the default binding component
 * when the caller gives none. A caller gets an instance this way, then calls setViewmodel so the
 * concrete class can push policy values into the views.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;
import com.zoho.zohoone.views.CustomSeekbar;
import com.zoho.zohoone.views.IncrementDecrementButton;
import com.zoho.zohoone.views.LoaderView;

/**
 * Every public view field is final and set once by the constructor, so a view cannot be swapped
 * for another after the binding exists.
 */
public abstract class ActivityPasswordPolicyBinding extends ViewDataBinding {
  /**
   * The four IncrementDecrementButton fields are steppers whose values the subclass fills from the
   * password policy: minimum length, numeric digits, special characters and password history.
   */
  @NonNull
  public final IncrementDecrementButton buttonMinimumLength;

  @NonNull
  public final IncrementDecrementButton buttonMinimumNumericDigits;

  @NonNull
  public final IncrementDecrementButton buttonMinimumSpecialChars;

  @NonNull
  public final IncrementDecrementButton buttonPasswordRefusal;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomSeekbar customSeekbar;

  @NonNull
  public final RelativeLayout emptyIllustration;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final View line;

  @NonNull
  public final LoaderView loading;

  @NonNull
  public final TextView mixedPasswordExp;

  /**
   * The checked state of this switch follows the policy's mixed-case flag in the subclass's
   * binding pass.
   */
  @NonNull
  public final SwitchCompat mixedPasswordSwitch;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout passwordPolicyContentLayout;

  @NonNull
  public final ScrollView passwordPolicyLayout;

  @NonNull
  public final AppCompatButton setup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @Bindable
  protected SecurityPolicyDetailViewModel mViewmodel;

  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable sources
   * the binding watches, and each view argument is stored as is in the field of the same name.
   */
  protected ActivityPasswordPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncrementDecrementButton buttonMinimumLength, IncrementDecrementButton buttonMinimumNumericDigits,
      IncrementDecrementButton buttonMinimumSpecialChars, IncrementDecrementButton buttonPasswordRefusal,
      ImageView close, CustomSeekbar customSeekbar, RelativeLayout emptyIllustration, ImageView emptyImage,
      TextView emptyTv, View line, LoaderView loading, TextView mixedPasswordExp,
      SwitchCompat mixedPasswordSwitch, ImageView more, RelativeLayout parentLayout,
      LinearLayout passwordPolicyContentLayout, ScrollView passwordPolicyLayout, AppCompatButton setup,
      Toolbar toolbar, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMinimumLength = buttonMinimumLength;
    this.buttonMinimumNumericDigits = buttonMinimumNumericDigits;
    this.buttonMinimumSpecialChars = buttonMinimumSpecialChars;
    this.buttonPasswordRefusal = buttonPasswordRefusal;
    this.close = close;
    this.customSeekbar = customSeekbar;
    this.emptyIllustration = emptyIllustration;
    this.emptyImage = emptyImage;
    this.emptyTv = emptyTv;
    this.line = line;
    this.loading = loading;
    this.mixedPasswordExp = mixedPasswordExp;
    this.mixedPasswordSwitch = mixedPasswordSwitch;
    this.more = more;
    this.parentLayout = parentLayout;
    this.passwordPolicyContentLayout = passwordPolicyContentLayout;
    this.passwordPolicyLayout = passwordPolicyLayout;
    this.setup = setup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Subclasses store the model and schedule a rebind; passing null makes the bound views fall back
   * to 0 and unchecked.
   */
  public abstract void setViewmodel(@Nullable SecurityPolicyDetailViewModel viewmodel);

  @Nullable
  public SecurityPolicyDetailViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, as every overload without a component argument
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id; with attachToRoot true, the new
    // hierarchy is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_policy, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_password_policy instead of inflating a new one.
   */
  public static ActivityPasswordPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view really came from this layout, because the layout id is
    // what picks the binding class.
    return (ActivityPasswordPolicyBinding) ViewDataBinding.bind(component, view, R.layout.activity_password_policy);
  }
}
