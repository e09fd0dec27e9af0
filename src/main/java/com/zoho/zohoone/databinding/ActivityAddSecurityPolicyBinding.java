/*
 * Holds typed references to the views of the activity_add_security_policy layout. It also holds
 * one bindable variable, a SecurityPolicyDetailViewModel stored in mViewmodel. The inflate and
 * bind overloads pass that layout resource to ViewDataBinding, which builds the concrete subclass.
 * That subclass fills the 24 view fields through the protected constructor and must implement
 * setViewmodel. getViewmodel only returns the stored field. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.securitypolicy.SecurityPolicyDetailViewModel;
import com.zoho.zohoone.views.LoaderView;

public abstract class ActivityAddSecurityPolicyBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and marked non-null. It is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final ImageView addGroup;

  @NonNull
  public final LinearLayout addSecurityPolicy;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final MaterialButton btAddPolicy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView edExcludeUser;

  /**
   * An EditText rather than a TextView. Text typed into it can be read straight from this field.
   */
  @NonNull
  public final EditText edPolicyName;

  @NonNull
  public final TextView edSelectedGroups;

  @NonNull
  public final RelativeLayout excludeUser;

  @NonNull
  public final TextView hintPolicy;

  /**
   * LoaderView is the app's own view type, so its API is defined in that class.
   */
  @NonNull
  public final LoaderView loading;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout policyDisplay;

  @NonNull
  public final RelativeLayout policyPriority;

  /**
   * The binding only holds this reference. Adapters and layout managers must be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvExcludeUser;

  /**
   * As with rvExcludeUser, the caller must set the adapter on this list itself.
   */
  @NonNull
  public final RecyclerView rvSelectedGroups;

  @NonNull
  public final RelativeLayout selectedGroups;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvExcludeUser;

  @NonNull
  public final TextView tvPolicyName;

  /**
   * A separate view from tvPolicyName, and the two are assigned from different constructor
   * arguments.
   */
  @NonNull
  public final TextView tvPolicyName1;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvSelectedGroups;

  /**
   * Null until the subclass's setViewmodel stores a model. Callers of getViewmodel must handle
   * null.
   */
  @Bindable
  protected SecurityPolicyDetailViewModel mViewmodel;

  /**
   * The subclass must pass the 24 views in exactly this parameter order, because each one is
   * stored in the field of the same position.
   */
  protected ActivityAddSecurityPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addGroup, LinearLayout addSecurityPolicy, ImageView addUser,
      MaterialButton btAddPolicy, ImageView close, TextView edExcludeUser, EditText edPolicyName,
      TextView edSelectedGroups, RelativeLayout excludeUser, TextView hintPolicy,
      LoaderView loading, LinearLayout parentLayout, RelativeLayout policyDisplay,
      RelativeLayout policyPriority, RecyclerView rvExcludeUser, RecyclerView rvSelectedGroups,
      RelativeLayout selectedGroups, RelativeLayout toolbar, TextView toolbarTitle,
      TextView tvExcludeUser, TextView tvPolicyName, TextView tvPolicyName1, TextView tvPriority,
      TextView tvSelectedGroups) {
    // Sets up the base binding with the root view and the number of observed fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.addSecurityPolicy = addSecurityPolicy;
    this.addUser = addUser;
    this.btAddPolicy = btAddPolicy;
    this.close = close;
    this.edExcludeUser = edExcludeUser;
    this.edPolicyName = edPolicyName;
    this.edSelectedGroups = edSelectedGroups;
    this.excludeUser = excludeUser;
    this.hintPolicy = hintPolicy;
    this.loading = loading;
    this.parentLayout = parentLayout;
    this.policyDisplay = policyDisplay;
    this.policyPriority = policyPriority;
    this.rvExcludeUser = rvExcludeUser;
    this.rvSelectedGroups = rvSelectedGroups;
    this.selectedGroups = selectedGroups;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvExcludeUser = tvExcludeUser;
    this.tvPolicyName = tvPolicyName;
    this.tvPolicyName1 = tvPolicyName1;
    this.tvPriority = tvPriority;
    this.tvSelectedGroups = tvSelectedGroups;
  }

  /**
   * Each concrete subclass decides what setting the model does, for example whether it triggers a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable SecurityPolicyDetailViewModel viewmodel);

  @Nullable
  public SecurityPolicyDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. A null root means no
   * parent layout params are applied.
   */
  @NonNull
  public static ActivityAddSecurityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSecurityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for activity_add_security_policy with the given component.
    return ViewDataBinding.<ActivityAddSecurityPolicyBinding>inflateInternal(inflater, R.layout.activity_add_security_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityAddSecurityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSecurityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<ActivityAddSecurityPolicyBinding>inflateInternal(inflater, R.layout.activity_add_security_policy, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must be the root of this
   * layout.
   */
  public static ActivityAddSecurityPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSecurityPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whichever implementation the mapper chose for this layout, cast to the shared base
    // type.
    return (ActivityAddSecurityPolicyBinding)bind(component, view, R.layout.activity_add_security_policy);
  }
}
