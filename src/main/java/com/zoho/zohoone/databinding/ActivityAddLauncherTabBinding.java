/*
 * Holds typed references to the views of the activity_add_launcher_tab layout, plus one bindable
 * AddLauncherTabViewModel. Every inflate and bind overload passes the layout resource to
 * ViewDataBinding, which builds a concrete subclass. That subclass's constructor fills the public
 * view fields, and it must implement setAddTab. getAddTab only reads the mAddTab field that
 * setAddTab writes. The overloads without a component argument supply DataBindingUtil's default
 * component. The deprecated ones let a caller pass its own component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.AddLauncherTabViewModel;
import com.zoho.zohoone.views.EditTextWithClearButton;

public abstract class ActivityAddLauncherTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appsLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView edLabel;

  @NonNull
  public final LinearLayout edParent;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final EditTextWithClearButton etTabName;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvChooseApps;

  @NonNull
  public final View toolbar;

  /**
   * Unlike the other views, this may be null, because the sw600dp implementation passes null for
   * it. Check it before use whenever that variant can be active.
   */
  @Nullable
  public final TextView toolbarTitle;

  /**
   * Written only by the subclass's setAddTab, so it stays null until a caller sets a model.
   */
  @Bindable
  protected AddLauncherTabViewModel mAddTab;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and both subclasses
   * shown pass 0. Each subclass must pass the views in exactly this parameter order, because every
   * argument is assigned to the field of the same position.
   */
  protected ActivityAddLauncherTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appsLayout, ImageView closeIcon, TextView done, TextView edLabel,
      LinearLayout edParent, RelativeLayout emptyLayout, EditTextWithClearButton etTabName,
      ImageView ivEmpty, LinearLayout parentLayout, RecyclerView rvChooseApps, View toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsLayout = appsLayout;
    this.closeIcon = closeIcon;
    this.done = done;
    this.edLabel = edLabel;
    this.edParent = edParent;
    this.emptyLayout = emptyLayout;
    this.etTabName = etTabName;
    this.ivEmpty = ivEmpty;
    this.parentLayout = parentLayout;
    this.rvChooseApps = rvChooseApps;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setAddTab(@Nullable AddLauncherTabViewModel addTab);

  @Nullable
  public AddLauncherTabViewModel getAddTab() {
    return mAddTab;
  }

  /**
   * Follows LayoutInflater's rules. With attachToRoot true the new hierarchy is added to root.
   * With a null root nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityAddLauncherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLauncherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The last argument is the component handed on to the binding. The non-deprecated overloads
    // always pass the default one here.
    return ViewDataBinding.<ActivityAddLauncherTabBinding>inflateInternal(inflater, R.layout.activity_add_launcher_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityAddLauncherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLauncherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLauncherTabBinding>inflateInternal(inflater, R.layout.activity_add_launcher_tab, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one. The view must be the root
   * of an activity_add_launcher_tab hierarchy.
   */
  public static ActivityAddLauncherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLauncherTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Either layout variant can come back from bind, and the cast covers both because both
    // implementations extend this class.
    return (ActivityAddLauncherTabBinding)bind(component, view, R.layout.activity_add_launcher_tab);
  }
}
