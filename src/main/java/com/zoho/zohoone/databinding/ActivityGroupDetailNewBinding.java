/*
 * Holds final, typed references to the 26 views of the group detail layout and a
 * GroupFragmentDetailViewModel variable whose setter is left to a subclass. The protected
 * constructor assigns each field once from its arguments in a fixed order, so a subclass must pass
 * the views in exactly that sequence. The static inflate and bind methods tie the binding to
 * R.layout.activity_group_detail_new. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated overloads, which call
 * inflateInternal or the inherited bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.groups.detail.GroupFragmentDetailViewModel;
import com.zoho.zohoone.v4.util.CustomButtonView;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.tabs.TabLayout;

public abstract class ActivityGroupDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LinearLayout content;

  /**
   * This is the app's own CustomButtonView from the v4.util package, not a platform widget.
   */
  @NonNull
  public final CustomButtonView customButtonView;

  @NonNull
  public final RelativeLayout departmentHeadImageLayout;

  @NonNull
  public final CardView departmentInfoCard;

  @NonNull
  public final RelativeLayout departmentLayout;

  @NonNull
  public final LinearLayout departmentLayoutOuter;

  @NonNull
  public final RelativeLayout groupDetailImageLayout;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView innerToolbar;

  /**
   * Typed as the app's CircularImageView, while ivGroupIcon below is a Material
   * ShapeableImageView.
   */
  @NonNull
  public final CircularImageView ivDepartmentHead;

  @NonNull
  public final ShapeableImageView ivGroupIcon;

  @NonNull
  public final ImageView ivGroupType;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  /**
   * This TabLayout comes from the app's views.tabs package, not from the Material library.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitle;

  /**
   * The top header is a MotionLayout, so its animated states come from the layout's motion scene
   * rather than from this class.
   */
  @NonNull
  public final MotionLayout top;

  @NonNull
  public final TextView tvDepartmentHeadEmail;

  @NonNull
  public final TextView tvDepartmentHeadName;

  @NonNull
  public final TextView tvDepartmentHeadTitle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected GroupFragmentDetailViewModel mViewmodel;

  /**
   * Arguments follow the order of the field list. Swapping two views of the same type, such as two
   * TextViews, still compiles but binds the wrong views.
   */
  protected ActivityGroupDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton add, LinearLayout content,
      CustomButtonView customButtonView, RelativeLayout departmentHeadImageLayout,
      CardView departmentInfoCard, RelativeLayout departmentLayout, LinearLayout departmentLayoutOuter,
      RelativeLayout groupDetailImageLayout, ProgressBar horizontalProgress,
      ImageView innerToolbar, CircularImageView ivDepartmentHead, ShapeableImageView ivGroupIcon,
      ImageView ivGroupType, RelativeLayout loading, RelativeLayout parentLayout,
      RelativeLayout statusLayout, TabLayout tabLayout, TextView tabTitle, MotionLayout top,
      TextView tvDepartmentHeadEmail, TextView tvDepartmentHeadName, TextView tvDepartmentHeadTitle,
      TextView tvGroupName, TextView tvGroupType, TextView userEmail, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.content = content;
    this.customButtonView = customButtonView;
    this.departmentHeadImageLayout = departmentHeadImageLayout;
    this.departmentInfoCard = departmentInfoCard;
    this.departmentLayout = departmentLayout;
    this.departmentLayoutOuter = departmentLayoutOuter;
    this.groupDetailImageLayout = groupDetailImageLayout;
    this.horizontalProgress = horizontalProgress;
    this.innerToolbar = innerToolbar;
    this.ivDepartmentHead = ivDepartmentHead;
    this.ivGroupIcon = ivGroupIcon;
    this.ivGroupType = ivGroupType;
    this.loading = loading;
    this.parentLayout = parentLayout;
    this.statusLayout = statusLayout;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.top = top;
    this.tvDepartmentHeadEmail = tvDepartmentHeadEmail;
    this.tvDepartmentHeadName = tvDepartmentHeadName;
    this.tvDepartmentHeadTitle = tvDepartmentHeadTitle;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.userEmail = userEmail;
    this.viewPager = viewPager;
  }

  /**
   * An implementation must store the value in mViewmodel, or getViewmodel will not return it.
   */
  public abstract void setViewmodel(@Nullable GroupFragmentDetailViewModel viewmodel);

  @Nullable
  public GroupFragmentDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_group_detail_new and returns its binding cast to
    // this type.
    return ViewDataBinding.<ActivityGroupDetailNewBinding>inflateInternal(inflater, R.layout.activity_group_detail_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupDetailNewBinding>inflateInternal(inflater, R.layout.activity_group_detail_new, root, attachToRoot, component);
  }

  public static ActivityGroupDetailNewBinding bind(@NonNull View view) {
    // Binds to views that are already inflated; the view is expected to be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, which is cast to this class.
    return (ActivityGroupDetailNewBinding)bind(component, view, R.layout.activity_group_detail_new);
  }
}
