/*
 * Declares the view fields and the inflate and bind entry points shared by the user detail
 * screen's layout variants. Subclasses fill the final fields from the mapped view tree and
 * implement setViewmodel. The inflate overloads without a component fetch DataBindingUtil's
 * default component and pass it to the deprecated forms, which inflate
 * R.layout.activity_user_detail_new. bind wraps a view already inflated from that layout.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.user.userdetail.UserDetailViewModel;
import com.zoho.zohoone.v4.util.CustomButtonView;
import com.zoho.zohoone.views.tabs.TabLayout;

public abstract class ActivityUserDetailNewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written by the subclasses' setViewmodel and read back by getViewmodel; it stays null until a
   * model is set.
   */
  @Bindable
  protected UserDetailViewModel mViewmodel;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final LinearLayout departmentLayoutOuter;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView innerToolbar;

  /**
   * The only view field marked nullable. The Sw600dp binding passes null here because its layout
   * has no iv_dep view, so callers must check before use.
   */
  @Nullable
  public final ImageView ivDep;

  @NonNull
  public final TextView owner;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final View statusLine;

  @NonNull
  public final View statusLine2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final MotionLayout top;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final View userDetailImage;

  @NonNull
  public final RelativeLayout userDetailImageLayout;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields a subclass watches; it goes to the
   * superclass, and both subclasses here pass 0.
   */
  protected ActivityUserDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton add, LinearLayout content, CustomButtonView customButtonView,
      LinearLayout departmentLayout, LinearLayout departmentLayoutOuter,
      ProgressBar horizontalProgress, ImageView innerToolbar, ImageView ivDep, TextView owner,
      RelativeLayout parentLayout, RelativeLayout statusLayout, View statusLine, View statusLine2,
      TabLayout tabLayout, TextView tabTitle, MotionLayout top, TextView tvDepartmentName,
      View userDetailImage, RelativeLayout userDetailImageLayout, TextView userEmail,
      TextView userName, TextView userStatus, ViewPager viewPager) {
    // The superclass must be built before the final view fields are assigned; the fields keep
    // whatever the subclass mapped, including null for ivDep.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.content = content;
    this.customButtonView = customButtonView;
    this.departmentLayout = departmentLayout;
    this.departmentLayoutOuter = departmentLayoutOuter;
    this.horizontalProgress = horizontalProgress;
    this.innerToolbar = innerToolbar;
    this.ivDep = ivDep;
    this.owner = owner;
    this.parentLayout = parentLayout;
    this.statusLayout = statusLayout;
    this.statusLine = statusLine;
    this.statusLine2 = statusLine2;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.top = top;
    this.tvDepartmentName = tvDepartmentName;
    this.userDetailImage = userDetailImage;
    this.userDetailImageLayout = userDetailImageLayout;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userStatus = userStatus;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable UserDetailViewModel viewmodel);

  @Nullable
  public UserDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUserDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class returned depends on which variant of this layout was inflated.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that passes no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back unattached and the
    // caller must add it to a hierarchy.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detail_new, null, false, component);
  }

  public static ActivityUserDetailNewBinding bind(@NonNull View view) {
    // Uses the default binding component, the same as the inflate overloads.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the binding resolved for it is
    // of this type.
    return (ActivityUserDetailNewBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_user_detail_new);
  }
}
