/*
 * Declares one public field for each ID-bearing view in R.layout.fragment_app_detail_new, plus a
 * bindable ApplicationFragmentDetailViewModel slot. Static helpers inflate this layout or attach
 * to an existing view and return the binding object. The constructor only stores the views it
 * receives; FragmentAppDetailNewBindingImpl finds them in the inflated tree, passes them in
 * parameter order and implements setViewmodel. The one-argument and three-argument helpers add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.util.CustomButtonView;

public abstract class FragmentAppDetailNewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout UserInfoView;
    @NonNull
    public final FloatingActionButton add;
    @NonNull
    public final TextView appDesc;
    @NonNull
    public final ImageView appImage;
    @NonNull
    public final TextView appName;
    @NonNull
    public final ShapeableImageView circularImage;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView creatorVersion;
    @NonNull
    public final CustomButtonView customButtonView;
    @NonNull
    public final RelativeLayout hiddenAppContainer;
    @NonNull
    public final ConstraintLayout hiddenAppGroup1;
    @NonNull
    public final ConstraintLayout hiddenAppGroup2;
    @NonNull
    public final ImageView hiddenAppIcon;
    @NonNull
    public final ImageView hiddenAppIcon2;
    @NonNull
    public final TextView hiddenAppText;
    @NonNull
    public final TextView hiddenAppText2;
    @NonNull
    public final ProgressBar horizontalProgress;
    @NonNull
    public final ImageView innerToolbar;
    /**
     * FragmentAppDetailNewBindingImpl fills loading and parentLayout from slots 1 and 0, which are
     * the only views it does not find through the ID table.
     */
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final com.zoho.zohoone.views.tabs.TabLayout tabLayout;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final MotionLayout top;
    @NonNull
    public final RelativeLayout userDetailImageLayout;
    /**
     * This is the androidx.viewpager ViewPager, which takes a PagerAdapter, not the ViewPager2
     * used by the all-groups binding.
     */
    @NonNull
    public final ViewPager viewPager;
  /**
   * Null until a subclass's setViewmodel assigns it; getViewmodel returns this same reference.
   */
  @Bindable
  protected com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical order of the field names, with UserInfoView first. Many
   * share a type, such as TextView or RelativeLayout, so a subclass that swaps two of them would
   * still compile but fill the wrong fields.
   */
  protected FragmentAppDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout UserInfoView
      , FloatingActionButton add
      , TextView appDesc
      , ImageView appImage
      , TextView appName
      , ShapeableImageView circularImage
      , LinearLayout content
      , TextView creatorVersion
      , CustomButtonView customButtonView
      , RelativeLayout hiddenAppContainer
      , ConstraintLayout hiddenAppGroup1
      , ConstraintLayout hiddenAppGroup2
      , ImageView hiddenAppIcon
      , ImageView hiddenAppIcon2
      , TextView hiddenAppText
      , TextView hiddenAppText2
      , ProgressBar horizontalProgress
      , ImageView innerToolbar
      , RelativeLayout loading
      , RelativeLayout parentLayout
      , RelativeLayout statusLayout
      , com.zoho.zohoone.views.tabs.TabLayout tabLayout
      , TextView tabTitle
      , MotionLayout top
      , RelativeLayout userDetailImageLayout
      , ViewPager viewPager
      ) {
    // FragmentAppDetailNewBindingImpl passes 0 here, so no observable objects are tracked for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.UserInfoView = UserInfoView;
    this.add = add;
    this.appDesc = appDesc;
    this.appImage = appImage;
    this.appName = appName;
    this.circularImage = circularImage;
    this.content = content;
    this.creatorVersion = creatorVersion;
    this.customButtonView = customButtonView;
    this.hiddenAppContainer = hiddenAppContainer;
    this.hiddenAppGroup1 = hiddenAppGroup1;
    this.hiddenAppGroup2 = hiddenAppGroup2;
    this.hiddenAppIcon = hiddenAppIcon;
    this.hiddenAppIcon2 = hiddenAppIcon2;
    this.hiddenAppText = hiddenAppText;
    this.hiddenAppText2 = hiddenAppText2;
    this.horizontalProgress = horizontalProgress;
    this.innerToolbar = innerToolbar;
    this.loading = loading;
    this.parentLayout = parentLayout;
    this.statusLayout = statusLayout;
    this.tabLayout = tabLayout;
    this.tabTitle = tabTitle;
    this.top = top;
    this.userDetailImageLayout = userDetailImageLayout;
    this.viewPager = viewPager;
  }

  /**
   * FragmentAppDetailNewBindingImpl only stores the model here and requests no rebind.
   */
  public abstract void setViewmodel(@Nullable com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel Viewmodel);

  @Nullable
  public com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAppDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back unattached, and the caller must add it
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppDetailNewBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type; a binding of another class for this layout ID would throw
    // ClassCastException.
    return ((FragmentAppDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_new, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((FragmentAppDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_detail_new, null, false, component));
  }

  @Deprecated
  public static FragmentAppDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets ViewDataBinding.bind choose the binding to create for the
    // existing view.
    return (FragmentAppDetailNewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_app_detail_new);
  }
}
