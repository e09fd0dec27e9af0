/*
 * Binds the activity_security_policy_detail layout to a SecurityPolicyDetailViewModel. It keeps
 * final references to the layout's views, holds a nested TabPagerBinding for the included tab
 * pager, and has a bindable view model slot whose setter a subclass supplies. Fields marked
 * @Nullable may hold null, so code using them must check first, while the others are declared
 * non-null. As with the password policy binding, the inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id and the bind overloads end in
 * ViewDataBinding.bind. Both use the default component when none is given.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;
import com.zoho.zohoone.views.LoaderView;
import com.zoho.zohoone.views.SecurityPolicyView;

/**
 * Each policy section appears twice: as a nullable CardView (allowedIp, mfa, passwordPolicy,
 * webSessionManagement) and as a non-null SecurityPolicyView whose name ends in Layout; only the
 * latter can be used without a null check.
 */
public abstract class ActivitySecurityPolicyDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton add;

  /**
   * May be null, so check it before setting listeners or visibility.
   */
  @Nullable
  public final CardView allowedIp;

  @NonNull
  public final SecurityPolicyView allowedIpLayout;

  @Nullable
  public final ConstraintLayout appBarLayout;

  /**
   * Binding of an included layout rather than a view; the pager views inside it are reached
   * through this binding's own fields.
   */
  @NonNull
  public final TabPagerBinding bottom;

  @Nullable
  public final View bottomLine;

  @Nullable
  public final ImageView close;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the same holds for
   * more below.
   */
  @NonNull
  public final View edit;

  @Nullable
  public final ProgressBar horizontalProgress;

  @Nullable
  public final ImageView innerToolbar;

  @Nullable
  public final ShapeableImageView ivSecurityPolicy;

  @NonNull
  public final LoaderView loading;

  @Nullable
  public final CardView mfa;

  @NonNull
  public final SecurityPolicyView mfaLayout;

  @NonNull
  public final View more;

  @NonNull
  public final RelativeLayout parentLayout;

  @Nullable
  public final LinearLayout password;

  @Nullable
  public final CardView passwordPolicy;

  @NonNull
  public final SecurityPolicyView passwordPolicyLayout;

  @NonNull
  public final LinearLayout policyContainerLayout;

  @Nullable
  public final RelativeLayout policyNameLayout;

  /**
   * May be null, so guard any adapter or layout manager setup with a null check.
   */
  @Nullable
  public final RecyclerView rvConfiguredGroups;

  @NonNull
  public final SwitchCompat toggleSlider;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPolicyName;

  @Nullable
  public final CardView webSessionManagement;

  @NonNull
  public final SecurityPolicyView webSessionManagementLayout;

  @Bindable
  protected SecurityPolicyDetailViewModel mViewmodel;

  /**
   * Stores each argument as is; the nullable views may arrive as null, and bottom is the nested
   * binding of the included layout.
   */
  protected ActivitySecurityPolicyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton add, CardView allowedIp,
      SecurityPolicyView allowedIpLayout, ConstraintLayout appBarLayout, TabPagerBinding bottom,
      View bottomLine, ImageView close, CoordinatorLayout coordinatorLayout, View edit,
      ProgressBar horizontalProgress, ImageView innerToolbar, ShapeableImageView ivSecurityPolicy,
      LoaderView loading, CardView mfa, SecurityPolicyView mfaLayout, View more,
      RelativeLayout parentLayout, LinearLayout password, CardView passwordPolicy,
      SecurityPolicyView passwordPolicyLayout, LinearLayout policyContainerLayout,
      RelativeLayout policyNameLayout, RecyclerView rvConfiguredGroups, SwitchCompat toggleSlider,
      Toolbar toolbar, TextView toolbarTitle, TextView tvPolicyName, CardView webSessionManagement,
      SecurityPolicyView webSessionManagementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.allowedIp = allowedIp;
    this.allowedIpLayout = allowedIpLayout;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.close = close;
    this.coordinatorLayout = coordinatorLayout;
    this.edit = edit;
    this.horizontalProgress = horizontalProgress;
    this.innerToolbar = innerToolbar;
    this.ivSecurityPolicy = ivSecurityPolicy;
    this.loading = loading;
    this.mfa = mfa;
    this.mfaLayout = mfaLayout;
    this.more = more;
    this.parentLayout = parentLayout;
    this.password = password;
    this.passwordPolicy = passwordPolicy;
    this.passwordPolicyLayout = passwordPolicyLayout;
    this.policyContainerLayout = policyContainerLayout;
    this.policyNameLayout = policyNameLayout;
    this.rvConfiguredGroups = rvConfiguredGroups;
    this.toggleSlider = toggleSlider;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPolicyName = tvPolicyName;
    this.webSessionManagement = webSessionManagement;
    this.webSessionManagementLayout = webSessionManagementLayout;
  }

  /**
   * Concrete subclasses store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewmodel(@Nullable SecurityPolicyDetailViewModel viewmodel);

  @Nullable
  public SecurityPolicyDetailViewModel getViewmodel() {
    // Returns null until a model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySecurityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, as every overload without a component argument
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id; with attachToRoot true, the new
    // hierarchy is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_security_policy_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_security_policy_detail, null, false, component);
  }

  public static ActivitySecurityPolicyDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_security_policy_detail instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityPolicyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view came from this layout, whose id picks the binding class.
    return (ActivitySecurityPolicyDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_security_policy_detail);
  }
}
