/*
 * Declares the binding type for the share-link fragment layout and exposes each view that has an
 * id as a public final field. The constructor only stores the view references in the order it
 * receives them, and the concrete subclass supplies them from its binding array. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which creates the concrete
 * binding, and cast the result back to this type. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.share.R;

public abstract class WdShareLinkFragmentLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextInputEditText customLinkTxt;

  @NonNull
  public final TextInputLayout customUrlLink;

  @NonNull
  public final SwitchCompat downloadSwitch;

  @NonNull
  public final MaterialTextView expiryNoneTxt;

  @NonNull
  public final SwitchCompat expirySwitch;

  @NonNull
  public final MaterialTextView linkPermissionBtn;

  @NonNull
  public final MaterialTextView linkPermissionBtnEdit;

  @NonNull
  public final RelativeLayout linkPermissionBtnLayout;

  @NonNull
  public final MaterialTextView linkSettings;

  /**
   * Animation view used for loading; it is separate from simpleLoaderViewLayout, which is a
   * RelativeLayout.
   */
  @NonNull
  public final LottieAnimationView lottieLoaderView;

  @NonNull
  public final LinearLayout newLinkLayout;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final MaterialTextView pswProtectNoneTxt;

  @NonNull
  public final SwitchCompat pswProtectSwitch;

  @NonNull
  public final LinearLayout requestDateLayout;

  @NonNull
  public final SwitchCompat requestUserDataSwitch;

  @NonNull
  public final MaterialTextView shareSettingsHeader;

  /**
   * The container that the included toolbar layout sits in; the concrete binding clears its tag
   * and nests the toolbar binding under it.
   */
  @NonNull
  public final MaterialToolbar shareTabToolbar;

  @NonNull
  public final RelativeLayout simpleLoaderViewLayout;

  @NonNull
  public final MaterialTextView userDataNoneTxt;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; every view argument
   * must be passed in the same order as the parameters, since each is assigned to the field of the
   * same name.
   */
  protected WdShareLinkFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, TextInputEditText customLinkTxt,
      TextInputLayout customUrlLink, SwitchCompat downloadSwitch, MaterialTextView expiryNoneTxt,
      SwitchCompat expirySwitch, MaterialTextView linkPermissionBtn,
      MaterialTextView linkPermissionBtnEdit, RelativeLayout linkPermissionBtnLayout,
      MaterialTextView linkSettings, LottieAnimationView lottieLoaderView, LinearLayout newLinkLayout,
      CoordinatorLayout parentLayout, MaterialTextView pswProtectNoneTxt,
      SwitchCompat pswProtectSwitch, LinearLayout requestDateLayout,
      SwitchCompat requestUserDataSwitch, MaterialTextView shareSettingsHeader,
      MaterialToolbar shareTabToolbar, RelativeLayout simpleLoaderViewLayout,
      MaterialTextView userDataNoneTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.customLinkTxt = customLinkTxt;
    this.customUrlLink = customUrlLink;
    this.downloadSwitch = downloadSwitch;
    this.expiryNoneTxt = expiryNoneTxt;
    this.expirySwitch = expirySwitch;
    this.linkPermissionBtn = linkPermissionBtn;
    this.linkPermissionBtnEdit = linkPermissionBtnEdit;
    this.linkPermissionBtnLayout = linkPermissionBtnLayout;
    this.linkSettings = linkSettings;
    this.lottieLoaderView = lottieLoaderView;
    this.newLinkLayout = newLinkLayout;
    this.parentLayout = parentLayout;
    this.pswProtectNoneTxt = pswProtectNoneTxt;
    this.pswProtectSwitch = pswProtectSwitch;
    this.requestDateLayout = requestDateLayout;
    this.requestUserDataSwitch = requestUserDataSwitch;
    this.shareSettingsHeader = shareSettingsHeader;
    this.shareTabToolbar = shareTabToolbar;
    this.simpleLoaderViewLayout = simpleLoaderViewLayout;
    this.userDataNoneTxt = userDataNoneTxt;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static WdShareLinkFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareLinkFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast succeeds because wd_share_link_fragment_layout is bound to this type.
    return (WdShareLinkFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_link_fragment_layout, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static WdShareLinkFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareLinkFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WdShareLinkFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_link_fragment_layout, root, attachToRoot, component);
  }

  /**
   * The view passed in must be the root of an inflated wd_share_link_fragment_layout for the cast
   * to this type to hold.
   */
  public static WdShareLinkFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdShareLinkFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WdShareLinkFragmentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wd_share_link_fragment_layout);
  }
}
