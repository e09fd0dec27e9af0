/*
 * Holds typed references to the views of the activity_add_security_policy2 layout. This binding
 * has no bindable variable. The static inflate and bind overloads pass the layout resource to
 * ViewDataBinding, which builds the concrete implementation, and that implementation passes the
 * views to the protected constructor. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;

public abstract class ActivityAddSecurityPolicy2Binding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvPolicyList;

  @NonNull
  public final LinearLayout searchSecurityPolicyLayout;

  @NonNull
  public final SearchView searchUser;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored in the field of the same position, so the subclass must pass the views
   * in this order. It passes 0 for _localFieldCount.
   */
  protected ActivityAddSecurityPolicy2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, ImageView close, RelativeLayout emptyLayout,
      ImageView ivEmpty, RecyclerView rvPolicyList, LinearLayout searchSecurityPolicyLayout,
      SearchView searchUser, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.close = close;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.rvPolicyList = rvPolicyList;
    this.searchSecurityPolicyLayout = searchSecurityPolicyLayout;
    this.searchUser = searchUser;
    this.toolbar = toolbar;
  }

  /**
   * root receives the hierarchy only when attachToRoot is true. With a null root, no parent layout
   * params are applied.
   */
  @NonNull
  public static ActivityAddSecurityPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSecurityPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for the activity_add_security_policy2 layout, handing it the
    // given component.
    return ViewDataBinding.<ActivityAddSecurityPolicy2Binding>inflateInternal(inflater, R.layout.activity_add_security_policy2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAddSecurityPolicy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSecurityPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSecurityPolicy2Binding>inflateInternal(inflater, R.layout.activity_add_security_policy2, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating. The view must be the root of this layout.
   */
  public static ActivityAddSecurityPolicy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSecurityPolicy2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast gives back whichever implementation the mapper chose for this layout.
    return (ActivityAddSecurityPolicy2Binding)bind(component, view, R.layout.activity_add_security_policy2);
  }
}
