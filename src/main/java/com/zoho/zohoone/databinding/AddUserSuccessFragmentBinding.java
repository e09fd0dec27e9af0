/*
 * Gives typed access to the 13 views of the add-user success layout, root included, through final
 * fields. A concrete subclass fills these fields when the layout is inflated or bound. The short
 * inflate and bind overloads pass the library's default component to the deprecated overloads,
 * which call ViewDataBinding with this layout's resource id. A view model reference is kept for
 * getAddUserViewModel once a subclass setter stores it.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.zohoone.R;
import com.zoho.zohoone.lightuser.AddUserViewModel;

public abstract class AddUserSuccessFragmentBinding extends ViewDataBinding {

  /**
   * Each view field below is final and assigned once by the constructor.
   */
  @NonNull
  public final MaterialButton assignGroup;

  @NonNull
  public final RelativeLayout changeOwner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAppImage;

  /**
   * This is the layout's root; implementations pass the view at binding index 0 into this field.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView password;

  @NonNull
  public final MaterialButton sendMe;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSignInTitle;

  @NonNull
  public final TextView tvSuccessDes;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView username;

  @Bindable
  protected AddUserViewModel mAddUserViewModel;

  /**
   * View arguments are matched by position, so subclasses must pass them in this order.
   */
  protected AddUserSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton assignGroup, RelativeLayout changeOwner,
      ImageView close, ImageView ivAppImage, RelativeLayout parentLayout, TextView password,
      MaterialButton sendMe, RelativeLayout toolbar, TextView toolbarTitle, TextView tvSignInTitle,
      TextView tvSuccessDes, TextView tvSuccessTitle, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignGroup = assignGroup;
    this.changeOwner = changeOwner;
    this.close = close;
    this.ivAppImage = ivAppImage;
    this.parentLayout = parentLayout;
    this.password = password;
    this.sendMe = sendMe;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSignInTitle = tvSignInTitle;
    this.tvSuccessDes = tvSuccessDes;
    this.tvSuccessTitle = tvSuccessTitle;
    this.username = username;
  }

  public abstract void setAddUserViewModel(@Nullable AddUserViewModel addUserViewModel);

  @Nullable
  public AddUserViewModel getAddUserViewModel() {
    return mAddUserViewModel;
  }

  /**
   * Layout params come from root, and the views are added to root only when attachToRoot is true.
   */
  @NonNull
  public static AddUserSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AddUserSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AddUserSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both implementations below serve this one resource id. The library returns whichever matches
   * the layout variant the resources resolve to.
   */
  @NonNull
  @Deprecated
  public static AddUserSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_user_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddUserSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_user_success_fragment, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout, or the binding cannot be matched to this
   * class.
   */
  @Deprecated
  public static AddUserSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddUserSuccessFragmentBinding)bind(component, view, R.layout.add_user_success_fragment);
  }
}
